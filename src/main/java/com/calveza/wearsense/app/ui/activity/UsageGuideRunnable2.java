/*
 * Wraps one of two static ActivityUsageGuide calls that make the status bar transparent as a
 * Runnable. Id 0 runs the first call and any other id the second. The activity is carried along
 * because both handlers are static.
 */
package com.calveza.wearsense.app.ui.activity;

public final class UsageGuideRunnable2 implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final ActivityUsageGuide activity;

    public UsageGuideRunnable2(ActivityUsageGuide activityUsageGuide, int actionId) {
        this.actionId = actionId;
        this.activity = activityUsageGuide;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                ActivityUsageGuide.makeStatusBarTransparent(this.activity);
                return;
            default:
                ActivityUsageGuide.makeStatusBarTransparentAgain(this.activity);
                return;
        }
    }
}
