/*
 * A fun interface, so a lambda that checks for null can serve.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.VibrationModeBean

/** Gets the ring's vibration modes, or null when the ring gave none. */
fun interface VibrationModeCallback {
    fun result(list: List<VibrationModeBean>?)
}
