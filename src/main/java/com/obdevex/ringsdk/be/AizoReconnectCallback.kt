/*
 * Implements the aizo ReconnectCallback for the ring SDK, feeding BtHelper's shared reconnect
 * state.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.callback.ReconnectCallback
import com.obdevex.ringsdk.ext.logIx

/**
 * Told by the link each time it starts reconnecting: counts the attempt and reports the ring as
 * connecting.
 */
internal class AizoReconnectCallback : ReconnectCallback {
    override fun reconnect() {
        // Adds one per attempt, and nothing in this class resets it.
        BtHelper.reconState++
        "reconnect ${BtHelper.reconState}".logIx()
        BtHelper.connectStatus.postValue(ConnectStatus.Connecting)
    }
}
