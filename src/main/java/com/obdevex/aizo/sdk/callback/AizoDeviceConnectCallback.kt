/*
 * Unlike ConnectCallback, all three methods must be implemented; errors carry a state code.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 设备连接状态回调
 */
interface AizoDeviceConnectCallback {
    fun connect()

    fun connectError(throwable: Throwable, state: Int)

    fun disconnect()
}
