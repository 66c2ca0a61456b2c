/*
 * A stateless singleton that calls reset on the callback it is invoked with.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoResetCallback

object ResetAction : (AizoResetCallback) -> Unit {
    override fun invoke(callback: AizoResetCallback) {
        callback.reset()
    }
}
