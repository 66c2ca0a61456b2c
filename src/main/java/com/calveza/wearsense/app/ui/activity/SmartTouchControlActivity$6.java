/*
 * Hands the ring's short-video mode to the activity on whatever thread calls result. Only the
 * finishing step is posted to the UI thread, as MultiTargetTask case 6.
 */
package com.calveza.wearsense.app.ui.activity;

import com.obdevex.ringsdk.callback.ICallback;

/**
 * 设备短视频模式回调：按设备模式勾选快滑/慢滑，再在主线程结束页面初始化
 */
final class SmartTouchControlActivity$6 implements ICallback {
    final SmartTouchControlActivity activity;

    SmartTouchControlActivity$6(SmartTouchControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void result(int mode) {
        activity.applyDeviceVideoMode(mode);
        activity.runOnUiThread(new MultiTargetTask(6, this));
    }

    /**
     * Static way back in for the posted MultiTargetTask; it only forwards to the activity's
     * finishVideoModeSync.
     */
    static void finishVideoModeSync(SmartTouchControlActivity$6 callback) {
        callback.activity.finishVideoModeSync();
    }
}
