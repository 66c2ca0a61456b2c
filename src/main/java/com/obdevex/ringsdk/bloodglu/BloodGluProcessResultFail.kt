/*
 * Adapts a measurement callback into a no-argument function that reports a result failure when
 * invoked.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BloodGluMeasureCallback

internal  class BloodGluProcessResultFail(private val callback: BloodGluMeasureCallback) : () -> Unit {
    override operator fun invoke() {
        callback.onProcessFail(Exception("Failed to get result, please try again"))
    }
}
