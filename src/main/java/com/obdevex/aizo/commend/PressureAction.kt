/*
 * Captures one pressure reading with its timestamp and isImmediate flag, and delivers all three
 * unchanged to pressureData when invoked.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoPressureCallback

class PressureAction(
    private val timeMillis: Long,
    private val pressure: Int,
    private val isImmediate: Boolean
) : (AizoPressureCallback) -> Unit {
    override fun invoke(callback: AizoPressureCallback) {
        callback.pressureData(timeMillis, pressure, isImmediate)
    }
}
