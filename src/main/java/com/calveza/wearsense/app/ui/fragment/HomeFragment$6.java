package com.calveza.wearsense.app.ui.fragment;

import android.util.Log;

import com.obdevex.ringsdk.be.DeviceConfig;
import com.obdevex.ringsdk.callback.DeviceConfigCallback;

/**
 * 设备配置回调
 * Device config callback: saves the received config and refreshes the UI
 */
class HomeFragment$6 implements DeviceConfigCallback {
    /**
     * The fragment this callback was created for. The save and the refresh both run against it.
     */
    final HomeFragment fragment;

    public HomeFragment$6(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logs the received config and handles it on the UI thread.
     *
     * @param deviceConfig the config reported by the device
     */
    @Override
    public void deviceConfig(DeviceConfig deviceConfig) {
        Log.d("HomeFragment", "deviceConfig: " + deviceConfig);

        // The save and the card refresh both go through the fragment, so they are posted to the UI
        // thread. requireActivity() throws IllegalStateException if the fragment is no longer
        // attached when the config arrives.
        fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onDeviceConfigReceived(deviceConfig);
            }
        });
    }

    /**
     * Handle received DeviceConfig
     * @param deviceConfig the config reported by the device
     */
    private void onDeviceConfigReceived(DeviceConfig deviceConfig) {
        HomeFragment.saveDeviceConfig(this.fragment, deviceConfig);

        // Refresh card display order based on new config
        HomeFragment.refreshCardDisplayOrder(this.fragment);

        Log.d("HomeFragment", "DeviceConfig已保存并更新UI，moodMonitoring: " + deviceConfig.getMoodMonitoring());
    }
}
