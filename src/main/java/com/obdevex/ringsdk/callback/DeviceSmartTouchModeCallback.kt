/*
 * Delivers one DeviceSmartTouchMode per call; a lambda can implement it.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.DeviceSmartTouchMode

fun interface DeviceSmartTouchModeCallback {
    fun deviceSmartTouch(mode: DeviceSmartTouchMode)
}
