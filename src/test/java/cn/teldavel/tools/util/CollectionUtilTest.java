/*
 * removeDuplicateValue should keep the first occurrence of each map, in input order.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CollectionUtilTest {

    @Test
    public void removesDuplicatesKeepingOrder() {
        Map<String, Object> b = Collections.<String, Object>singletonMap("id", 2);
        Map<String, Object> a = Collections.<String, Object>singletonMap("id", 1);
        // bAgain is a separate map object equal to b. The expected result therefore shows that
        // duplicates are found by equality, not identity, and that the later copies are dropped.
        Map<String, Object> bAgain = new HashMap<String, Object>(b);
        List<Map<String, Object>> result = CollectionUtil.removeDuplicateValue(Arrays.asList(b, a, bAgain, a));
        assertEquals(Arrays.asList(b, a), result);
    }
}
