package com.obdevex.ringsdk.battery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 电量和工作状态
 */
@Parcelize
data class PowerState(
    /* 电量 */
    var electricity: Int = 100,
    /* 工作状态 */
    var workingMode: Int = 0
): Parcelable
