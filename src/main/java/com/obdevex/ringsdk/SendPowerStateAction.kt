/*
 * Holds a power state and passes it to the PowerState method of the given callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.callback.PowerStateCallback

class SendPowerStateAction(private val bean: PowerState) : (PowerStateCallback) -> Unit {

    override fun invoke(callback: PowerStateCallback) {
        callback.PowerState(bean)
    }

}
