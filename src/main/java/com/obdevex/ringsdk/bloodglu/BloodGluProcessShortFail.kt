/*
 * Function object that reports, via onProcessFail, that too few ppg samples were supplied when
 * invoked.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BloodGluMeasureCallback

internal class BloodGluProcessShortFail(private val callback: BloodGluMeasureCallback) : () -> Unit {
    override operator fun invoke() {
        callback.onProcessFail(Exception("ppg data is least 240, please check your ppg data first"))
    }
}
