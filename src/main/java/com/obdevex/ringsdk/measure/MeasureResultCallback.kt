/*
 * A one-method callback for a MeasureResult, so a lambda can implement it.
 */
package com.obdevex.ringsdk.measure

fun interface MeasureResultCallback {
    fun measureResult(result: MeasureResult)
}
