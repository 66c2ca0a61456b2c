/*
 * Holds one timestamped sleep-state sample, parcelable for passing between Android components.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SleepDetailData(
    var time: Long = 0,          // 当前时间
    var mode: Int = 0                // 入睡状态
) : Parcelable
