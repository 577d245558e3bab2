/*
 * Orders Comparable values using three switches: lower-casing when both values are Strings,
 * ascending or descending order, and whether null sorts before or after non-null values. Each
 * compare call reads the flags through the getters, so the setters change how a live instance
 * orders values. The static sort helpers each build a fresh comparator and sort the given list or
 * array in place.
 */
package cn.teldavel.tools.comparator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 基于Comparable类型实现的比较器
 * 可以实现对字符串的大小写忽略，升序降序，null值自定义大小。
 * @param <T> 必须可以比较大小的类型
 */
public class ComparableComparator<T extends Comparable<T>> implements Comparator<T> {

      private boolean ignoreCase = false; // 字符串比较大小写是否忽略
      private boolean ascending = true; // 是否升序，如果false则为降序
      private boolean nullsLow = true; // 空值在前还是在后

      /* 各种构造函数，其中无参构造函数默认为升序，不忽略大小写，且null值小 */
      public ComparableComparator() {}
      public ComparableComparator(boolean ignoreCase, boolean ascending, boolean nullsLow) {
          this.ignoreCase = ignoreCase;
          this.ascending = ascending;
          this.nullsLow = nullsLow;
      }

      @SuppressWarnings("unchecked")
      @Override
      public int compare(T o1, T o2) {

          if(isIgnoreCase() && o1 instanceof String && o2 instanceof String) { // 针对字符串的大小写进行处理
              o1 = (T) ((String)o1).toLowerCase();
              o2 = (T) ((String)o2).toLowerCase();
          }

          // nullsV is the result when a null first argument meets a non-null second one; with
          // nullsLow it is -1, so nulls come first. The null branches never use sortV, so nulls
          // keep their place in descending order as well.
          int nullsV = isNullsLow() ? -1 : 1; // null值的高低
          int sortV = isAscending() ? 1 : -1; // 是否升序
          int result;
          if(o1 != null) {
              // Example in descending order with o1 "a" and o2 "b": compareTo gives a negative
              // value, and multiplying by -1 makes it positive, so "b" sorts before "a". Two nulls
              // compare equal.
              result = o2 != null ? (sortV * o1.compareTo(o2)) : -nullsV;
          } else {
              result = o2 != null ? nullsV : 0;
          }

          return result;
      }

      public static <X extends Comparable<X>> void sort(List<X> source) {
          Collections.sort(source, new ComparableComparator<X>());
      }
      public static <X extends Comparable<X>> void sort(List<X> source, boolean ignoreCase, boolean ascending, boolean nullsLow) {
          Collections.sort(source, new ComparableComparator<X>(ignoreCase, ascending, nullsLow));
      }
      @SuppressWarnings({ "unchecked", "rawtypes" })
      public static void sort(Comparable<?>[] source) {
          Arrays.sort(source, new ComparableComparator());
      }
      @SuppressWarnings({ "unchecked", "rawtypes" })
      public static void sort(Comparable<?>[] source, boolean ignoreCase, boolean ascending, boolean nullsLow){
          Arrays.sort(source, new ComparableComparator(ignoreCase, ascending, nullsLow));
      }

      public boolean isIgnoreCase() {
          return ignoreCase;
      }
      public void setIgnoreCase(boolean ignoreCase) {
          this.ignoreCase = ignoreCase;
      }
      public boolean isAscending() {
          return ascending;
      }
      public void setAscending(boolean ascending) {
          this.ascending = ascending;
      }
      public boolean isNullsLow() {
          return nullsLow;
      }
      public void setNullsLow(boolean nullsLow) {
          this.nullsLow = nullsLow;
      }

  }
