/*
 * Wraps one of two static MenstrualWelcomeActivity calls that make the status bar transparent. Id
 * 0 runs the non-legacy call and any other id the legacy one, the reverse of
 * MenstrualPeriodStartRunnable's mapping.
 */
package com.calveza.wearsense.app.ui.activity;

public final class MenstrualWelcomeRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final MenstrualWelcomeActivity activity;

    public MenstrualWelcomeRunnable(MenstrualWelcomeActivity menstrualWelcomeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = menstrualWelcomeActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                MenstrualWelcomeActivity.setStatusBarTransparentOnPost(this.activity);
                return;
            default:
                MenstrualWelcomeActivity.setStatusBarTransparentOnPostLegacy(this.activity);
                return;
        }
    }
}
