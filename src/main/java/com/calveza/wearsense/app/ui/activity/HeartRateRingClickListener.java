/*
 * Sends clicks on the ring heart-rate settings screen to one of five HeartRateRingSettingActivity
 * bridges, chosen by branch. Branches 0 and 3 handle the high range, 1 and 2 the low range, and
 * any other value opens the warning records.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class HeartRateRingClickListener implements View.OnClickListener {
    public final int branch;
    public final HeartRateRingSettingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                HeartRateRingSettingActivity.bridgeHighRangeTap(this.activity, view);
                return;
            case 1:
                HeartRateRingSettingActivity.bridgeLowRangeClick(this.activity, view);
                return;
            case 2:
                HeartRateRingSettingActivity.bridgeLowRangeTap(this.activity, view);
                return;
            case 3:
                HeartRateRingSettingActivity.bridgeHighRangeClick(this.activity, view);
                return;
            // Branch 4 and any out-of-range value both open the warning records.
            default:
                HeartRateRingSettingActivity.bridgeOpenWarningRecords(this.activity, view);
                return;
        }
    }

    public HeartRateRingClickListener(HeartRateRingSettingActivity heartRateRingSettingActivity, int branch) {
        this.branch = branch;
        this.activity = heartRateRingSettingActivity;
    }
}
