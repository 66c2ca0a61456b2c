package com.calveza.wearsense.app.utils;

import java.util.Calendar;

/**
 * 时间相关工具类，提供基于Calendar类的时间戳计算方法
 */
public class TimeUtils {

    /**
     * 获取当天零点的时间戳（毫秒级，秒和毫秒均为0）
     * @return 当天00:00:00.000 的毫秒值（long类型）
     */
    public static  long getTodayZeroTimestamp() {
        // 获取当前日历实例
        Calendar calendar = Calendar.getInstance();
        // 设置时、分、秒、毫秒为0
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Uses the default time zone. HOUR_OF_DAY is the 24-hour field, so 0 means midnight, not
        // noon.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当天23:59:59.999的时间戳（毫秒级，精确到毫秒）
     * @return 当天23:59:59.999 的毫秒值（long类型）
     */
    public static  long getTodayEndTimestamp() {
        // 获取当前日历实例
        Calendar calendar = Calendar.getInstance();
        // 设置时、分为23:59，秒和毫秒分别设为59和999
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        // On a day without a clock change this is 86,399,999 ms after the zero timestamp.
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * A week "MM/dd - MM/dd" read in the current year whose end comes before its start crosses the
     * new year: the start moves back a year when it lies in the future, otherwise the end moves on
     * a year. An ordered week is returned as it is.
     */
    public static long[] weekInOrder(long start, long end) {
        if (end >= start) return new long[]{start, end};
        boolean startAhead = start > System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startAhead ? start : end);
        c.add(Calendar.YEAR, startAhead ? -1 : 1);
        return startAhead ? new long[]{c.getTimeInMillis(), end} : new long[]{start, c.getTimeInMillis()};
    }
}
