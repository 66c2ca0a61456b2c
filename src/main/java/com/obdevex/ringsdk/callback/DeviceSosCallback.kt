/*
 * Passes one DeviceSos bean per event; a lambda can implement it.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.sos.DeviceSos

fun interface DeviceSosCallback {
    fun deviceSos(bean: DeviceSos)
}
