/*
 * Handles the restart confirm dialog. On confirm, it marks the activity as restarting, shows the
 * card as connecting, sends command 4 through DeviceConnectHelper, opens a loading dialog and
 * starts a worker thread. runRestartSequence waits five seconds, posts the success tip, then
 * dismisses the loader and clears isRestarting. The static bridges give DeviceInFormationInnerTask
 * access to both private steps.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.LoadingDialog;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.ui.fragment.DeviceConnectionStatus;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

class RestartDeviceListener implements TwoButtonDialog.OnClickListener {

    final DeviceInFormationActivity activity;

    public RestartDeviceListener(DeviceInFormationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        // Left button (usually cancel) clicked
    }

    @Override
    public void onRightClick(Dialog dialog) {
        // Right button (usually confirm) clicked
        activity.isRestarting = true; // 设置重启状态
        // isRestarting is set first, so status updates that arrive while the command is going out
        // are also held at connecting.
        activity.updateDeviceStatus(DeviceConnectionStatus.CONNECTING,0);
        DeviceConnectHelper.deviceSet(4); // 调用设备重启方法
        activity.loadingDialog = new LoadingDialog(activity);
        activity.loadingDialog.show();
        new Thread(new DeviceInFormationInnerTask(this, 1)).start();
    }


    private void runRestartSequence() {
        try {
            // 等待5秒
            Thread.sleep(5000);
            // An interrupt skips the success tip but still dismisses the loader and clears the
            // flag below.
            activity.runOnUiThread(new DeviceInFormationInnerTask(this, 0));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        
        // 隐藏对话框并重置状态
        activity.runOnUiThread(activity.loadingDialog::dismiss);
        // Cleared from the worker thread whether or not the wait finished, so later updates show
        // the real state again; the connect callbacks in the activity may clear it sooner.
        activity.isRestarting = false;
    }

    /**
     * These static bridges let DeviceInFormationInnerTask reach the private steps above and below.
     */
    static void runRestartSequence(RestartDeviceListener listener) {
        listener.runRestartSequence();
    }

    static void showRestartSuccessTips(RestartDeviceListener listener) {
        listener.showRestartSuccessTips();
    }

    /**
     * A single-button tip; its listener ignores both actions, so closing it only closes it.
     */
    private void showRestartSuccessTips() {
        // 显示重启成功提示对话框
        new TipsDialog(activity,
                activity.getResources().getString(R.string.restart_success),
                new RestartTipsListener(this)
        ).singleButtonMode((activity.getResources().getString(R.string.Got_it)), R.color.restart_cancel_color).show();
    }



}
