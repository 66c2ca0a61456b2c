/*
 * Delivers one PowerState bean per call; a lambda can implement it.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.battery.PowerState

fun interface PowerStateCallback {
    fun PowerState(bean: PowerState)
}
