/*
 * Runs one of two status bar steps of AllowDoneActivity as a Runnable, chosen by the action code
 * given at construction.
 */
package com.calveza.wearsense.app.ui.activity;

public final class AllowDoneActionRunnable implements Runnable {
    public final int action;
    public final AllowDoneActivity activity;

    public AllowDoneActionRunnable(AllowDoneActivity allowDoneActivity, int action) {
        this.action = action;
        this.activity = allowDoneActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 runs makeStatusBarTransparent; every other value, negatives included, runs
        // makeStatusBarTransparentAgain.
        switch (this.action) {
            case 0:
                AllowDoneActivity.makeStatusBarTransparent(this.activity);
                return;
            default:
                AllowDoneActivity.makeStatusBarTransparentAgain(this.activity);
                return;
        }
    }
}
