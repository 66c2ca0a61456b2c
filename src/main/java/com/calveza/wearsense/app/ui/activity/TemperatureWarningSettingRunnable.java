/*
 * Wraps one of two static TemperatureWarningSettingActivity status-bar calls in a Runnable. Id 0
 * runs the non-legacy transparent call and any other id the legacy one. The class checks no
 * platform version, so the id passed in decides.
 */
package com.calveza.wearsense.app.ui.activity;

public final class TemperatureWarningSettingRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final TemperatureWarningSettingActivity activity;

    public TemperatureWarningSettingRunnable(TemperatureWarningSettingActivity temperatureWarningSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = temperatureWarningSettingActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                TemperatureWarningSettingActivity.setStatusBarTransparentOnPost(this.activity);
                return;
            default:
                TemperatureWarningSettingActivity.setStatusBarTransparentOnPostLegacy(this.activity);
                return;
        }
    }
}
