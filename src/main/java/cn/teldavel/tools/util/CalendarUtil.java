/*
 * Static helpers that use java.util.Calendar in the default time zone and locale to find week,
 * month and year boundaries and the distance between two dates, mostly returning day strings built
 * by DateUtil. The deal* methods read a "type" of D, W or M from a parameter map and write
 * "startTime" and "endTime" strings back into it. dealChartStartDateAndEndDate picks the day, week
 * or month variant. Each variant stores endTime first and then derives a default startTime from
 * that stored value, so the two steps must stay in that order. Every method makes its own
 * Calendar, so no state is shared between calls.
 */
package cn.teldavel.tools.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 该工具类主要处理日期格式问题
 * 
 */
public class CalendarUtil {

    public static final String SEPARATOR = "-";
    /**
     * getWeekStr joins two dates in this pattern with SEPARATOR, giving strings such as
     * "02.08-02.14".
     */
    public static final String MMDD_FORMAT = "MM.dd";

    /**
     * 根据日期获取周
     * 
     * @param date
     * @return
     * @throws ParseException
     */
    public static int getNumberWeek(Date date) throws ParseException {
        // Formatting to a day string and parsing it back drops the time of day, so the Calendar
        // below sees midnight of the same day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String d = format.format(date);
        Date time = format.parse(d);
        Calendar calendar = Calendar.getInstance();
        // With Monday first, a Sunday counts in the week that began the Monday before. The minimum
        // days of week one still come from the default locale, so week numbers near New Year
        // depend on the locale.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(time);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 根据日期获取当前周的首日日期(周一为一周首日，周日为末日)
     * 
     * @param date
     * @return
     */
    public static String getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        // Under Monday-first rules this moves to the Monday at or before the date, so a Sunday
        // goes back six days instead of forward one.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return DateUtil.dateToStringYYYYMMDD(calendar.getTime());
    }

    /**
     * 根据日期获取当前周的末日日期（周一为一周首日，周日为末日）
     * 
     * @param date
     * @return
     */
    public static String getLastDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        // Calendar.MONDAY + 6 is 8, beyond SATURDAY (7). The lenient Calendar counts it as six
        // days after the week's Monday, which is that week's Sunday; for example, every day from
        // 02.08 to 02.14 gives 02.14.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        return DateUtil.dateToStringYYYYMMDD(calendar.getTime());
    }

    /**
     * 获取当前周字符串显示。举例：02.08-02.14
     * 
     * @param date
     * @return
     */
    public static String getWeekStr(Date date) {
        String weekStr;
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        String firstDayOfWeekStr = DateUtil.dateToString(calendar.getTime(), MMDD_FORMAT);
        // The calendar already sits on the Monday, so adding six days stays in the same week and
        // gives its Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        String lastDayOfWeekStr = DateUtil.dateToString(calendar.getTime(), MMDD_FORMAT);
        weekStr = firstDayOfWeekStr + SEPARATOR + lastDayOfWeekStr;
        return weekStr;
    }

    /**
     * 根据日期获取当前月的第一天日期
     * 
     * @param date
     * @return
     */
    public static String getFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return DateUtil.dateToStringYYYYMMDD(calendar.getTime());
    }

    /**
     * 根据日期获取当前月的最后一天日期
     * 
     * @param date
     * @return
     */
    public static String getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moving to the next month, snapping to its first day and stepping back one day gives the
        // month's last day for 28, 29, 30 or 31 days. In a leap year, Feb 10 becomes Mar 10, then
        // Mar 1, then Feb 29; Jan 31 clamps to Feb 28, then Feb 1, then Jan 31.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return DateUtil.dateToStringYYYYMMDD(calendar.getTime());
    }

    /**
     * 判断两个日期间相差的月数
     * 
     * @param startDate
     * @param endDate
     * @return
     */
    public static int monthsBetween(Date startDate, Date endDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH);
        calendar.setTime(startDate);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH);
        // Only the calendar year and month count, not the day. Jan 31 to Feb 1 gives 1, Jan 1 to
        // Jan 31 gives 0, and a start after the end gives a negative count.
        int count = 12 * (endYear - startYear) + (endMonth - startMonth);
        return count;
    }

    /**
     * 判断两个日期间相差的年数
     * 
     * @param startDate
     * @param endDate
     * @return
     */
    public static int yearsBetween(Date startDate, Date endDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        int endYear = calendar.get(Calendar.YEAR);
        calendar.setTime(startDate);
        int startYear = calendar.get(Calendar.YEAR);
        // Only the YEAR field is compared, so Dec 31 to the next Jan 1 gives 1.
        int count = endYear - startYear;
        return count;
    }

    /**
     * 获取两个日期间相差的周数
     * 
     * @param startDate
     * @param endDate
     * @return
     */
    public static int weeksBetween(Date startDate, Date endDate) {
        Calendar after = Calendar.getInstance();
        after.setTime(endDate);
        Calendar before = Calendar.getInstance();
        before.setTime(startDate);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting it lands on the
        // Saturday before the start's Sunday-first week. This ignores the Monday-first rule used
        // elsewhere in the class.
        int week = before.get(Calendar.DAY_OF_WEEK);
        before.add(Calendar.DAY_OF_MONTH, -week); // 提前到上周六
        week = after.get(Calendar.DAY_OF_WEEK);
        // Adding 7 minus the weekday moves the end forward to the Saturday of its week, or by zero
        // if it is already Saturday.
        after.add(Calendar.DAY_OF_MONTH, 7 - week); // 推后到周六
        // 604800000 ms is one week; the division truncates. For a Wednesday to the next Wednesday,
        // the shifted dates are two weeks apart, so the method returns 1. For a Sunday to the
        // following Saturday they are one week apart, so it returns 0. Time of day is kept, so a
        // start time later than the end time makes the gap slightly under whole weeks, and it
        // rounds down.
        int interval = (int) ((after.getTimeInMillis() - before.getTimeInMillis()) / 604800000L);
        return interval - 1;
    }

    /**
     * 获取两个日期间相差的天数
     * 
     * @param startDate
     * @param endDate
     * @return
     */
    public static int daysBetween(Date startDate, Date endDate) {
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        // 86400000 ms is one day, and the cast truncates toward zero. A 23-hour gap gives 0, and
        // an end before the start gives a negative count.
        int interval = (int) ((endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) / 86400000L);
        return interval;
    }

    /**
     * 将日期字符串转换成yyyy-MM-dd格式的日期
     * 
     * @param dateStr
     * @return
     */
    public static String dateTransfer(String dateStr) {
        // Parsing with DateUtil and formatting back normalizes the input into DateUtil's day
        // format; unparseable input depends on what stringToYYYYMMDD does.
        Date date = DateUtil.stringToYYYYMMDD(dateStr);
        return DateUtil.dateToStringYYYYMMDD(date);
    }

    /**
     * 获取指定日期的最早时刻
     * 
     * @param date
     * @return
     */
    public static Date getEarliestTimeOfDay(Date date) {
        // The date's day is formatted, a fixed time is appended and the string is parsed again,
        // which drops the original time and any milliseconds.
        String earliestTime = DateUtil.dateToStringYYYYMMDD(date) + " 00:00:00";
        return DateUtil.stringToYYYYMMDDHHMMSS(earliestTime);
    }

    /**
     * 获取指定日期的最晚时刻
     * 
     * @param date
     * @return
     */
    public static Date getLatestTimeOfDay(Date date) {
        // The result is 23:59:59 with zero milliseconds, so instants in the last second of the day
        // fall after it.
        String latestTime = DateUtil.dateToStringYYYYMMDD(date) + " 23:59:59";
        return DateUtil.stringToYYYYMMDDHHMMSS(latestTime);
    }

    /**
     * 获取指定时间的年首
     * 
     * @param date
     * @return
     */
    public static String getFirstDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The string is built from the YEAR field directly rather than through DateUtil.
        return calendar.get(Calendar.YEAR) + "-01-01";
    }

    /**
     * 获取指定时间的年末
     * 
     * @param date
     * @return
     */
    public static String getLastDayOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) + "-12-31";
    }

    /**
     * 处理统计图表的开始时间-结束时间
     * 
     * @param param
     */
    public static void dealChartStartDateAndEndDate(Map<String, Object> param) {
        // Calling equals on the constant tolerates a missing type; any type other than D, W or M
        // leaves the map unchanged.
        if ("D".equals(param.get("type"))) {
            dealDayStartDateAndEndDate(param);
        } else if ("W".equals(param.get("type"))) {
            dealWeekStartDateAndEndDate(param);
        } else if ("M".equals(param.get("type"))) {
            dealMonthStartDateAndEndDate(param);
        }
    }

    /**
     * 处理统计列表的开始时间-结束时间
     * 
     * @param param
     */
    public static void dealListStartDateAndEndDate(Map<String, Object> param) {
        // The calendar starts at the current time and is used only when statisticsTime is absent.
        Calendar calendar = Calendar.getInstance();
        Date statisticsDate = null;
        // For an unrecognized type both values stay empty and are still written into the map.
        String endTime = "", startTime = "";
        if ("D".equals(param.get("type"))) {
            // A null or empty statisticsTime selects the previous period: yesterday, a day in last
            // week, or a day in last month. Otherwise the supplied day string is parsed.
            if (param.get("statisticsTime") == null || "".equals(param.get("statisticsTime"))) {
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                statisticsDate = calendar.getTime();
            } else {
                statisticsDate = DateUtil.stringToYYYYMMDD(param.get("statisticsTime").toString());
            }
            startTime = DateUtil.dateToStringYYYYMMDD(statisticsDate) + " 00:00:00";
            endTime = DateUtil.dateToStringYYYYMMDD(statisticsDate) + " 23:59:59";
        } else if ("W".equals(param.get("type"))) {
            if (param.get("statisticsTime") == null || "".equals(param.get("statisticsTime"))) {
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                statisticsDate = calendar.getTime();
            } else {
                statisticsDate = DateUtil.stringToYYYYMMDD(param.get("statisticsTime").toString());
            }
            // The week range runs from Monday 00:00:00 to Sunday 23:59:59, using the Monday-first
            // helpers above.
            startTime = getFirstDayOfWeek(statisticsDate) + " 00:00:00";
            endTime = getLastDayOfWeek(statisticsDate) + " 23:59:59";
        } else if ("M".equals(param.get("type"))) {
            if (param.get("statisticsTime") == null || "".equals(param.get("statisticsTime"))) {
                // Subtracting a month from Mar 31 clamps to the end of February, which still falls
                // in the previous month.
                calendar.add(Calendar.MONTH, -1);
                statisticsDate = calendar.getTime();
            } else {
                statisticsDate = DateUtil.stringToYYYYMMDD(param.get("statisticsTime").toString());
            }
            startTime = getFirstDayOfMonth(statisticsDate) + " 00:00:00";
            endTime = getLastDayOfMonth(statisticsDate) + " 23:59:59";
        }
        param.put("startTime", startTime);
        param.put("endTime", endTime);
    }

    /**
     * 统计图表-日统计时开始时间-结束时间处理
     * 
     * @param param
     */
    public static void dealDayStartDateAndEndDate(Map<String, Object> param) {
        Calendar calendar = Calendar.getInstance();
        String endTime = "", startTime = "";
        if (param.get("endTime") == null || "".equals(param.get("endTime"))) {
            // The default end is yesterday at 23:59:59.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            Date endDate = getLatestTimeOfDay(calendar.getTime());
            endTime = DateUtil.dateToStringYYYYMMDDHHMMSS(endDate);
        } else {
            Date endDate = DateUtil.stringToYYYYMMDD(param.get("endTime").toString());
            endTime = DateUtil.dateToStringYYYYMMDD(endDate) + " 23:59:59";
        }
        // endTime must be stored before the startTime branch, because that branch reads it back
        // from the map.
        param.put("endTime", endTime);
        if (param.get("startTime") == null || "".equals(param.get("startTime"))) {
            calendar.setTime(DateUtil.stringToYYYYMMDD(param.get("endTime").toString()));
            // Going back 11 days from the end day gives a 12-day inclusive window; an end on day
            // 20 starts on day 9.
            calendar.add(Calendar.DAY_OF_YEAR, -11);
            Date startDate = getEarliestTimeOfDay(calendar.getTime());
            startTime = DateUtil.dateToStringYYYYMMDDHHMMSS(startDate);
        } else {
            Date startDate = DateUtil.stringToYYYYMMDD(param.get("startTime").toString());
            // A supplied startTime keeps the day that stringToYYYYMMDD parses and is not shifted
            // to a period boundary.
            startTime = DateUtil.dateToStringYYYYMMDDHHMMSS(startDate);
        }
        param.put("startTime", startTime);
    }

    /**
     * 统计图表-周统计时开始时间-结束时间处理
     * 
     * @param param
     */
    public static void dealWeekStartDateAndEndDate(Map<String, Object> param) {
        Calendar calendar = Calendar.getInstance();
        String endTime = "", startTime = "";
        if (param.get("endTime") == null || "".equals(param.get("endTime"))) {
            // The default end is the Sunday closing last week.
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
            Date endDate = calendar.getTime();
            endTime = getLastDayOfWeek(endDate) + " 23:59:59";
        } else {
            Date endDate = DateUtil.stringToYYYYMMDD(param.get("endTime").toString());
            endTime = getLastDayOfWeek(endDate) + " 23:59:59";
        }
        param.put("endTime", endTime);
        if (param.get("startTime") == null || "".equals(param.get("startTime"))) {
            calendar.setTime(DateUtil.stringToYYYYMMDD(param.get("endTime").toString()));
            // Going back 11 weeks from the end's week, then snapping to Monday, gives 12 whole
            // Monday-to-Sunday weeks.
            calendar.add(Calendar.WEEK_OF_YEAR, -11);
            Date startDate = calendar.getTime();
            startTime = getFirstDayOfWeek(startDate) + " 00:00:00";
        } else {
            Date startDate = DateUtil.stringToYYYYMMDD(param.get("startTime").toString());
            startTime = getFirstDayOfWeek(startDate) + " 00:00:00";
        }
        param.put("startTime", startTime);
    }

    /**
     * 统计图表-月统计时开始时间-结束时间处理
     * 
     * @param param
     */
    public static void dealMonthStartDateAndEndDate(Map<String, Object> param) {
        Calendar calendar = Calendar.getInstance();
        String endTime = "", startTime = "";
        if (param.get("endTime") == null || "".equals(param.get("endTime"))) {
            // The default end is the last day of the previous month.
            calendar.add(Calendar.MONTH, -1);
            Date endDate = calendar.getTime();
            endTime = getLastDayOfMonth(endDate) + " 23:59:59";
        } else {
            Date endDate = DateUtil.stringToYYYYMMDD(param.get("endTime").toString());
            endTime = getLastDayOfMonth(endDate) + " 23:59:59";
        }
        param.put("endTime", endTime);
        if (param.get("startTime") == null || "".equals(param.get("startTime"))) {
            calendar.setTime(DateUtil.stringToYYYYMMDD(param.get("endTime").toString()));
            // Going back 11 months from the end month, then taking the first day, gives 12 whole
            // months; an end in December starts on Jan 1 of the same year.
            calendar.add(Calendar.MONTH, -11);
            Date startDate = calendar.getTime();
            startTime = getFirstDayOfMonth(startDate) + " 00:00:00";
        } else {
            Date startDate = DateUtil.stringToYYYYMMDD(param.get("startTime").toString());
            startTime = getFirstDayOfMonth(startDate) + " 00:00:00";
        }
        param.put("startTime", startTime);
    }

}
