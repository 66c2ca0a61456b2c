/*
 * Extension members on Long values: millisecond timestamps are truncated or moved to period
 * boundaries by delegating to TimeUtil, and the day checks compare those truncated values with the
 * current time. Durations become clock or pace strings and timestamps become dates, all formatted
 * with appLocale.
 */
package com.obdevex.ringsdk.ext

import android.annotation.SuppressLint
import com.obdevex.ringsdk.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 获取毫秒数：00:00:00.000
 */
fun Long.cleanMillSec(): Long = TimeUtil.cleanMillSec(this)

/**
 * 获取分钟：00:00
 */
fun Long.cleanMinute(): Long = TimeUtil.cleanMinute(this)

/**
 * 获取5分钟整点
 */
fun Long.clean5Minute(): Long = TimeUtil.clean5Minute(this)

/**
 * 获取10分钟整点
 */
fun Long.clean10Minute(): Long = TimeUtil.clean10Minute(this)

/**
 * 获取半小时整点
 */
fun Long.cleanHalfHour(): Long = TimeUtil.cleanHalfHour(this)

/**
 * 获取小时：00:00:00
 */
fun Long.cleanHour(): Long = TimeUtil.cleanHour(this)

/**
 * 获取天：2022-08-08 00:00:00
 */
fun Long.cleanDay(): Long = TimeUtil.cleanDay(this)

/**
 * 获取周
 */
fun Long.cleanWeek(): Long = TimeUtil.cleanWeek(this)

/**
 * 获取月：2022-08-00 00:00:00
 */
fun Long.cleanMonth(): Long = TimeUtil.cleanMonth(this)

/**
 * 获取年：2022-00-00 00:00:00
 */
fun Long.cleanYear(): Long = TimeUtil.cleanYear(this)

/**
 * 获取月的最后一天
 */
fun Long.endMonth(): Long = TimeUtil.endMonth(this)

/**
 * 获取年的最后一天
 */
fun Long.endYear(): Long = TimeUtil.endYear(this)

/**
 * 获取周的最后一天
 */
fun Long.endWeek(): Long = TimeUtil.endWeek(this)

/**
 * 是否是当前年
 */
val Long.isCurrentYear: Boolean
    get() = cleanYear() == System.currentTimeMillis().cleanYear()

/**
 * 是否是当前天
 */
val Long.isCurrentDay: Boolean
    get() = cleanDay() == System.currentTimeMillis().cleanDay()

/**
 * 是否是昨天
 */
val Long.isYesterdayDay: Boolean
    get() = cleanDay() == System.currentTimeMillis().cleanDay() - 24 * 60 * 60 * 1000L

/**
 * 时间戳转化为当天指定小时
 */
fun Long.dayOfHour(hourOfDay: Int): Long = TimeUtil.dayOfHour(this, hourOfDay)

/**
 *  格式化为00:00:00
 */
fun Long.millToTime(): String = (this / 1000).secondToTime()

/**
 * 秒 - 时分秒格式
 *
 * @return String
 */
fun Long.secondToTime(): String {
    // The receiver is a count of seconds, not milliseconds; millToTime divides by 1000 before
    // calling here.
    val second: Long = this
    val day: Long = second / 86400
    // Hours, minutes and seconds are each taken modulo the next larger unit, so days are not
    // shown: 90061 seconds gives day 1 but formats as 01:01:01.
    val hour: Long = second % 86400 / 3600
    val minute: Long = second % 3600 / 60
    val ss: Long = second % 60

    String.format(appLocale, "%02d", day)
    var symbol = ":"
    return StringBuffer()
        .append(String.format(appLocale, "%02d", hour))
        .append(symbol)
        .append(String.format(appLocale, "%02d", minute))
        .append(symbol)
        .append(String.format(appLocale, "%02d", ss))
        .toString()
}

/**
 * 秒 - 分/秒格式
 *
 * @return String
 */
fun Long.secondTo2Pace(): String {
    // Minutes are not wrapped into hours, so 125 seconds gives 02'05" and 3725 seconds gives
    // 62'05".
    val minute: Long = this / 60
    val ss: Long = this % 60

    return StringBuffer()
        .append(String.format(appLocale, "%02d", minute))
        .append("'")
        .append(String.format(appLocale, "%02d", ss))
        .append("\"")
        .toString()
}

/**
 * 时间戳转日期格式
 *
 * @return String
 */
@SuppressLint("SimpleDateFormat")
fun Long.toDataString(
    formatStr: String = "yyyy-MM-dd HH:mm:ss",
): String {
    // SimpleDateFormat throws on an invalid pattern, such as one with an unquoted letter it does
    // not know; that exception is swallowed and the caller gets an empty string.
    try {
        return SimpleDateFormat(formatStr, appLocale).format(Date(this))
    } catch (e: Exception) {
    }
    return ""
}

/**
 * 天数
 */
fun Long.dayNum(): Long = TimeUtil.dayNum(cleanDay())
