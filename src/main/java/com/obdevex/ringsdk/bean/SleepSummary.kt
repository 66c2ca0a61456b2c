/*
 * Summarizes one sleep segment for a device, covering its start and end times and the time spent
 * in each stage, as a Parcelable for passing between components.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import com.obdevex.ringsdk.Constant
import kotlinx.parcelize.Parcelize

/**
 * Durations and counts default to -1 when unknown, while date, startTime and endTime default to 0.
 */
@Parcelize
data class SleepSummary(
    var device: String = "",
    /**
     * 数据日期
     */
    var date: Long = 0,
    /**
     * [Constant.SLEEP_NIGHT]
     */
    var sleepType: Int = Constant.SLEEP_NIGHT,
    var measureType: Int = -1,
    /**
     * 缺省值为-1
     */
    var sleepId: Long = -1L,
    /**
     * 入睡时间
     */
    var startTime: Long = 0L,
    /**
     * 醒来时间
     */
    var endTime: Long = 0L,
    /**
     * 缺省值-1
     */
    var deepDuration: Int = -1,
    var lightDuration: Int = -1,
    var remDuration: Int = -1,
    var awakeDuration: Int = -1,
    var awakeTimes: Int = -1,
    /**
     * 当前睡眠段总时长
     */
    var totalDuration: Int = -1,
) : Parcelable
