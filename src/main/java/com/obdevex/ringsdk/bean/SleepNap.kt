/*
 * Describes one nap by start and end time and total minutes; Parcelize generates its Parcelable
 * code.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SleepNap(
    var sleepNapStartTime: Long = 0,  //小睡开始时间
    var sleepNapEndTime: Long = 0,   //小睡结束时间
    var sleepNapTotal: Int = 0        //小睡总分钟
) : Parcelable
