/*
 * No-argument function that reports start failure to the helper's current callback, if set.
 */
package com.obdevex.ringsdk.bloodglu

private class BloodGluStartFailHelperAction(private val helper: BloodGluHelper) :
    () -> Unit {
    override fun invoke() {
        helper.mBloodGLuCallback?.onStartFail()
    }
}
