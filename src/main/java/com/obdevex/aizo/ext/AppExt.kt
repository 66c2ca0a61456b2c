/*
 * Resolves MAC address strings to Bluetooth devices through the adapter held by AizoProvider's
 * context, and offers runCatch for running blocks whose failures are only logged; the top-level
 * macToDevice overload just forwards to the String extension.
 */
package com.obdevex.aizo.ext

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.ext.alog

/**以下扩展
 * Bluetooth*/

/**
 * Mac地址转化成蓝牙设备
 */
@SuppressLint("MissingPermission")
fun String?.macToDevice(): BluetoothDevice? {
    try {
        // Null or empty input returns null without touching the adapter.
        if (isNullOrEmpty()) return null
        val mBluetoothAdapter =
            (AizoProvider.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        //在已绑定的设备中有可能有此设备
        return mBluetoothAdapter.bondedDevices.firstOrNull { device ->
            this.equals(device.address, true)
        } ?: mBluetoothAdapter.getRemoteDevice(this)
    } catch (e: Throwable) {
        // Any failure, such as an invalid address or a missing service, is logged and ends in
        // null.
        alog(e)
    }
    return null
}

fun runCatch(action: () -> Unit) = run {
    try {
        // Every Throwable is swallowed after printing and logging, so callers always get Unit
        // back.
        action.invoke()
    } catch (e: Throwable) {
        e.printStackTrace()
        alog(e)
    }
}

/**
 * Mac地址转化成蓝牙设备
 */
@JvmName("macToDeviceOf")
fun macToDevice(mac: String?): BluetoothDevice? = mac.macToDevice()
