/*
 * Each reading comes with its own millisecond timestamp and an isImmediate flag.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 血氧数据回调
 */
fun interface AizoBloodOxygenCallback {
    fun bloodOxygenData(timeMillis: Long, bloodOxygen: Int, isImmediate: Boolean)
}
