package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoResetCallback

/**
 * Carries no state, so one shared object serves every reset callback.
 */
object ResetAction : (AizoResetCallback) -> Unit {
    override fun invoke(p1: AizoResetCallback) {
        p1.reset()
    }
}
