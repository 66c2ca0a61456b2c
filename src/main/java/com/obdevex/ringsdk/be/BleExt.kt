/*
 * Bluetooth helpers that ask the system adapter, taken from the SDK context, about bonded devices
 * and call hidden platform methods through reflection. Connection checks list the bonded devices
 * whose isConnected reports true and match them by address or name, ignoring case. Bond checks and
 * unbonding also look up the bonded set by address. Gatt helpers trigger a cache refresh or a
 * connection-parameter update and report the Boolean the platform returns.
 */
package com.obdevex.ringsdk.be

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.ext.logIx
import java.lang.reflect.Method

/**
 * A null device gives a null address, so the result is false.
 */
fun BluetoothDevice?.connected(): Boolean = this?.address.macConnected()

fun String?.macConnected(): Boolean {
    if (isNullOrEmpty()) return false
    return getConnectBeList().any { this@macConnected.equals(it.address, true) }
}

@SuppressLint("MissingPermission")
fun String?.nameConnected(): Boolean {
    if (isNullOrEmpty()) return false
    return getConnectBeList().any { this@nameConnected.equals(it.name, true) }
}

/**
 * Exceptions are swallowed; on a null receiver no method is invoked, yet the log line still runs.
 */
fun BluetoothDevice?.disableBluetoothGetBondStateCache() {
    try {
        val method = this?.javaClass?.getMethod("disableBluetoothGetBondStateCache")
        method?.invoke(this)
        logIx("尝试清除缓存")
    } catch (_: Exception) {
    }
}

@SuppressLint("MissingPermission")
fun getConnectBe(): BluetoothDevice? {
    val manager = ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    // Returns the first connected device in the order the bonded set iterates; a non-Boolean
    // result counts as not connected.
    manager.adapter.bondedDevices?.forEach { device ->
        val isConnected = device?.javaClass?.getMethod("isConnected")?.also { it.isAccessible = true }?.invoke(device)
        if (isConnected as? Boolean == true) {
            return device
        }
    }
    return null
}

@SuppressLint("MissingPermission")
fun getConnectBeList(): List<BluetoothDevice> {
    val manager = ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val adapter = manager.adapter
    val devices = mutableListOf<BluetoothDevice>()
    adapter.bondedDevices?.forEach { device ->
        val isConnected = device?.javaClass?.getMethod("isConnected")?.also { it.isAccessible = true }?.invoke(device) as? Boolean
        if (isConnected == true) {
            devices.add(device)
        }
    }
    return devices
}

@SuppressLint("MissingPermission")
fun String?.isBond(): Boolean {
    if (isNullOrEmpty()) return false
    val manager = ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    // Checks bonding only; the device need not be connected.
    return manager.adapter.bondedDevices.any {
        this@isBond.equals(it.address, true)
    }
}


fun BluetoothDevice?.isBond(): Boolean = this?.address.isBond()

@SuppressLint("MissingPermission")
fun String?.removeBond2(): Boolean {
    if (isNullOrEmpty()) return false
    val manager = ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    return try {
        // The inner return leaves the function directly; no matching address yields false, and any
        // reflection error is printed and also yields false.
        manager.adapter.bondedDevices.firstOrNull { this@removeBond2.equals(it.address, true) }?.let { device ->
            val rst = device.javaClass.getMethod("removeBond").also { it.isAccessible = true }.invoke(device)
            return rst as? Boolean == true
        } ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun BluetoothDevice?.removeBond2(): Boolean {
    return this?.address.removeBond2()
}

/**
 * Unlike removeBond2, no result reaches the caller and failures are silent.
 */
fun BluetoothDevice?.removeBond3() {
    try {
        val rst = this?.javaClass?.getMethod("removeBond")?.invoke(this)
        rst is Boolean
    } catch (_: Exception) {
    }
}


fun BluetoothGatt?.refreshDeviceCache(): Boolean {
    if (this == null) return false
    return try {
        val localMethod: Method? = javaClass.getMethod("refresh")
        // A null or non-Boolean result throws on the cast and lands in the catch, giving false.
        val b: Boolean = (localMethod?.invoke(this) as Boolean) == true
        return b
    } catch (localException: Exception) {
        localException.printStackTrace()
        false
    }
}


fun BluetoothGatt?.updateConnet(minConnectionInterval: Int, maxConnectionInterval: Int, slaveLatency: Int, supervisionTimeout: Int, minConnectionEventLen: Int, maxConnectionEventLen: Int): Boolean {
    if (this == null) return false
    return try {
        val intType = Int::class.javaPrimitiveType
        // The lookup uses primitive int parameter types so the six-int signature matches; the
        // call's Boolean result is returned, and failures give false.
        val localMethod: Method? = javaClass.getMethod("requestLeConnectionUpdate", intType, intType, intType, intType, intType, intType)
        localMethod?.invoke(this, minConnectionInterval, maxConnectionInterval, slaveLatency, supervisionTimeout, minConnectionEventLen, maxConnectionEventLen) as Boolean
    } catch (localException: Exception) {
        localException.printStackTrace()
        false
    }
}
