/*
 * Forwards DeviceConnectHelper's events to ConnectingActivity. A connect runs the activity's
 * onConnected on the UI thread. An error is logged with its state and handed to the UI thread as a
 * MultiTargetTask. A disconnect is only logged.
 */
package com.calveza.wearsense.app.ui.activity;

import android.util.Log;

import com.calveza.wearsense.app.utils.DeviceConnectHelper;

/**
 * ConnectingActivity's connection listener. DeviceConnectHelper may call it off the UI thread, so
 * each event is handed to the UI thread before the screen changes.
 */
final class ConnectingActivity$2 implements DeviceConnectHelper.ExternalConnectListener {
    /**
     * Holds the activity for as long as DeviceConnectHelper keeps this listener. The activity
     * clears the registration in onDestroy.
     */
    final ConnectingActivity activity;

    ConnectingActivity$2(ConnectingActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void invokeConnectFailed(ConnectingActivity$2 listener) {
        listener.activity.onConnectFailed();
    }

    @Override
    public void onConnected() {
        activity.runOnUiThread(activity::onConnected);
    }

    @Override
    public void onConnectError(Throwable throwable, int state) {
        Log.d("ConnectingActivity", "onConnectError: " + throwable.getMessage() + ", state: " + state);
        activity.runOnUiThread(new MultiTargetTask(1, this));
    }

    @Override
    public void onDisconnected() {
        // Nothing on screen changes here, so a drop after a connect neither shows the failure
        // block nor stops the pending move to AllowDoneActivity.
        Log.d("ConnectingActivity", "onDisconnected");
    }
}
