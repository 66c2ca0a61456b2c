/*
 * Each value carries its millisecond timestamp and the isImmediate flag.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 压力数据回调
 */
fun interface AizoPressureCallback {
    fun pressureData(timeMillis: Long, pressure: Int, isImmediate: Boolean)
}
