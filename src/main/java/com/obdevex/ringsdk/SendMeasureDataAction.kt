/*
 * Holds one measurement result and delivers that same result to each MeasureResultCallback it is
 * invoked with.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback

class SendMeasureDataAction(private val bean: MeasureResult) : (MeasureResultCallback) -> Unit {
    override fun invoke(callback: MeasureResultCallback) {
        callback.measureResult(bean)
    }
}
