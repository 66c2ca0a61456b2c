/*
 * Waits one second inside a coroutine, then has the helper process its data.
 */
package com.obdevex.ringsdk.bloodglu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BloodGluDelayedProcess(private val helper: BloodGluHelper) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The delay is cancellable, so a cancelled caller never reaches processing.
        delay(1000L)
        helper.processData()
    }
}
