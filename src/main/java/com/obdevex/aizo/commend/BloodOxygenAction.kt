/*
 * Captures one blood oxygen reading with its timestamp and isImmediate flag, and delivers all
 * three unchanged to bloodOxygenData when invoked.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoBloodOxygenCallback

class BloodOxygenAction(
    private val timeMillis: Long,
    private val bloodOxygen: Int,
    private val isImmediate: Boolean
) : (AizoBloodOxygenCallback) -> Unit {
    override fun invoke(callback: AizoBloodOxygenCallback) {
        callback.bloodOxygenData(timeMillis, bloodOxygen, isImmediate)
    }
}
