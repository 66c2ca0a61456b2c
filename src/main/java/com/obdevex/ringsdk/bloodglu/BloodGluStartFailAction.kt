/*
 * Wraps a measure callback as a no-argument function that reports a start failure.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BloodGluMeasureCallback

private class BloodGluStartFailAction(private val callback: BloodGluMeasureCallback) :
    () -> Unit {
    override fun invoke() {
        callback.onStartFail()
    }

}
