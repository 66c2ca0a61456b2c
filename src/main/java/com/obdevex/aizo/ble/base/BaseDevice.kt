/*
 * Link events and reconnect notices each have their own callback registration, with add, remove
 * and clean, and reconnecting can be paused and continued apart from connect and disconnect.
 */
package com.obdevex.aizo.ble.base

import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.callback.ReconnectCallback

/**
 * 蓝牙设备（BLE/SPP）的共同操作
 */
interface BaseDevice {
    fun addCallback(callback: ConnectCallback)

    fun addReconnectCallback(callback: ReconnectCallback)

    fun cleanCallback()

    fun cleanReconnectCallback()

    fun connect()

    fun continueReconnect()

    fun disconnect()

    fun pauseReconnect()

    fun removeCallback(callback: ConnectCallback)

    fun removeReconnectCallback(callback: ReconnectCallback)
}
