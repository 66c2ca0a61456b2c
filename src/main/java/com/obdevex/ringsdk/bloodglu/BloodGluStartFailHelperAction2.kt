/*
 * No-argument function that forwards a start failure to the helper's callback, when present.
 */
package com.obdevex.ringsdk.bloodglu

private class BloodGluStartFailHelperAction2(private val helper: BloodGluHelper) :
    () -> Unit {
    override fun invoke() {
        helper.mBloodGLuCallback?.onStartFail()
    }

}
