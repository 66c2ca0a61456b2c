/*
 * Sends a click to static handlers of AddDeviceActivity, EmotionActivity or FeedbackActivity,
 * picked by mode; no activity reference is held.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Routes clicks to static handlers of several activities according to the mode.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;

    public DispatchClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 to 2 are matched exactly, and any other value goes to
        // FeedbackActivity.ignoreClick.
        switch (mode) {
            case 0: AddDeviceActivity.onNoDevicesClick(v); break;
            case 1: EmotionActivity.onChartTouched(v); break;
            case 2: EmotionActivity.handleChartTouch(v); break;
            default: FeedbackActivity.ignoreClick(v); break;
        }
    }
}
