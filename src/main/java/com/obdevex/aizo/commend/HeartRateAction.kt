/*
 * Captures one heart rate reading with its timestamp and isImmediate flag, and delivers all three
 * unchanged to heartRateData when invoked.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoHeartRateCallback

class HeartRateAction(
    private val timeMillis: Long,
    private val heartRate: Int,
    private val isImmediate: Boolean
) : (AizoHeartRateCallback) -> Unit {
    override fun invoke(callback: AizoHeartRateCallback) {
        callback.heartRateData(timeMillis, heartRate, isImmediate)
    }
}
