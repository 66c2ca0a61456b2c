/*
 * BleManager raises these from its GATT callbacks: ready, lost, notification received, write
 * confirmed.
 */
package com.obdevex.ringsdk.ota.ab_model.bluetooth

/** Events of the link that carries an AB OTA image. */
interface BluetoothEventListener {
    fun onBluetoothReady()
    fun onBluetoothDisconnect()
    fun onReceive(data: ByteArray)
    fun onSend(data: ByteArray)
}
