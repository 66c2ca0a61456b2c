/*
 * Wraps one of two static EmotionSettingActivity calls that make the status bar transparent. Id 0
 * runs the variant named for API 30 and later, and every other id runs the legacy one. Nothing
 * here checks the platform level, so the id given decides.
 */
package com.calveza.wearsense.app.ui.activity;

public final class EmotionSettingRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final EmotionSettingActivity activity;

    public EmotionSettingRunnable(EmotionSettingActivity emotionSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = emotionSettingActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                EmotionSettingActivity.setTransparentStatusBarPost30(this.activity);
                return;
            default:
                EmotionSettingActivity.setTransparentStatusBarLegacy(this.activity);
                return;
        }
    }
}
