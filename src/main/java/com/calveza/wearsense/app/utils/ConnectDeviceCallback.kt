/*
 * Handles the permission result before a connect. When every permission is granted, it stores the
 * MAC in SaveInfo and then either disconnects a connected device or registers the shared callback
 * and connects. Otherwise it shows a denial toast.
 */
package com.calveza.wearsense.app.utils

import android.util.Log

import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.context
import com.calveza.wearsense.app.R
import permission.PermissionCallback

/**
 * 连接设备的权限回调：权限授予后连接设备，已连接时先断开。
 */
internal class ConnectDeviceCallback(private val macAddress: String?) : PermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            // Stored even when null (as "") or empty, although no connect happens then.
            SaveInfo.mac = macAddress ?: ""
            if (!macAddress.isNullOrEmpty()) {
                // When a device is already connected, this call only disconnects and removes the
                // callback on success. No new connection is started.
                if (DeviceManager.isConnect()) {
                    ServiceSdkCommandV2.disconnect { r ->
                        if (r) {
                            ServiceSdkCommandV2.removeCallback(DeviceConnectHelper.connectCallback)
                        }
                    }
                } else {
                    // Registered before connect so that the connection events reach
                    // DeviceConnectHelper.connectCallback.
                    ServiceSdkCommandV2.addCallback(DeviceConnectHelper.connectCallback)
                    ServiceSdkCommandV2.connect(macAddress)
                }
            }

        } else {
            CustomToast.show(
                context, context.resources.getString(
                    R.string.str_permission_denied
                )
            )
        }

    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // 权限被拒绝
        Log.e("DeviceConnectHelper", "connectDevice: 权限被拒绝 $permissions")

    }
}
