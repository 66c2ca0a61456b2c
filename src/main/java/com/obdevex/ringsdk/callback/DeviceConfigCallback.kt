/*
 * Delivers one DeviceConfig per call, so a lambda can implement it.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.be.DeviceConfig

fun interface DeviceConfigCallback {
    fun deviceConfig(deviceConfig: DeviceConfig)
}
