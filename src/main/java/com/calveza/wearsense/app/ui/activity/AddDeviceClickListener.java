/*
 * Forwards a view click to one of two static handlers of AddDeviceActivity, passing the activity
 * it holds, so one listener class serves two buttons.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Routes clicks to AddDeviceActivity according to the mode.
 */
public final class AddDeviceClickListener implements View.OnClickListener {
    public final int mode;
    public final AddDeviceActivity activity;

    public AddDeviceClickListener(AddDeviceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 reaches onAddRingClick; any other value goes to onBackClick.
        if (mode == 0) {
            AddDeviceActivity.onAddRingClick(activity, v);
        } else {
            AddDeviceActivity.onBackClick(activity, v);
        }
    }
}
