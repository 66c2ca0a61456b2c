package com.obdevex.ringsdk.bean

import android.os.Parcelable
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.getCurrentMac
import kotlinx.parcelize.Parcelize

/**
 * Device is taken from getCurrentMac() on each construction. Unset readings hold Constant
 * INVALID_* markers rather than zero, while step, calorie and distance start at 0.
 */
@Parcelize
data class HealthDataBean(
    var device: String = getCurrentMac(),

    var date: Long = 0,
    var time: Long = 0,
    var hr: Int = Constant.INVALID_HR,//heart rate
    var hrv: Int = Constant.INVALID_HRV,//The current heart rate variability
    var bo: Int = Constant.INVALID_BO,//blood oxygen
    var temp: Float = Constant.INVALID_TP,//temperature of body
    var envtp: Float = Constant.INVALID_ENV_TP,//temperature of env
    var step: Long = 0,//step counts
    var calorie: Int = 0,//calorie of step
    var distance: Int = 0,//distance of step

    var sos: Int = 0,
    var stress: Int = Constant.INVALID_STRESS

) : Parcelable
