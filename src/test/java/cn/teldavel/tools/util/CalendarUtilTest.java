/*
 * Exercises CalendarUtil's week, month and year boundaries, its period counts and its start and
 * end of day. It also covers the two helpers that fill a parameter map's startTime and endTime
 * from a type of D, W or M. Dates are built with DateUtil's yyyy-MM-dd parser, and boundaries come
 * back as yyyy-MM-dd text. The expected weeks run Monday to Sunday.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CalendarUtilTest {

    private static Date day(String text) {
        return DateUtil.stringToYYYYMMDD(text);
    }

    @Test
    public void weeksMonthsAndYears() throws Exception {
        // 2026-12-13 is a Sunday, and its week is expected to run from Monday 12-07 to that same
        // day, so Sunday ends the week.
        Date sunday = day("2026-12-13");
        assertEquals("2026-12-07", CalendarUtil.getFirstDayOfWeek(sunday));
        assertEquals("2026-12-13", CalendarUtil.getLastDayOfWeek(sunday));
        assertEquals("12.07-12.13", CalendarUtil.getWeekStr(sunday));
        // A week that crosses the year end spans both years, and getWeekStr leaves out the years.
        Date newYear = day("2026-01-01");
        assertEquals("2025-12-29", CalendarUtil.getFirstDayOfWeek(newYear));
        assertEquals("2026-01-04", CalendarUtil.getLastDayOfWeek(newYear));
        assertEquals("12.29-01.04", CalendarUtil.getWeekStr(newYear));
        // 2026-06-15 is a Monday 168 days (24 weeks) after Monday 2025-12-29, the start of the
        // week holding 2026-01-01, so it falls in week 25.
        assertEquals(25, CalendarUtil.getNumberWeek(day("2026-06-15")));

        // 2028 is a leap year, so February ends on the 29th.
        assertEquals("2028-02-01", CalendarUtil.getFirstDayOfMonth(day("2028-02-15")));
        assertEquals("2028-02-29", CalendarUtil.getLastDayOfMonth(day("2028-02-15")));
        // Given the last day of a month, the result is that same day.
        assertEquals("2026-12-31", CalendarUtil.getLastDayOfMonth(day("2026-12-31")));
        assertEquals("2026-01-01", CalendarUtil.getFirstDayOfYear(sunday));
        assertEquals("2026-12-31", CalendarUtil.getLastDayOfYear(sunday));
    }

    @Test
    public void periodsBetweenAndTimesOfDay() {
        // Expected 3 equals the difference of month numbers (February 2026 minus November 2025),
        // not the two whole months that have elapsed.
        assertEquals(3, CalendarUtil.monthsBetween(day("2025-11-30"), day("2026-02-01")));
        // One day across New Year counts as one year, which matches a difference of year numbers.
        assertEquals(1, CalendarUtil.yearsBetween(day("2025-12-31"), day("2026-01-01")));
        // Two Mondays 14 days apart give 2 weeks.
        assertEquals(2, CalendarUtil.weeksBetween(day("2026-12-07"), day("2026-12-21")));
        // 2025-12-30 to 2026-01-02 is 3 days across the year end.
        assertEquals(3, CalendarUtil.daysBetween(day("2025-12-30"), day("2026-01-02")));

        Date afternoon = DateUtil.stringToYYYYMMDDHHMMSS("2026-12-13 15:30:10");
        // The start and end of day keep the date and set the time to 00:00:00 and 23:59:59,
        // compared at one-second precision.
        assertEquals("2026-12-13 00:00:00", DateUtil.dateToStringYYYYMMDDHHMMSS(CalendarUtil.getEarliestTimeOfDay(afternoon)));
        assertEquals("2026-12-13 23:59:59", DateUtil.dateToStringYYYYMMDDHHMMSS(CalendarUtil.getLatestTimeOfDay(afternoon)));
        // dateTransfer pads a single-digit month and day with zeros.
        assertEquals("2026-01-05", CalendarUtil.dateTransfer("2026-1-5"));
    }

    /**
     * Builds the map the chart helper reads and runs the helper. It then returns that same map,
     * which the helper has filled in place with startTime and endTime.
     */
    private static Map<String, Object> chart(String type, String endTime) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("type", type);
        param.put("endTime", endTime);
        CalendarUtil.dealChartStartDateAndEndDate(param);
        return param;
    }

    /**
     * The same as chart, but the date goes under statisticsTime for the list helper.
     */
    private static Map<String, Object> list(String type, String statisticsTime) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("type", type);
        param.put("statisticsTime", statisticsTime);
        CalendarUtil.dealListStartDateAndEndDate(param);
        return param;
    }

    /**
     * Both bounds are expected as yyyy-MM-dd HH:mm:ss text covering whole days.
     */
    private static void assertRange(String start, String end, Map<String, Object> param) {
        assertEquals(start, param.get("startTime"));
        assertEquals(end, param.get("endTime"));
    }

    @Test
    public void chartRangesEndAtGivenDate() {
        // Type D covers 12 days ending on the given date: 2 days of November plus 10 of December,
        // 2026-11-29 through 2026-12-10.
        assertRange("2026-11-29 00:00:00", "2026-12-10 23:59:59", chart("D", "2026-12-10"));
        // Type W covers 12 weeks ending with the Sunday of the given date's week: Monday
        // 2026-09-21 through Sunday 2026-12-13 is 84 days.
        assertRange("2026-09-21 00:00:00", "2026-12-13 23:59:59", chart("W", "2026-12-10"));
        // Type M covers 12 whole months ending with the given date's month, which here is January
        // to December 2026.
        assertRange("2026-01-01 00:00:00", "2026-12-31 23:59:59", chart("M", "2026-12-10"));
    }

    @Test
    public void chartRangesEndAtLastPeriodWithoutDates() {
        // Without an endTime the range ends with the last complete period before today, so the
        // expectations are derived from LocalDate.now(). Both empty text and null count as no
        // date. D spans the 12 days from today-12 through yesterday.
        LocalDate today = LocalDate.now();
        assertRange(today.minusDays(12) + " 00:00:00", today.minusDays(1) + " 23:59:59", chart("D", ""));
        // Going back a week and then forward to the next or same Sunday finds the Sunday that
        // closed last week. Today 2026-12-16 gives 2026-12-13, for example. The Monday 83 days
        // earlier starts a 12-week span.
        LocalDate lastSunday = today.minusWeeks(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        assertRange(lastSunday.minusDays(83) + " 00:00:00", lastSunday + " 23:59:59", chart("W", null));
        // M ends on the last day of the previous month and starts on the first day of the month
        // eleven months before that, 12 months in all.
        LocalDate lastMonth = today.minusMonths(1);
        assertRange(lastMonth.minusMonths(11).withDayOfMonth(1) + " 00:00:00",
                lastMonth.with(TemporalAdjusters.lastDayOfMonth()) + " 23:59:59", chart("M", null));
    }

    @Test
    public void listRangesCoverThePeriodOfStatisticsTime() {
        // List ranges cover only the single day, the Monday-to-Sunday week or the calendar month
        // that holds statisticsTime.
        assertRange("2026-12-10 00:00:00", "2026-12-10 23:59:59", list("D", "2026-12-10"));
        assertRange("2026-12-07 00:00:00", "2026-12-13 23:59:59", list("W", "2026-12-10"));
        assertRange("2026-12-01 00:00:00", "2026-12-31 23:59:59", list("M", "2026-12-10"));
    }
}
