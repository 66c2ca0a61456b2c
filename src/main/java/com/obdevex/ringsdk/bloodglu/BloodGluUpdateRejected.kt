/*
 * Reports a rejected update by passing false to the callback each time it is invoked.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BCallback

internal class BloodGluUpdateRejected(private val callback: BCallback) : () -> Unit {
    override fun invoke() {
        callback.result(false)
    }
}
