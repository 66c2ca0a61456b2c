/*
 * Time helpers that work in the device's default time zone through Calendar. The formatters also
 * use the default zone, with Locale.ROOT for stable digits. Truncations build on finer ones:
 * cleanHour clears milliseconds, then seconds, then minutes. cleanWeek, cleanMonth and cleanYear
 * start from cleanDay, so they all share its midnight. The packed-byte helpers convert between the
 * ring's date-time fields and Calendar or millisecond values.
 */
package com.obdevex.ringsdk.util

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time helpers of the ring SDK: formatting, truncating a timestamp to its minute, hour, day, week,
 * month or year, and the ring's packed date-time fields.
 */
object TimeUtil {
    /**
     * A fixed 24-hour day, used for offsets. Across a DST change a local day has 23 or 25 hours,
     * so these offsets can differ from calendar days by an hour.
     */
    private const val DAY = 24 * 60 * 60 * 1000L

    /**
     * SimpleDateFormat is not thread-safe, so a new one is built for each call.
     */
    private fun format(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.ROOT).format(Date(time))

    fun getTimeStr2(time: Long) = format(time, "yyyy-MM-dd HH:mm:ss")
    fun getTimeStr5(time: Long) = format(time, "yyyy-MM-dd")
    fun getTimeStr9(time: Long) = format(time, "yyyy-MM-dd HH:mm")
    /**
     * The quoted T prints literally between date and time.
     */
    fun getTimeStr16(time: Long) = format(time, "yyyy-MM-dd'T'HH:mm:ss")

    /** Time of a log line. */
    fun getTime1(time: Long) = com.obdevex.aizo.ble.util.TimeUtil.getTime1(time)

    /** Name of a day's log file. */
    fun getTime3(time: Long) = com.obdevex.aizo.ble.util.TimeUtil.getTime3(time)

    /**
     * Copies the time into a fresh Calendar in the default zone, lets block change fields, and
     * reads the result back.
     */
    private fun calendar(time: Long, block: Calendar.() -> Unit): Long =
        Calendar.getInstance().apply { timeInMillis = time; block() }.timeInMillis

    fun cleanMillSec(time: Long) = calendar(time) { set(Calendar.MILLISECOND, 0) }
    fun cleanMinute(time: Long) = calendar(cleanMillSec(time)) { set(Calendar.SECOND, 0) }
    /**
     * Integer division floors the minute to its group; e.g. 10:37:42 becomes 10:35:00.
     */
    fun clean5Minute(time: Long) = calendar(cleanMinute(time)) { set(Calendar.MINUTE, get(Calendar.MINUTE) / 5 * 5) }
    fun clean10Minute(time: Long) = calendar(cleanMinute(time)) { set(Calendar.MINUTE, get(Calendar.MINUTE) / 10 * 10) }
    fun cleanHalfHour(time: Long) = calendar(cleanMinute(time)) { set(Calendar.MINUTE, get(Calendar.MINUTE) / 30 * 30) }
    fun cleanHour(time: Long) = calendar(cleanMinute(time)) { set(Calendar.MINUTE, 0) }
    /**
     * Every coarser truncation takes its midnight from here.
     */
    fun cleanDay(time: Long) = com.obdevex.aizo.ble.util.TimeUtil.cleanDay(time)

    /** Monday 00:00 of the week. */
    fun cleanWeek(time: Long) = calendar(cleanDay(time)) { add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7)) }
    fun cleanMonth(time: Long) = calendar(cleanDay(time)) { set(Calendar.DAY_OF_MONTH, 1) }
    /**
     * Setting the month after the day is already 1 means no day overflows into the next month.
     */
    fun cleanYear(time: Long) = calendar(cleanMonth(time)) { set(Calendar.MONTH, Calendar.JANUARY) }

    /** 00:00 of the last day of the week, month or year. */
    fun endWeek(time: Long) = calendar(cleanWeek(time)) { add(Calendar.DAY_OF_MONTH, 6) }
    /**
     * First of the next month minus one day; e.g. in February this gives the 28th or 29th.
     */
    fun endMonth(time: Long) = calendar(cleanMonth(time)) { add(Calendar.MONTH, 1); add(Calendar.DAY_OF_MONTH, -1) }
    /**
     * First of the next January minus one day, which is the year's last day at 00:00.
     */
    fun endYear(time: Long) = calendar(cleanYear(time)) { add(Calendar.YEAR, 1); add(Calendar.DAY_OF_MONTH, -1) }

    /**
     * Calendar is lenient by default, so an hour above 23 rolls into the next day; e.g. 20 gives
     * 20:00 of the same day.
     */
    fun dayOfHour(time: Long, hourOfDay: Int) = calendar(cleanDay(time)) { set(Calendar.HOUR_OF_DAY, hourOfDay) }

    /** Days since 1970-01-01 in local time. */
    fun dayNum(time: Long) = Math.floorDiv(time + Calendar.getInstance().apply { timeInMillis = time }.run { get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET) }, DAY)

    /** 00:00 of the given day; month counts from 1. */
    fun yearMonthDay(year: Int, month: Int, day: Int) = calendar(cleanDay(System.currentTimeMillis())) { set(year, month - 1, day) }

    /** Sleep that starts after 20:00 counts for the next day. */
    fun getSleepDate(time: Long): Long =
        if (time > dayOfHour(time, 20)) calendar(cleanDay(time)) { add(Calendar.DAY_OF_MONTH, 1) } else cleanDay(time)

    /** A record's time is accepted from [Constant.TIME_LIMIT_BEFORE_TODAY] days back to [Constant.TIME_LIMIT_AFTER_TODAY] days ahead. */
    fun checkDataTime(time: Long): Boolean {
        // The window counts whole days from local midnight. The upper bound is exclusive and
        // covers all of the last allowed day; e.g. with 1 day ahead, anything before the midnight
        // that starts the day after tomorrow passes.
        val today = cleanDay(System.currentTimeMillis())
        // TIME_LIMIT_EARLIEST is an absolute floor applied on top of the relative window.
        return time >= Constant.TIME_LIMIT_EARLIEST &&
                time >= today - Constant.TIME_LIMIT_BEFORE_TODAY * DAY && time < today + (Constant.TIME_LIMIT_AFTER_TODAY + 1) * DAY
    }

    /** The same check on the ring's 6-byte date-time. */
    fun checkDataTime(timeBytes: ByteArray) = checkDataTime(AizoComUtil.getTimeLong(timeBytes))

    /**
     * A device's clock is held to the same window as records.
     */
    fun checkDeviceTime(timeBytes: ByteArray) = checkDataTime(timeBytes)

    /** The ring's packed 4-byte date-time: year-2000 (6 bits), month (4), day (5), hour (5), minute (6), second (6). */
    fun byteToTime(bytes: ByteArray): Calendar {
        var bits = 0L
        // Folds the bytes big-endian into one Long, so 4 bytes fill bits 31..0.
        bytes.forEach { bits = (bits shl 8) or (it.toLong() and 0xFF) }
        // Takes width bits starting at shift; e.g. field(22, 4) reads bits 25..22, the month.
        fun field(shift: Int, width: Int) = ((bits shr shift) and ((1L shl width) - 1)).toInt()
        // getInstance starts from now. set overwrites every field except milliseconds, which the
        // next line clears. The month is passed 0-based, hence the - 1.
        return Calendar.getInstance().apply {
            set(field(26, 6) + 2000, field(22, 4) - 1, field(17, 5), field(12, 5), field(6, 6), field(0, 6))
            set(Calendar.MILLISECOND, 0)
        }
    }

    /** The timestamp in milliseconds as 8 big-endian bytes. */
    fun millisecondTimestampToByteBig(time: Long) = time.toByteBig(8)

    /** An alarm's time in minutes since midnight as hour and minute. */
    fun getHourAndMin(time: Long): Pair<Int, Int> = (time / 60).toInt() to (time % 60).toInt()
}
