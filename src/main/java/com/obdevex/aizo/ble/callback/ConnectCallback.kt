/*
 * Only connect and disconnect must be implemented; the error, data and write-result methods
 * default to empty bodies.
 */
package com.obdevex.aizo.ble.callback

import java.util.UUID

/**
 * 蓝牙链路的回调
 */
interface ConnectCallback {
    fun connect()

    fun disconnect()

    fun connectError(throwable: Throwable, state: Int) {}

    fun deviceSendData(uuid: UUID, data: ByteArray) {}

    fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean) {}
}
