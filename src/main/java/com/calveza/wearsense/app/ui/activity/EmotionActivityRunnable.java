/*
 * Packs one of two static EmotionActivity status-bar calls into a Runnable. Id 0 runs the setup
 * call and every other id makes the status bar transparent. The activity is carried along because
 * both handlers are static.
 */
package com.calveza.wearsense.app.ui.activity;

public final class EmotionActivityRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final EmotionActivity activity;

    public EmotionActivityRunnable(EmotionActivity emotionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = emotionActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                EmotionActivity.runStatusBarSetup(this.activity);
                return;
            default:
                EmotionActivity.setStatusBarTransparent(this.activity);
                return;
        }
    }
}
