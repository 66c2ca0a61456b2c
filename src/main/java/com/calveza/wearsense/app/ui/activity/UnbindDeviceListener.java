/*
 * Handles the unbind confirm dialog. On confirm, it sends command 2 through DeviceConnectHelper,
 * shows an unbinding loader and clears the same stored binding keys as factory reset. A worker
 * thread then waits five seconds, dismisses the loader and finishes the activity.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.LoadingDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

class UnbindDeviceListener implements TwoButtonDialog.OnClickListener {

    final DeviceInFormationActivity activity;

    public UnbindDeviceListener(DeviceInFormationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        // Left button (usually cancel) clicked
    }

    @Override
    public void onRightClick(Dialog dialog) {
        // Right button (usually confirm) clicked
        DeviceConnectHelper.deviceSet(2); // 调用设备解绑方法
        activity.loadingDialog2 = new LoadingDialog(activity);
        activity.loadingDialog2.setMessage(activity.getResources().getString(R.string.unbinding));
        activity.loadingDialog2 .show();
        // These are the same keys and values the factory reset listener writes, so both leave
        // preferences in the same state with no device bound.
        SharedPreferencesUtil.putBoolean(activity, "is_connect_bluetoothConnect", false);
        SharedPreferencesUtil.putBoolean(activity, "is_connected_sdk", false);
        SharedPreferencesUtil.putString(activity, "last_device_name", "");
        SharedPreferencesUtil.putString(activity, "last_device_mac", "");
        SharedPreferencesUtil.putString(activity, "modelName", "");
        SharedPreferencesUtil.putString(activity, "brandName", "");
        SharedPreferencesUtil.putString(activity, "fwmVersion", "");
        SharedPreferencesUtil.putBoolean(activity, "is_first_device_connection", true);
        // The wait runs off the main thread, so the loader can show and the screen stays
        // responsive during the five seconds.
        new Thread(this::runUnbind).start();
    }


    /**
     * Lets MultiTargetTask (its case 4) run the wait on its own thread.
     */
    static void runUnbind(UnbindDeviceListener listener) {
        listener.runUnbind();
    }

    private void runUnbind() {
        try {
            // 等待5秒
            Thread.sleep(5000);
            // Unlike factory reset, no unpair call follows, so the system Bluetooth bond is kept.
            activity.loadingDialog2.dismiss();
            activity.finish();
        } catch (InterruptedException e) {
            // An interrupt is rethrown as unchecked, which skips the dismiss and the finish.
            throw new RuntimeException(e);
        }
    }

}
