/*
 * Wraps one of two static ActivityDataActivity status-bar colour calls in a Runnable, so it can go
 * to anything that takes one. Id 0 runs the early variant and every other id runs the late one.
 */
package com.calveza.wearsense.app.ui.activity;

public final class ActivityDataRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final ActivityDataActivity activity;

    public ActivityDataRunnable(ActivityDataActivity activityDataActivity, int actionId) {
        this.actionId = actionId;
        this.activity = activityDataActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                ActivityDataActivity.delegateSetStatusBarColorEarly(this.activity);
                return;
            default:
                ActivityDataActivity.delegateSetStatusBarColorLate(this.activity);
                return;
        }
    }
}
