/*
 * Holds the listener that subclasses such as BleManager report to. Calls are null-safe, so events
 * raised before setEventListener are dropped. send comes from ABOta.SendCallback.
 */
package com.obdevex.ringsdk.ota.ab_model.bluetooth

import com.bluetrum.fota.abota.ABOta

/** A link that carries an AB OTA image's blocks to the ring. */
abstract class BluetoothManager : ABOta.SendCallback {
    protected var listener: BluetoothEventListener? = null

    fun setEventListener(listener: BluetoothEventListener) {
        this.listener = listener
    }

    abstract fun open()

    abstract fun close()
}
