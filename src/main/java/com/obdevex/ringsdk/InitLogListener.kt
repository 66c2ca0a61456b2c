/*
 * Forwards each log line from the BLE library to the logIx extension.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.ble.callback.LogListener
import com.obdevex.ringsdk.ext.logIx

class InitLogListener : LogListener {
    override fun log(log: String) {
        log.logIx()
    }
}
