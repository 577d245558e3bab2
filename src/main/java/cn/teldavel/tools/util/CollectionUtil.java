/*
 * Drops repeated maps from a list, keeping each first occurrence in the original order, by
 * remembering every map already seen in a HashSet.
 */
package cn.teldavel.tools.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtil {
    /**
     * 去重List<Map<String, Object>>结果集
     *
     * @param list
     * @return
     */
    public static List<Map<String, Object>> removeDuplicateValue(List<Map<String, Object>> list) {
        // 去重结果集
        Set<Map<String, Object>> set = new HashSet<Map<String, Object>>();
        List<Map<String, Object>> newList = new ArrayList<Map<String, Object>>();
        for (Iterator<Map<String, Object>> iter = list.iterator(); iter.hasNext();) {
            Map<String, Object> element = iter.next();
            // Set.add returns false for a map equal entry-by-entry to one already seen, so only
            // the first copy is added.
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }
}
