/*
 * No-argument function that signals start failure through the helper's callback, if set.
 */
package com.obdevex.ringsdk.bloodglu

private class BloodGluStartFailHelperAction3(private val helper: BloodGluHelper) :
    () -> Unit {
    override fun invoke() {
        helper.mBloodGLuCallback?.onStartFail()
    }

}
