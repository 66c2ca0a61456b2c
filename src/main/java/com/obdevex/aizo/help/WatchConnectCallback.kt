/*
 * Relays connection events from the BLE layer to WatchHelp and then to each callback in its
 * callbackList. Connect only sets status 1. Disconnect and connection errors clear the system-init
 * flag and set status 0 before notifying listeners. Each fan-out loop is wrapped in runCatching,
 * so an exception from one listener silently ends that loop without reaching the BLE layer.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.callback.ConnectCallback
import java.util.UUID

class WatchConnectCallback(private val help: WatchHelp) : ConnectCallback {
    override fun connect() {
        help.setConnectStatus(1)
    }

    override fun disconnect() {
        help.setSystemInit(false)
        help.setConnectStatus(0)
        runCatching {
            for (i in 0 until help.callbackList.size) {
                help.callbackList[i].disconnect()
            }
        }
    }


    override fun deviceSendData(uuid: UUID, data: ByteArray) {
        // Incoming data goes to WatchHelp, together with the current device, before any registered
        // listener sees it.
        help.notifyReceiveDeviceData(help.connectDevice, data)
        runCatching {
            for (i in 0 until help.callbackList.size) {
                help.callbackList[i].deviceSendData(uuid, data)
            }
        }
    }

    override fun connectError(throwable: Throwable, state: Int) {
        help.setSystemInit(false)
        help.setConnectStatus(0)
        runCatching {
            for (i in 0 until help.callbackList.size) {
                help.callbackList[i].connectError(throwable, state)
            }
        }
    }

    override fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean) {
        runCatching {
            for (i in 0 until help.callbackList.size) {
                help.callbackList[i].onCharacteristicWrite(uuid, isSuccess)
            }
        }
    }

}
