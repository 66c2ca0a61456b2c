/*
 * Receives the ring SDK's firmware-update results, which may arrive off the UI thread, and wraps
 * each one in a task for runOnUiThread. A failure code or a progress value travels inside its task
 * to the activity's failure or progress display. A success moves the screen to its success state.
 * Both result buttons simply close the screen.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

import com.obdevex.ringsdk.callback.DeviceOtaResultCallback;

/**
 * 固件升级结果回调：失败、进度、成功都切回主线程更新升级界面
 */
final class FirmwareUpdateActivity$2 implements DeviceOtaResultCallback {
    final FirmwareUpdateActivity activity;

    FirmwareUpdateActivity$2(FirmwareUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int code) {
        // The int is copied into the task when the task is made, so each event keeps its own value
        // even if several are queued before the UI thread runs them.
        activity.runOnUiThread(new FirmwareUpdateIndexRunnable(this, code, 0));
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new FirmwareUpdateIndexRunnable(this, progress, 1));
    }

    @Override
    public void onSuccess() {
        // Success posts a FirmwareUpdateRunnable built on the activity itself, not on this
        // callback.
        activity.runOnUiThread(new FirmwareUpdateRunnable(activity, 1));
    }

    static void runOnFailUi(FirmwareUpdateActivity$2 callback, int code) {
        callback.activity.showFailureVersionState(code);
    }

    static void runOnProgressUi(FirmwareUpdateActivity$2 callback, int progress) {
        callback.activity.showOtaProgress(progress);
    }

    static void runOnSuccessUi(FirmwareUpdateActivity$2 callback) {
        callback.activity.showSuccessVersionState();
    }

    static void runOnSuccessClick(FirmwareUpdateActivity$2 callback, View view) {
        callback.activity.finish();
    }

    /**
     * A failed update also just closes the screen. Nothing here starts the update again.
     */
    static void runOnFailClick(FirmwareUpdateActivity$2 callback, View view) {
        callback.activity.finish();
    }
}
