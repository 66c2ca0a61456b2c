/*
 * Formats millisecond timestamps as text in the default locale and time zone, and truncates a
 * timestamp to local midnight.
 */
package com.obdevex.aizo.ble.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 时间格式化
 */
object TimeUtil {
    fun getTime1(timeMillis: Long): String = format("yyyy-MM-dd HH:mm:ss.SSS", timeMillis)

    fun getTime2(timeMillis: Long): String = format("yyyy-MM-dd HH:mm:ss", timeMillis)

    fun getTime3(timeMillis: Long): String = format("yyyy-MM-dd", timeMillis)

    /**
     * 当天0点的毫秒数
     */
    fun cleanDay(timeMillis: Long): Long = Calendar.getInstance().apply {
        this.timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * A new formatter is built on every call because SimpleDateFormat is not thread-safe, so these
     * methods can be called from any thread.
     */
    private fun format(pattern: String, timeMillis: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(timeMillis)
}
