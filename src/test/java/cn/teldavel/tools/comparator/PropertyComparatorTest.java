/*
 * Checks PropertyComparator, which orders beans by a named property. It sorts Person objects by
 * "name" in a list and in an array. It also expects a RuntimeException whose message names the
 * property when the beans lack it.
 */
package cn.teldavel.tools.comparator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PropertyComparatorTest {

    public static class Person {
        private final String name;

        public Person(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Projects the people to their names in list order so that the sorted result can be compared
     * with assertArrayEquals.
     */
    private static String[] names(List<Person> people) {
        String[] names = new String[people.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = people.get(i).getName();
        }
        return names;
    }

    @Test
    public void sortsBeansByProperty() {
        Person[] array = {new Person("bob"), new Person(null), new Person("Ann")};
        List<Person> list = new ArrayList<Person>(Arrays.asList(array));
        PropertyComparator.sort(list, "name");
        // The default order puts the null name first, then "Ann" before "bob".
        assertArrayEquals(new String[] {null, "Ann", "bob"}, names(list));
        // The array is sorted in place, and the list above is a separate copy, so sorting the list
        // did not change it. The flags true, false, false give descending order with the null name
        // last.
        PropertyComparator.sort(array, "name", true, false, false);
        assertArrayEquals(new String[] {"bob", "Ann", null}, names(Arrays.asList(array)));
    }

    @Test
    public void failsOnMissingProperty() {
        List<Person> list = new ArrayList<Person>(Arrays.asList(new Person("a"), new Person("b")));
        RuntimeException e = assertThrows(RuntimeException.class, () -> PropertyComparator.sort(list, "age"));
        // The message must contain the missing property name in the form 属性:age.
        assertTrue(e.getMessage().contains("属性:age"));
    }
}
