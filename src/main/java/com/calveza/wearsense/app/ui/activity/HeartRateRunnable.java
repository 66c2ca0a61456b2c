/*
 * Runnable that calls back into HeartRateActivity: code 0 runs refreshData, and any other code
 * runs initData.
 */
package com.calveza.wearsense.app.ui.activity;

public final class HeartRateRunnable implements Runnable {
    public final int action;
    public final HeartRateActivity activity;

    public HeartRateRunnable(HeartRateActivity heartRateActivity, int action) {
        this.action = action;
        this.activity = heartRateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The code is fixed at construction, so each posted instance runs the same step every
        // time.
        switch (this.action) {
            case 0:
                HeartRateActivity.refreshData(this.activity);
                return;
            default:
                HeartRateActivity.initData(this.activity);
                return;
        }
    }
}
