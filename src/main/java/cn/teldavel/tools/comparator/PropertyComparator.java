/*
 * Orders beans by one named property. compare reads that property from both objects through
 * PropertyUtils and hands the two values to a ComparableComparator, whose flags set the ordering
 * rules. The static sort helpers build a comparator per call and pass it to Collections.sort or
 * Arrays.sort.
 */
package cn.teldavel.tools.comparator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 对象属性值比较器，根据类的某个属性名对集合中对象进行比较
 * @param <T> 对象的类型
 * @param <V> 要比较的属性值的类型
 */
public class PropertyComparator<T, V extends Comparable<V>> implements Comparator<T> {

    private String property;

    /**
     * Comparator built with its no-argument constructor; the four-argument constructor and
     * setComparableComparator replace it.
     */
    private ComparableComparator<V> comparableComparator = new ComparableComparator<V>();

    public PropertyComparator(String property) {
        this.property = property;
    }
    /* 以下构造函数用于指定字符串大小写、升序降序、空值高低的比较规则 */
    public PropertyComparator(String property, boolean ignoreCase, boolean ascending, boolean nullsLow){
        this.property = property;
        comparableComparator = new ComparableComparator<V>(ignoreCase, ascending, nullsLow);
    }

    @Override
    public final int compare(T o1, T o2) {
        V v1 = getPropertyValue(o1);
        V v2 = getPropertyValue(o2);
        return comparableComparator.compare(v1, v2);
    }

    /*
     * 得到对象的属性
     */
    private V getPropertyValue(T obj) {
        try {
            // PropertyUtils resolves the name as a bean property path. The cast is unchecked, so a
            // value of the wrong type is not rejected here.
            return (V) PropertyUtils.getProperty(obj, getProperty());
        } catch (Exception e) {
            // Any failure in the lookup becomes an unchecked exception carrying the object and
            // property name; the original cause is not attached.
            throw new RuntimeException("获得对象的属性值时出错!对象:" + obj.toString() + " 属性:" + getProperty());
        }
    }

    /*
     * 对集合进行排序，排序的字段为对象的属性名
     */
    public static void sort(List<?> source, String property) {
        // Collections.sort sorts in place, so the list must be modifiable.
        Collections.sort(source, new PropertyComparator(property));
    }
    public static void sort(List<?> source, String property, boolean ignoreCase, boolean ascending, boolean nullsLow) {
        // Building with the one-argument constructor and then setting the comparator gives the
        // same rules as the four-argument constructor.
        PropertyComparator pc = new PropertyComparator(property);
        pc.setComparableComparator(new ComparableComparator(ignoreCase, ascending, nullsLow));
        Collections.sort(source, pc);
    }

    /*
     * 对数组进行排序，排序的字段为对象的属性名
     */
    public static void sort(Object[] source, String property) {
        // Arrays.sort on objects is stable, so elements with equal property values keep their
        // relative order.
        Arrays.sort(source, new PropertyComparator(property));
    }
    public static void sort(Object[] source, String property, boolean ignoreCase, boolean ascending, boolean nullsLow) {
        PropertyComparator pc = new PropertyComparator(property);
        pc.setComparableComparator(new ComparableComparator(ignoreCase, ascending, nullsLow));
        Arrays.sort(source, pc);
    }

    public String getProperty() {
        return property;
    }
    public void setProperty(String property) {
        this.property = property;
    }
    public ComparableComparator<V> getComparableComparator() {
        return comparableComparator;
    }
    public void setComparableComparator(ComparableComparator<V> comparableComparator) {
        this.comparableComparator = comparableComparator;
    }

}
