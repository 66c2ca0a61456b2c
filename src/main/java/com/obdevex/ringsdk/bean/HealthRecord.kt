/*
 * Holds one health sample for a device: a date, a time and its vital and activity readings.
 */
package com.obdevex.ringsdk.bean

import com.obdevex.ringsdk.Constant

/**
 * Each reading defaults to its Constant.INVALID_ marker, so unset fields can be told apart from
 * measured ones.
 */
data class HealthRecord(
        var device: String = "",
        var date: Long = 0,
        var time: Long = 0,
        var hr: Int = Constant.INVALID_HR,
        var hrv: Int = Constant.INVALID_HRV,
        var bo: Int = Constant.INVALID_BO,
        var temp: Float = Constant.INVALID_TP,
        var envtp: Float = Constant.INVALID_ENV_TP,
        var step: Long = Constant.INVALID_STEP,
        var calorie: Float = Constant.INVALID_CALORIE,
        var distance: Float = Constant.INVALID_DISTANCE
)
