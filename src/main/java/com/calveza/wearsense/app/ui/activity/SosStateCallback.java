/*
 * Receives the device's SOS state and applies it to SOSActivity's switch without writing it back.
 * result raises the activity's restoring flag, dismisses its loading dialog and posts the update
 * to the UI thread, where updateSwitch sets the switch and clears the flag.
 */
package com.calveza.wearsense.app.ui.activity;

import com.obdevex.ringsdk.callback.ICallback;

import app.util.StringHelpers;

class SosStateCallback implements ICallback {
    final SOSActivity activity;

    public SosStateCallback(SOSActivity sOSActivity) {
        this.activity = sOSActivity;
    }

    public static void applyState(SosStateCallback callback, int state) {
        callback.updateSwitch(state);
    }

    private void updateSwitch(int state) {
        // Only 0 and 1 move the switch; any other state leaves it as it was, but the flag is still
        // cleared.
        switch (state) {
            case 0: // 关闭
                SOSActivity.getCustomSwitch(this.activity).setChecked(false);
                break;

            case 1: // 开启
                SOSActivity.getCustomSwitch(this.activity).setChecked(true);
                break;
        }
        SOSActivity.setRestoringState(this.activity, false);
    }

    @Override
    public void result(int state) {
        StringHelpers.logDebugInt("SOS 状态获取成功: state=", state, "DeviceConnectHelper");
        SOSActivity.setRestoringState(this.activity, true);
        SOSActivity.getLoadingDialog(this.activity).dismiss();
        this.activity.runOnUiThread(new ViewActionRunnable(this, state, 2));
    }
}
