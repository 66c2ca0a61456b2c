/*
 * Handles the unbind confirmation dialog: the right button sends a device setting and starts a
 * background thread, and the delayed step waits five seconds, closes the activity and clears the
 * saved connection preferences.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;

import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

class DebuggingUnbindListener implements TwoButtonDialog.OnClickListener {
    final DebuggingActivity activity;

    public DebuggingUnbindListener(DebuggingActivity activity) {
        this.activity = activity;
    }

    public static void invokeDelayedUnbind(DebuggingUnbindListener listener) {
        listener.delayedUnbind();
    }

    @Override
    public void onRightClick(Dialog dialog) {
        // The device setting is sent before the thread starts, so it does not wait for the delay.
        DeviceConnectHelper.deviceSet(2);
        new Thread(new MultiTargetTask(3, this)).start();
    }

    private void delayedUnbind() {
        try {
            // Blocks for five seconds, so it must run off the main thread.
            Thread.sleep(5000);
            this.activity.finish();
            SharedPreferencesUtil.putBoolean(this.activity, "is_connect_bluetoothConnect", false);
            SharedPreferencesUtil.putString(this.activity, "last_device_name", "");
            SharedPreferencesUtil.putString(this.activity, "last_device_mac", "");
            SharedPreferencesUtil.putBoolean(this.activity, "is_first_device_connection", true);
        } catch (InterruptedException e) {
            // If interrupted, the preferences are left unchanged and the error is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onLeftClick(Dialog dialog) {
    }
}
