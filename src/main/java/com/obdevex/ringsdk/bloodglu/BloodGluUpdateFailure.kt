/*
 * Reports failure by passing false to the callback each time it is invoked.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BCallback

internal class BloodGluUpdateFailure(private val callback: BCallback) : () -> Unit {
    override fun invoke() {
        callback.result(false)
    }
}
