/*
 * Wraps one ApplicationTipsActivity and runs one of its static actions, chosen by the code given
 * at construction, so a single class serves several posted runnables.
 */
package com.calveza.wearsense.app.ui.activity;

public final class ApplicationTipsRunnable implements Runnable {
    public final int action;
    public final ApplicationTipsActivity activity;

    public ApplicationTipsRunnable(ApplicationTipsActivity applicationTipsActivity, int action) {
        this.action = action;
        this.activity = applicationTipsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ApplicationTipsActivity.runLogCurrentState(this.activity);
                return;
            case 1:
                ApplicationTipsActivity.applyStatusBarColor(this.activity);
                return;
            // Any code other than 0 and 1, negatives included, resets the status bar colour.
            default:
                ApplicationTipsActivity.resetStatusBarColor(this.activity);
                return;
        }
    }
}
