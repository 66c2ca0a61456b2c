/*
 * Coroutine block that sends the vibration experience for type through VibrateManager and passes
 * the boolean outcome to the callback unchanged.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.vibrate.VibrateManager
import kotlinx.coroutines.CoroutineScope

internal class VibrationExperienceBlock(private val callback: BCallback, private val type: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val success = VibrateManager.sendExperience(type)
        callback.result(success)
    }

}
