/*
 * Asks the system to remove a device's Bluetooth bond by calling removeBond through reflection,
 * and reports the outcome only through the log and a boolean.
 */
package com.calveza.wearsense.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

public class BluetoothUnpairUtil {
    private static final String TAG = "BluetoothUnpairUtil";
    public static boolean unpairDevice(Context context, String macAddress) {
        if (macAddress == null || macAddress.isEmpty()) {
            Log.w(TAG, "MAC地址不能为空");
            return false;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            Log.e(TAG, "设备不支持蓝牙");
            return false;
        }

        try {
            // An address rejected by getRemoteDevice throws IllegalArgumentException, which is
            // caught below and returned as false.
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(macAddress);
            if (device == null) {
                Log.w(TAG, "未找到指定设备: " + macAddress);
                return false;
            }

            // 取消配对
            Boolean result = (Boolean) BluetoothDevice.class
                    .getMethod("removeBond")
                    .invoke(device);

            // The returned Boolean is unboxed here. A null return would throw
            // NullPointerException, which the catch turns into false.
            if (result) {
                Log.d(TAG, "成功发起取消配对请求: " + macAddress);
                return true;
            } else {
                Log.w(TAG, "取消配对请求失败: " + macAddress);
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "取消配对时发生错误: " + macAddress, e);
            return false;
        }
    }
}
