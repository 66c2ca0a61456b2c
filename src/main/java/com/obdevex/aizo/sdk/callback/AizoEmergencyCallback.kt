/*
 * Each alert carries a millisecond timestamp and an Int type code.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 紧急求助回调
 */
fun interface AizoEmergencyCallback {
    fun emergencyData(timeMillis: Long, type: Int)
}
