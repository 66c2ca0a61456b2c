/*
 * Same shape as the blood oxygen and pressure callbacks: time, value and isImmediate.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 心率数据回调
 */
fun interface AizoHeartRateCallback {
    fun heartRateData(timeMillis: Long, heartRate: Int, isImmediate: Boolean)
}
