/*
 * Holds a device SOS switch state as an integer, defaulting to 0.
 */
package com.obdevex.ringsdk.sos

data class DeviceSos(
    var sosSwitch: Int = 0
)
