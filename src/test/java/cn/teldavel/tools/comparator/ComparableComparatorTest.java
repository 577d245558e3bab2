/*
 * Checks ComparableComparator's static sort on a List and on an array holding the same four
 * strings, once with default options and once with the three boolean flags set to true, false,
 * false.
 */
package cn.teldavel.tools.comparator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ComparableComparatorTest {

    @Test
    public void sortsListsAndArraysWithCaseOrderAndNullOptions() {
        List<String> list = new ArrayList<String>(Arrays.asList("b", null, "a", "C"));
        ComparableComparator.sort(list);
        // The default order puts null first and compares case-sensitively, so upper-case "C" sorts
        // before "a" and "b".
        assertEquals(Arrays.asList(null, "C", "a", "b"), list);
        // With the flags true, false, false the expected order is descending without regard to
        // case (C, b, a), with null moved to the end.
        ComparableComparator.sort(list, true, false, false);
        assertEquals(Arrays.asList("C", "b", "a", null), list);

        String[] array = {"b", null, "a", "C"};
        ComparableComparator.sort(array);
        assertArrayEquals(new String[] {null, "C", "a", "b"}, array);
        ComparableComparator.sort(array, true, false, false);
        assertArrayEquals(new String[] {"C", "b", "a", null}, array);
    }
}
