// Stand-in for haibin CalendarView (com.haibin.calendarview, not served here): Calendar.
package com.haibin.calendarview;

/** A day shown by the calendar view: its date, and whether it is today and in the month shown. */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentMonth;
    private final boolean currentDay;

    /**
     * Package-private here; the library's Calendar has a public no-argument constructor and
     * setters.
     */
    Calendar(int year, int month, int day, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
        java.util.Calendar today = java.util.Calendar.getInstance();
        currentDay = year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** In the month the view shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** The same date. */
    boolean isSameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    /** Orders dates as yyyymmdd. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        // The library prints yyyymmdd with no separators.
        return String.format("%04d-%02d-%02d", year, month, day);
    }
}
