package com.obdevex.ringsdk.measure

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 测量状态
 */
@Parcelize
data class MeasureStatus(
    /** 测量ID */
    var id: Long = -1,
    /** 测量类型 */
    var type: Int = -1,
    /** 测量任务开启时间 */
    var startTime: Long = -1,
    /** 测量过程状态 */
    var status: Int = -1,
) : Parcelable
