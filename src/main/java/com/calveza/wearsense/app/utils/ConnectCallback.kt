/*
 * Turns the ring SDK's three connection events into app state: each event writes the
 * "is_connected_sdk" preference, forwards to DeviceConnectHelper.externalConnectListener, and
 * sends broadcasts limited to this app's package. A successful connect also starts the Bluetooth
 * link through BluetoothConnectUtil, requests the battery state, registers the power listener,
 * tells the SDK about the bound device and schedules a device-information read. Error and
 * disconnect both report battery level 0 and post a status change to
 * DeviceConnectHelper.deviceStatusListener on the main thread. ConnectDeviceCallback registers the
 * shared instance with ServiceSdkCommandV2 before it connects.
 */
package com.calveza.wearsense.app.utils

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.context
import com.obdevex.ringsdk.ext.logIx
import com.calveza.wearsense.app.ui.fragment.DeviceConnectionStatus

class ConnectCallback : AizoDeviceConnectCallback {

    override fun connect() {
        logIx("蓝牙回调已经连接")
        SharedPreferencesUtil.putBoolean(context, "is_connected_sdk", true)
        DeviceConnectHelper.externalConnectListener?.onConnected()
        // Wrapped so that a failure here is only logged, and the broadcasts and SDK calls below
        // still run.
        try {
            BluetoothConnectUtil.connectToDevice(context, SaveInfo.mac)
        } catch (e: Exception) {
            Log.e("DeviceConnectHelper", "调用BluetoothConnectUtil.connectToDevice失败", e)
        }
        // 发送设备连接广播
        val intent = Intent("com.calveza.wearsense.ACTION_DEVICE_CONNECTED")
        intent.setPackage(context.packageName)
        // Both branches send the same intent with no receiver permission. The setPackage call
        // above keeps delivery inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.sendBroadcast(intent, null)
        } else {
            context.sendBroadcast(intent)
        }
        // 获取初始电池状态
        try {
            // This only issues the request. The status intent below does not wait for the reply
            // and uses whatever currentPowerState already holds.
            ServiceSdkCommandV2.getInstantPowerState()
        } catch (e: Exception) {
            Log.e("DeviceConnectHelper", "Failed to get initial power state", e)
        }
        // 发送电池状态更新广播
        val statusIntent = Intent("com.calveza.wearsense.ACTION_DEVICE_STATUS_CHANGED").apply {
            putExtra("extra_device_status", "connected")
            // 获取当前电池状态并包含在广播中
            DeviceConnectHelper.currentPowerState?.let { powerState ->
                putExtra("extra_battery_level", powerState.electricity)
                // 如果设备处于充电状态，更新状态为充电中
                if (powerState.workingMode == 1) { // 1表示充电状态
                    putExtra("extra_device_status", "charging")
                }
            }
            setPackage(context.packageName)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.sendBroadcast(statusIntent, null)
        } else {
            context.sendBroadcast(statusIntent)
        }
        // 注册电池状态变更监听器
        DeviceConnectHelper.registerPowerStateChangeListener()
        // 通知SDK已绑定的设备
        ServiceSdkCommandV2.notifyBoundDevice("", DeviceManager.mac!!, object : BCallback {
            override fun result(r: Boolean) {
                if (r) {
                    logIx("notifyBoundDevice true")
                }
            }
        })

        SharedPreferencesUtil.getBoolean(context, "is_first_device_connection", true)
        // 连接成功后延迟10秒获取设备信息
        Handler(Looper.getMainLooper()).postDelayed(
            { DeviceConnectHelper.getDeviceInformation() },
            10000L
        )
    }

    override fun connectError(throwable: Throwable, state: Int) {
        logIx("蓝牙回调连接错误:throwable:" + throwable.message + ",state:" + state)
        SharedPreferencesUtil.putBoolean(context, "is_connected_sdk", false)
        DeviceConnectHelper.externalConnectListener?.onConnectError(throwable, state)
        // 检查错误类型是否与蓝牙相关
        val isBluetoothError = throwable.message?.contains("蓝牙未开启") == true ||
                throwable.message?.contains("bluetooth") == true ||
                throwable.message?.contains("Bluetooth") == true

        // 发送连接错误广播
        val errorIntent = Intent("com.calveza.wearsense.ACTION_DEVICE_CONNECT_ERROR").apply {
            // Throwable is Serializable, so it travels as a serializable extra alongside the
            // numeric SDK state.
            putExtra("extra_error_throwable", throwable)
            putExtra("extra_error_state", state)
            setPackage(context.packageName)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.sendBroadcast(errorIntent, null)
        } else {
            context.sendBroadcast(errorIntent)
        }
        // 发送电池状态广播（根据错误类型）
        val statusIntent = Intent("com.calveza.wearsense.ACTION_DEVICE_STATUS_CHANGED").apply {
            if (isBluetoothError) {
                putExtra("extra_device_status", "bluetooth_off")
            } else {
                putExtra("extra_device_status", "connecting")
            }
            putExtra("extra_battery_level", 0) // 连接错误时电池电量为0
            setPackage(context.packageName)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.sendBroadcast(statusIntent, null)
        } else {
            context.sendBroadcast(statusIntent)
        }
        // 更新设备状态为蓝牙已关闭或连接中
        Handler(Looper.getMainLooper()).post {
            if (isBluetoothError) {
                DeviceConnectHelper.deviceStatusListener?.onStatusChanged(
                    DeviceConnectionStatus.BLUETOOTH_OFF,
                    0
                )
            } else {
                DeviceConnectHelper.deviceStatusListener?.onStatusChanged(
                    DeviceConnectionStatus.CONNECTING,
                    0
                )
            }
        }
    }

    override fun disconnect() {
        logIx("蓝牙回调已经断开")
        SharedPreferencesUtil.putBoolean(context, "is_connected_sdk", false)
        // 清空电池状态
        DeviceConnectHelper.lastPowerState = null
        DeviceConnectHelper.externalConnectListener?.onDisconnected()
        // 发送设备断开连接广播
        val intent = Intent("com.calveza.wearsense.ACTION_DEVICE_DISCONNECTED")
        intent.setPackage(context.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.sendBroadcast(intent, null)
        } else {
            context.sendBroadcast(intent)
        }
        // 发送电池状态更新广播
        val statusIntent = Intent("com.calveza.wearsense.ACTION_DEVICE_STATUS_CHANGED").apply {
            putExtra("extra_device_status", "disconnected")
            putExtra("extra_battery_level", 0) // 断开连接时电池电量为0
            setPackage(context.packageName)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.sendBroadcast(statusIntent, null)
        } else {
            context.sendBroadcast(statusIntent)
        }
        // 断开连接后将设备状态更新为连接中
        Handler(Looper.getMainLooper()).post {
            DeviceConnectHelper.deviceStatusListener?.onStatusChanged(
                DeviceConnectionStatus.CONNECTING,
                0
            )
        }
    }


}
