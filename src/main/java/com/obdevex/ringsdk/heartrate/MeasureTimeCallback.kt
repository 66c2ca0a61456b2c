/*
 * A one-method callback for MeasureTimeData, so a Kotlin lambda can implement it.
 */
package com.obdevex.ringsdk.heartrate

fun interface MeasureTimeCallback {
    fun measureTime(data: MeasureTimeData)
}
