/*
 * Runnable that calls one of two static status-bar hooks on HealthConnectActivity, chosen by the
 * mode given at construction: mode 0 calls clearStatusBar, and any other value calls
 * clearStatusBarAlt.
 */
package com.calveza.wearsense.app.ui.activity;

public final class HealthConnectRunnable implements Runnable {
    public final int mode;
    public final HealthConnectActivity activity;

    public HealthConnectRunnable(HealthConnectActivity healthConnectActivity, int mode) {
        this.mode = mode;
        this.activity = healthConnectActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                HealthConnectActivity.clearStatusBar(this.activity);
                return;
            default:
                HealthConnectActivity.clearStatusBarAlt(this.activity);
                return;
        }
    }
}
