/*
 * Converts any object to a string, number or boolean by parsing its toString text. Each number
 * parser swallows every exception and falls back to zero, so null, blank or malformed input never
 * throws. formatBigDecimal builds on formatDouble and rounds to two places.
 */
package cn.teldavel.tools.util;

import java.math.BigDecimal;

/**
 * 描述：数据类型转换的工具类
 *
 */
public class DataTypeTransform {
    /**
     * 将obj转换为string类型，如果obj为null，则返回""
     *
     * @param obj
     * @return String
     */
    public static String objectToString(Object obj) {
        if (obj == null) {
            return "";
        }
        return obj.toString();
    }

    /**
     * 将obj转换为Integer类型，如果obj为null，则返回0
     *
     * @param obj
     * @return
     */
    public static Integer formatInteger(Object obj) {
        // The 0 stays when parsing fails: null becomes "", which parseInt rejects, and "12.5" or "
        // 7" also give 0, because parseInt accepts neither decimals nor spaces.
        Integer i = 0;
        try {
            i = Integer.parseInt(objectToString(obj));
        } catch (Exception ex) {
        }
        return i;
    }

    /**
     * 将obj转换为Long类型，如果obj为null，则返回0
     *
     * @param obj
     * @return
     */
    public static Long formatLong(Object obj) {
        Long i = 0L;
        try {
            i = Long.parseLong(objectToString(obj));
        } catch (Exception ex) {
        }
        return i;
    }

    /**
     * 将obj转换为Float类型，如果obj为null，则返回0
     *
     * @param obj
     * @return
     */
    public static Float formatFloat(Object obj) {
        Float f = 0.0f;
        try {
            f = Float.parseFloat(objectToString(obj));
        } catch (Exception ex) {
        }
        return f;
    }

    /**
     * 将obj转换为Double类型，如果obj为null，则返回0
     *
     * @param obj
     * @return
     */
    public static Double formatDouble(Object obj) {
        Double d = 0.0;
        try {
            d = Double.parseDouble(objectToString(obj));
        } catch (Exception e) {

        }
        return d;
    }

    /**
     * 将obj转换为BigDecimal类型，如果obj为null，则返回0,并保留两位小数点
     *
     * @param obj
     * @return
     */
    public static BigDecimal formatBigDecimal(Object obj) {
        BigDecimal b = new BigDecimal(0);
        try {
            // The value passes through a double, so it carries binary error; the text "NaN" parses
            // to NaN, which the BigDecimal constructor rejects, leaving 0.
            b = new BigDecimal(formatDouble(obj));
        } catch (Exception e) {

        }
        // Rounding applies to the exact double value, so "1.005" gives 1.00 rather than 1.01,
        // because the double sits just below 1.005.
        return b.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static boolean formatBoolean(Object obj) {
        boolean b = false;
        try {
            // Only "true", in any letter case, gives true; anything else, including "" from null,
            // gives false without throwing.
            b = Boolean.parseBoolean(objectToString(obj));
        } catch (Exception e) {
        }
        return b;
    }
}
