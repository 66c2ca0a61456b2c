/*
 * A stateless singleton that calls startFindPhone on whichever callback it is invoked with.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.callback.AizoFindPhoneCallback

object FindPhoneAction : (AizoFindPhoneCallback) -> Unit {
    override fun invoke(callback: AizoFindPhoneCallback) {
        callback.startFindPhone()
    }
}
