/*
 * Invoking it always reports false to the wrapped BCallback.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BCallback

internal class CreateUserFailCallback(private val callback: BCallback) : () -> Unit {
    override operator fun invoke() {
        callback.result(false)
    }
}
