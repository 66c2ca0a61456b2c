/*
 * Handles the factory reset confirm dialog. On confirm, it sends command 1 through
 * DeviceConnectHelper, shows a restoring loader and clears every stored binding key. A worker
 * thread then waits five seconds, dismisses the loader, finishes the activity and removes the
 * system Bluetooth bond when a MAC was captured.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.LoadingDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.BluetoothUnpairUtil;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

class RestoreFactoryListener implements TwoButtonDialog.OnClickListener {

    final DeviceInFormationActivity activity;
    /**
     * The MAC read when the activity was created; it may be an empty string.
     */
    final String lastDeviceMac;

    public RestoreFactoryListener(DeviceInFormationActivity activity, String lastDeviceMac) {
        this.activity = activity;
        this.lastDeviceMac = lastDeviceMac;
    }

    @Override
    public void onLeftClick(Dialog dialog) {
    }

    @Override
    public void onRightClick(Dialog dialog) {
        DeviceConnectHelper.deviceSet(1);// 调用恢复出厂设置方法
        activity.loadingDialog2 = new LoadingDialog(activity);
        activity.loadingDialog2.setMessage(activity.getResources().getString(R.string.restoring));
        activity.loadingDialog2 .show();
        // The binding keys are cleared right away, before the wait, so anything that reads them
        // sees no bound device while the loader is still showing; the first-connection flag is set
        // back to true.
        SharedPreferencesUtil.putBoolean(activity, "is_connect_bluetoothConnect", false);
        SharedPreferencesUtil.putBoolean(activity, "is_connected_sdk", false);
        SharedPreferencesUtil.putString(activity, "last_device_name", "");
        SharedPreferencesUtil.putString(activity, "last_device_mac", "");
        SharedPreferencesUtil.putString(activity, "modelName", "");
        SharedPreferencesUtil.putString(activity, "brandName", "");
        SharedPreferencesUtil.putString(activity, "fwmVersion", "");
        SharedPreferencesUtil.putBoolean(activity, "is_first_device_connection", true);
        new Thread(() -> runRestoreFactory(lastDeviceMac)).start();

    }

    /**
     * Lets ActivityActionRunnable (its case 2) run the wait on its own thread.
     */
    static void runRestoreFactory(RestoreFactoryListener listener, String lastDeviceMac) {
        listener.runRestoreFactory(lastDeviceMac);
    }

    private void runRestoreFactory(String lastDeviceMac) {
        try {
            // 等待5秒
            Thread.sleep(5000);
            activity.loadingDialog2.dismiss();
            activity.finish();
            // An empty MAC skips the unpair step; finish only schedules the activity's end, so the
            // activity can still be passed as the context here.
            if (!lastDeviceMac.equals("")) {
                BluetoothUnpairUtil.unpairDevice(activity, lastDeviceMac);
            }
                return;
        } catch (InterruptedException e) {
            // An interrupt is rethrown as unchecked, which skips the dismiss, the finish and the
            // unpair.
            throw new RuntimeException(e);
        }
    }

}
