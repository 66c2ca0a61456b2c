/*
 * Carries one raw sleep-state reading tagged with its sleep id and date; Parcelize generates its
 * Parcelable code, and every field defaults to zero.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SleepRaw(
    var sleepId: Long = 0,           //睡眠id
    var date: Long = 0,                    // 睡眠日期
    var time: Long = 0,                    // 当前时间
    var mode: Int = 0,            // 当前睡眠状态
    var flag: Int = 0                // 1 今日睡眠 0睡眠更新
) : Parcelable
