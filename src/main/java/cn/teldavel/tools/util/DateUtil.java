/*
 * Converts between Date and String with SimpleDateFormat, with shortcuts for a day-only pattern
 * and a full timestamp pattern. Each call builds its own formatter, so no formatter instance is
 * shared between calls or threads.
 */
package cn.teldavel.tools.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串转换工具类
 */
public class DateUtil {

    public static final String YYYYMMDD_FORMAT = "yyyy-MM-dd";
    public static final String YYYYMMDDHHMMSS_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按指定格式将日期转换为字符串
     *
     * @param date
     * @param pattern 日期格式
     * @return
     */
    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 将日期转换为yyyy-MM-dd格式的字符串
     */
    public static String dateToStringYYYYMMDD(Date date) {
        return dateToString(date, YYYYMMDD_FORMAT);
    }

    /**
     * 将日期转换为yyyy-MM-dd HH:mm:ss格式的字符串
     */
    public static String dateToStringYYYYMMDDHHMMSS(Date date) {
        return dateToString(date, YYYYMMDDHHMMSS_FORMAT);
    }

    /**
     * 按指定格式将字符串转换为日期，只读取字符串开头符合格式的部分，无法转换时返回null
     *
     * @param dateStr
     * @param pattern 日期格式
     * @return
     */
    public static Date stringToDate(String dateStr, String pattern) {
        try {
            // parse(String) reads from the start of the text and ignores anything after a match,
            // so a full timestamp parsed with the day pattern yields midnight of that day. The
            // default formatter is lenient, so out-of-range fields roll over instead of failing.
            return new SimpleDateFormat(pattern).parse(dateStr);
        } catch (ParseException e) {
            // Only a ParseException becomes null. An invalid pattern still throws
            // IllegalArgumentException from the SimpleDateFormat constructor.
            return null;
        }
    }

    /**
     * 将yyyy-MM-dd格式开头的字符串转换为日期
     */
    public static Date stringToYYYYMMDD(String dateStr) {
        return stringToDate(dateStr, YYYYMMDD_FORMAT);
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的字符串转换为日期
     */
    public static Date stringToYYYYMMDDHHMMSS(String dateStr) {
        return stringToDate(dateStr, YYYYMMDDHHMMSS_FORMAT);
    }
}
