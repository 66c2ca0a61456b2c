/*
 * Wraps a measurement callback in a no-argument function that reports a ppg commit failure through
 * onProcessFail when invoked.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BloodGluMeasureCallback

internal class BloodGluProcessCommitFail(private val callback: BloodGluMeasureCallback) : () -> Unit {
    override operator fun invoke() {
        callback.onProcessFail(Exception("Failed to get the measurement ID, ppg data commit error, please check your network first"))
    }
}
