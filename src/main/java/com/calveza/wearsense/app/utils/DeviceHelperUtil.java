/*
 * Answers two Bluetooth questions: whether the phone's adapter is switched on, and whether the
 * radio is on while DeviceManager reports no connection. The Context-taking check asks the
 * BluetoothManager system service first and falls back to the default adapter, while the
 * no-argument overload uses only the default adapter. isDeviceConnecting builds on the Context
 * check and then reads the DeviceManager singleton. Every missing adapter or thrown exception is
 * logged and reported as false rather than propagated.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.util.Log;

import com.obdevex.ringsdk.be.DeviceManager;

/**
 * 设备助手工具类
 * 提供设备连接状态相关的工具方法
 */
public class DeviceHelperUtil {
    private static final String TAG = "DeviceHelperUtil";

    /**
     * 检查蓝牙是否已开启
     * @param context Android上下文
     * @return true表示蓝牙已开启，false表示未开启
     */
    public static boolean isBluetoothEnabled(Context context) {
        // Both outer catches end in false, a SecurityException from missing Bluetooth permission
        // as well as any other exception, so callers cannot tell "off" from "could not check".
        try {
            // 方法1：通过Context获取BluetoothManager
            if (context != null) {
                // This inner try lets a failure on the system-service path fall through to the
                // default-adapter path instead of returning false at once.
                try {
                    android.bluetooth.BluetoothManager bluetoothManager = 
                            (android.bluetooth.BluetoothManager) context.getSystemService(android.content.Context.BLUETOOTH_SERVICE);
                    if (bluetoothManager != null) {
                        android.bluetooth.BluetoothAdapter adapter = bluetoothManager.getAdapter();
                        if (adapter != null) {
                            boolean enabled = adapter.isEnabled();
                            Log.d(TAG, "通过BluetoothManager检查蓝牙状态: " + enabled);
                            return enabled;
                        }
                    }
                } catch (Exception e) {
                    Log.w(TAG, "通过BluetoothManager检查蓝牙状态失败: " + e.getMessage());
                }
            }
            
            // 方法2：使用默认的BluetoothAdapter（作为后备方案）
            android.bluetooth.BluetoothAdapter bluetoothAdapter = 
                    android.bluetooth.BluetoothAdapter.getDefaultAdapter();
            // Reached when context is null, the service or its adapter is null, or the first path
            // threw; a null adapter here is taken as no Bluetooth hardware.
            if (bluetoothAdapter != null) {
                boolean enabled = bluetoothAdapter.isEnabled();
                Log.d(TAG, "通过BluetoothAdapter.getDefaultAdapter()检查蓝牙状态: " + enabled);
                return enabled;
            }
            
            Log.w(TAG, "BluetoothAdapter为null，设备可能不支持蓝牙");
            return false;
        } catch (SecurityException e) {
            Log.e(TAG, "检查蓝牙状态时权限不足: " + e.getMessage());
            return false;
        } catch (Exception e) {
            Log.e(TAG, "检查蓝牙状态时发生异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * 检查设备是否正在连接
     * 需要同时满足：1. 蓝牙已开启 2. 设备未连接
     * @return true表示设备正在连接，false表示不在连接中
     */
    public static boolean isDeviceConnecting(Context context) {
        try {
            // 1. 首先检查蓝牙是否已开启
            boolean bluetoothEnabled = isBluetoothEnabled(context);
            // An off radio returns before DeviceManager is read, so it is never reported as
            // connecting.
            if (!bluetoothEnabled) {
                // 蓝牙未开启，不在连接中
                Log.d(TAG, "isDeviceConnecting: 蓝牙未开启，不在连接中状态");
                return false;
            }
            
            // 2. 蓝牙已开启，检查设备是否已连接
            boolean isConnected = DeviceManager.INSTANCE.isConnect();
            // 是否连接中 = 蓝牙已开启 && 设备未连接
            boolean isConnecting = !isConnected;
            Log.d(TAG, "isDeviceConnecting: 蓝牙已开启, 设备连接状态=" + isConnected + ", 是否连接中=" + isConnecting);
            return isConnecting;
        } catch (Exception e) {
            // An exception from DeviceManager also yields false, the same answer as "not
            // connecting".
            Log.e(TAG, "检查设备连接状态时发生异常: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * 静态检查蓝牙是否已开启（无需Context，使用默认适配器）
     * @return true表示蓝牙已开启，false表示未开启
     */
    public static boolean isBluetoothEnabled() {
        // Same lookup as the fallback path of isBluetoothEnabled(Context), for callers that have
        // no Context.
        try {
            android.bluetooth.BluetoothAdapter bluetoothAdapter = 
                    android.bluetooth.BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                boolean enabled = bluetoothAdapter.isEnabled();
                Log.d(TAG, "检查蓝牙状态（无Context）: " + enabled);
                return enabled;
            }
            Log.w(TAG, "BluetoothAdapter为null，设备可能不支持蓝牙");
            return false;
        } catch (SecurityException e) {
            Log.e(TAG, "检查蓝牙状态时权限不足: " + e.getMessage());
            return false;
        } catch (Exception e) {
            Log.e(TAG, "检查蓝牙状态时发生异常: " + e.getMessage());
            return false;
        }
    }
}
