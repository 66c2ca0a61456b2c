/*
 * Wraps one of two static MenstrualPeriodStartActivity status-bar calls as a Runnable. Here id 0
 * selects the legacy variant and any other id the newer one, the reverse of
 * MenstrualWelcomeRunnable, so the ids do not carry the same meaning across these classes.
 */
package com.calveza.wearsense.app.ui.activity;

public final class MenstrualPeriodStartRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final MenstrualPeriodStartActivity activity;

    public MenstrualPeriodStartRunnable(MenstrualPeriodStartActivity menstrualPeriodStartActivity, int actionId) {
        this.actionId = actionId;
        this.activity = menstrualPeriodStartActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                MenstrualPeriodStartActivity.setStatusBarTransparentOnPostLegacy(this.activity);
                return;
            default:
                MenstrualPeriodStartActivity.setStatusBarTransparentOnPost(this.activity);
                return;
        }
    }
}
