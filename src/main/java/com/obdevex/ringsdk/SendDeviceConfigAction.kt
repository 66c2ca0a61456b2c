/*
 * Holds a device configuration and hands it to whichever DeviceConfigCallback the action is
 * invoked with.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.callback.DeviceConfigCallback

class SendDeviceConfigAction(private val bean: DeviceConfig) : (DeviceConfigCallback) -> Unit {

    override fun invoke(callback: DeviceConfigCallback) {
        callback.deviceConfig(bean)
    }

}
