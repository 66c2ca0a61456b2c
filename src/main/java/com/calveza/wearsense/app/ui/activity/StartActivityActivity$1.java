/*
 * Forwards the app's own device-connected and device-disconnected broadcasts to the workout
 * screen. onReceive logs every action, then posts a StartActivityInnerTask to the UI thread: case
 * 0 for connected, case 1 for disconnected. The task comes back in through one of the two static
 * entry points, which reach the activity's handlers.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * StartActivityActivity's watch on the ring's link: a disconnect pauses the workout on screen, a
 * reconnect carries it on.
 */
final class StartActivityActivity$1 extends BroadcastReceiver {
    final StartActivityActivity activity;

    StartActivityActivity$1(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry points of StartActivityInnerTask.
    static void runPostedAction(StartActivityActivity$1 receiver) {
        receiver.activity.handleConnectedOnUi();
    }

    static void runPostedFollowUp(StartActivityActivity$1 receiver) {
        receiver.activity.handleDisconnectedOnUi();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than the two compared below is logged and then dropped.
        String action = intent.getAction();
        Log.d("StartActivityActivity", "收到广播: " + action);

        if ("com.calveza.wearsense.ACTION_DEVICE_CONNECTED".equals(action)) {
            Log.d("StartActivityActivity", "收到设备连接广播");
            // The receiver passes itself to the task, and the task reaches the activity through
            // that receiver.
            activity.runOnUiThread(new StartActivityInnerTask(this, 0));
        } else if ("com.calveza.wearsense.ACTION_DEVICE_DISCONNECTED".equals(action)) {
            Log.e("StartActivityActivity", "蓝牙回调已断开连接");
            activity.runOnUiThread(new StartActivityInnerTask(this, 1));
        }
    }
}
