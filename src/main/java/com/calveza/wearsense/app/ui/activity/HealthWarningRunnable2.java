/*
 * Wraps one of two static ActivityHealthWarning calls that clear the status bar colour into a
 * Runnable. Id 0 runs the plain call and every other id the one named delayed; this class adds no
 * delay of its own.
 */
package com.calveza.wearsense.app.ui.activity;

public final class HealthWarningRunnable2 implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final ActivityHealthWarning activity;

    public HealthWarningRunnable2(ActivityHealthWarning activityHealthWarning, int actionId) {
        this.actionId = actionId;
        this.activity = activityHealthWarning;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                ActivityHealthWarning.clearStatusBarColor(this.activity);
                return;
            default:
                ActivityHealthWarning.clearStatusBarColorDelayed(this.activity);
                return;
        }
    }
}
