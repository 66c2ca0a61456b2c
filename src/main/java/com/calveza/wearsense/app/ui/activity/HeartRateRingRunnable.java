/*
 * Runnable that applies one of two status-bar color bridges on HeartRateRingSettingActivity:
 * branch 0 calls the clear bridge and any other branch the reset bridge.
 */
package com.calveza.wearsense.app.ui.activity;

public final class HeartRateRingRunnable implements Runnable {
    public final int branch;
    public final HeartRateRingSettingActivity activity;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                HeartRateRingSettingActivity.bridgeStatusBarColorClear(this.activity);
                return;
            default:
                HeartRateRingSettingActivity.bridgeStatusBarColorReset(this.activity);
                return;
        }
    }

    public HeartRateRingRunnable(HeartRateRingSettingActivity heartRateRingSettingActivity, int branch) {
        this.branch = branch;
        this.activity = heartRateRingSettingActivity;
    }
}
