/*
 * Steps and distance are Ints and calorie is a Float, all in a single call.
 */
package com.obdevex.ringsdk.callback

fun interface StepDataCallback {
    fun onStepDataCallback(step: Int, calorie: Float, distance: Int)
}
