/*
 * No-argument function that reports a successful start to the helper's callback, if set.
 */
package com.obdevex.ringsdk.bloodglu

private class BloodGluStartSuccessHelperAction(private val helper: BloodGluHelper) :
    () -> Unit {
    override fun invoke() {
        helper.mBloodGLuCallback?.onStartSuccess()
    }
}
