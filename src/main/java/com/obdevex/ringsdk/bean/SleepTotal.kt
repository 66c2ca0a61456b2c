/*
 * Carries one sleep summary as a parcelable value: durations in minutes, start and end timestamps,
 * and nap entries, with -1 (or 0 for the timestamps) meaning the field was not filled.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SleepTotal(
    var meaType: Int = -1,//测量类型 -1 表示占位值
    var deepSleepDuration: Int = -1,//深睡时长 (单位：分钟)  -1 表示占位值
    var lightSleepDuration: Int = -1,//浅睡时长 (单位：分钟)
    var awakeSleepDuration: Int = -1,//清醒时长 (单位：分钟)
    var awakeTimes: Int = -1,//清醒次数  -1 表示占位值
    var remSleepDuration: Int = -1,//快速动眼时长(单位：分钟)
    var sleepTotalTimes: Int = -1,//当天总睡眠时长 (单位：分钟)
    var sleepStartTime: Long =0L,//入睡具体时间戳
    var sleepEndTime:Long = 0 ,//醒来具体时间戳
    var sleepNap: Int = -1 ,//  0 表示没有午睡 ，1 表示有午睡。 -1 表示占位值
    var sleepNapList: List<SleepNap> = arrayListOf()
): Parcelable {
    /**
     * Lists every property in declaration order, and the nap list prints through each SleepNap's
     * own toString.
     */
    override fun toString(): String {
        return "SleepTotal(meaType=$meaType, deepSleepDuration=$deepSleepDuration, " +
                "lightSleepDuration=$lightSleepDuration, awakeSleepDuration=$awakeSleepDuration" +
                ", awakeTimes=$awakeTimes, remSleepDuration=$remSleepDuration, " +
                "sleepTotalTimes=$sleepTotalTimes, sleepStartTime=$sleepStartTime, " +
                "sleepEndTime=$sleepEndTime, sleepNap=$sleepNap, sleepNapList=$sleepNapList)"
    }
}
