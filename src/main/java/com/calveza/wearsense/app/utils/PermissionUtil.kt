/*
 * Answers permission and location questions before scanning. Bluetooth runtime permissions are
 * checked only from Android 12 on, searching also needs fine location, and isOpenLocation reads
 * the system location mode.
 */
package com.calveza.wearsense.app.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.brinobex.product.ext.hasPermission
import com.brinobex.product.ext.log
import androidx.core.content.ContextCompat

object PermissionUtil {

    /**
     * 检测蓝牙权限是否开启
     */
    @JvmStatic
    fun checkBluetoothPermission(context: Context): Boolean {
        // Android 11及以下不检查这些蓝牙权限
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // API 30 and lower have no BLUETOOTH_SCAN, CONNECT or ADVERTISE runtime permissions,
            // so these checks pass.
            return true
        }
        // 这个权限用于发起设备发现（搜索周围设备）
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        // 这个权限用于连接蓝牙设备
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        // 这个权限用于让设备可被周围的其他蓝牙设备发现
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_ADVERTISE
            ) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return true
    }




    /**
     * 是否有搜索设备权限
     */
    @JvmStatic
    fun hasBeSearchPermission(activity: Activity): Boolean {
        // && short-circuits, so the Bluetooth checks run only when fine location is granted.
        return hasPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        )
                && checkBluetoothPermission(activity)
    }

    /**
     * 判断GPS是否开启
     */
    @JvmStatic
    fun isOpenLocation(context: Context): Boolean {
        return try {
            var locationMode: Int
            // The result is true exactly when the mode is anything other than LOCATION_MODE_OFF.
            if (Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE
                ).also { locationMode = it } != Settings.Secure.LOCATION_MODE_OFF
            ) {
                locationMode != Settings.Secure.LOCATION_MODE_OFF
            } else {
                false
            }
        } catch (t: Throwable) {
            t.log()
            false
        }
    }
}
