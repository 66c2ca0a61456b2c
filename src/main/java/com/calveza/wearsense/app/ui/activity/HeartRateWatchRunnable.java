/*
 * Runnable that calls one of two status-bar color helpers on HeartRateWatchSettingActivity:
 * clearStatusBarColorPostA when branch is 0, and clearStatusBarColorPostB for any other value.
 */
package com.calveza.wearsense.app.ui.activity;

public final class HeartRateWatchRunnable implements Runnable {
    public final int branch;
    public final HeartRateWatchSettingActivity activity;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                HeartRateWatchSettingActivity.clearStatusBarColorPostA(this.activity);
                return;
            default:
                HeartRateWatchSettingActivity.clearStatusBarColorPostB(this.activity);
                return;
        }
    }

    public HeartRateWatchRunnable(HeartRateWatchSettingActivity heartRateWatchSettingActivity, int branch) {
        this.branch = branch;
        this.activity = heartRateWatchSettingActivity;
    }
}
