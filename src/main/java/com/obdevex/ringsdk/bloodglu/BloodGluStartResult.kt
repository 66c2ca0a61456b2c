/*
 * Suspends on the helper to start a measurement, returning its bytes or null.
 */
package com.obdevex.ringsdk.bloodglu

internal class BloodGluStartResult(private val helper: BloodGluHelper) {
    suspend operator fun invoke(): ByteArray? = helper.startMeasure()
}
