/*
 * Single-method callback that receives a MeasureStatus, usable as a Kotlin lambda.
 */
package com.obdevex.ringsdk.measure

fun interface MeasureStatusCallback {
    fun result(status: MeasureStatus)
}
