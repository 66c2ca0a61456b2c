/*
 * Invoking it forwards the authority flag captured at construction to the wrapped BCallback.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BCallback

internal class GluAuthorityResultCallback(private val callback: BCallback, private val gluAuthority: Boolean) : () -> Unit {
    override operator fun invoke() {
        callback.result(gluAuthority)
    }
}
