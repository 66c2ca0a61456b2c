/*
 * Turns the device-status broadcast into the Devices tab's status line and battery level.
 * onReceive reads the status string and the battery extra. It maps the string onto a
 * DeviceConnectionStatus and sets the fragment's isGetInformation flag on the receiving thread.
 * Then it hands both values to updateDeviceStatus, posted when the fragment has an activity and
 * called directly otherwise.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 设备状态广播接收器：把 ConnectCallback 发出的状态和电量显示到设备页
 * (the UI update is posted as DevicesActionRunnable's case 0, which calls applyConnectionStatus)
 */
final class DevicesFragment$1 extends BroadcastReceiver {
    final DevicesFragment fragment;

    DevicesFragment$1(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only ACTION_DEVICE_STATUS_CHANGED is read; every other action falls through without
        // effect.
        if ("com.calveza.wearsense.ACTION_DEVICE_STATUS_CHANGED".equals(intent.getAction())) {
            String statusStr = intent.getStringExtra("extra_device_status");
            // A missing battery extra reads as 0.
            int battery = intent.getIntExtra("extra_battery_level", 0);

            Log.d("DeviceFragment", "收到广播 - 设备状态变更: " + statusStr + ", 电量: " + battery);

            // A broadcast without a status string is ignored entirely and the UI does not
            // change.
            if (statusStr != null) {
                // 未识别的状态及断开连接时按 CONNECTING 处理
                DeviceConnectionStatus status = DeviceConnectionStatus.CONNECTING;

                // "disconnected" clears isGetInformation, while an unknown string leaves the
                // flag as it was; both show CONNECTING. For example, "charging" shows CHARGING
                // and sets the flag.
                switch (statusStr) {
                    // The string switch compares case-sensitively, so "Connected" counts as
                    // unknown. Example: "bluetooth_off" with battery 45 shows BLUETOOTH_OFF at 45
                    // and clears isGetInformation.
                    case "connected":
                        status = DeviceConnectionStatus.CONNECTED;
                        fragment.isGetInformation = true;
                        break;
                    case "connecting":
                        status = DeviceConnectionStatus.CONNECTING;
                        fragment.isGetInformation = false;
                        break;
                    case "charging":
                        status = DeviceConnectionStatus.CHARGING;
                        fragment.isGetInformation = true;
                        break;
                    case "bluetooth_off":
                        status = DeviceConnectionStatus.BLUETOOTH_OFF;
                        fragment.isGetInformation = false;
                        break;
                    case "disconnected":
                        fragment.isGetInformation = false;
                        break;
                }

                // 切回主线程更新UI
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new DevicesActionRunnable(this, battery, 0, status));
                } else if (fragment.tvStatus != null) {
                    fragment.updateDeviceStatus(status, battery);
                }
            }
        }
    }

    /**
     * Logs before it updates, so the posted path writes a second log line that the direct call
     * skips.
     */
    static void applyConnectionStatus(DevicesFragment$1 receiver, DeviceConnectionStatus status, int battery) {
        Log.d("DeviceFragment", "广播更新UI - 状态: " + status + ", 电量: " + battery);
        receiver.fragment.updateDeviceStatus(status, battery);
    }
}
