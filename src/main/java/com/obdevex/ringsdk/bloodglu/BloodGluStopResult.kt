/*
 * Suspends on the helper to stop a measurement, returning its bytes or null.
 */
package com.obdevex.ringsdk.bloodglu

internal class BloodGluStopResult(private val helper: BloodGluHelper) {
    suspend operator fun invoke(): ByteArray? = helper.stopMeasure()
}
