/*
 * Passes the status and battery from DeviceConnectHelper's listener through to updateDeviceStatus
 * without change. Unlike DevicesFragment$1 it maps no strings and leaves isGetInformation alone.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.util.Log;

import com.calveza.wearsense.app.utils.DeviceConnectHelper;

/**
 * 设备状态监听：DeviceConnectHelper 报告的状态和电量在主线程显示到设备页
 * (the UI update is posted as DevicesActionRunnable's case 1, which calls applyConnectionStatus)
 */
final class DevicesFragment$2 implements DeviceConnectHelper.DeviceStatusListener {
    final DevicesFragment fragment;

    DevicesFragment$2(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(DeviceConnectionStatus status, int battery) {
        Log.d("DeviceFragment", "设备状态变化" + status + " " + battery);
        // While the fragment has no activity, a report is only logged and then lost; nothing
        // queues it or tries it again.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DevicesActionRunnable(this, battery, 1, status));
        }
    }

    static void applyConnectionStatus(DevicesFragment$2 listener, DeviceConnectionStatus status, int battery) {
        listener.fragment.updateDeviceStatus(status, battery);
    }
}
