/*
 * Passes a switch's checked change to HeartRateWatchSettingActivity along with the button and its
 * new checked state. Branch 0 calls the high switch dispatcher, and any other branch calls the low
 * switch dispatcher.
 */
package com.calveza.wearsense.app.ui.activity;

import android.widget.CompoundButton;

public final class HeartRateWatchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int branch;
    public final HeartRateWatchSettingActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.branch) {
            case 0:
                HeartRateWatchSettingActivity.dispatchHighSwitchChanged(this.activity, compoundButton, isChecked);
                return;
            default:
                HeartRateWatchSettingActivity.dispatchLowSwitchChanged(this.activity, compoundButton, isChecked);
                return;
        }
    }

    public HeartRateWatchCheckListener(HeartRateWatchSettingActivity heartRateWatchSettingActivity, int branch) {
        this.branch = branch;
        this.activity = heartRateWatchSettingActivity;
    }
}
