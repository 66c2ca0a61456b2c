/*
 * Holds an emergency event's timestamp and type code and passes both to an AizoEmergencyCallback's
 * emergencyData when invoked.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoEmergencyCallback

class EmergencyAction(private val timeMillis: Long, private val type: Int) :
    (AizoEmergencyCallback) -> Unit {
    override fun invoke(callback: AizoEmergencyCallback) {
        callback.emergencyData(timeMillis, type)
    }
}
