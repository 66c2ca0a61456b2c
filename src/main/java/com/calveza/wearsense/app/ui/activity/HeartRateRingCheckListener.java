/*
 * Relays a switch's checked change to HeartRateRingSettingActivity along with the button and its
 * new state. Branch 0 goes to the high-rate switch bridge, and any other branch to the low-rate
 * one.
 */
package com.calveza.wearsense.app.ui.activity;

import android.widget.CompoundButton;

public final class HeartRateRingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int branch;
    public final HeartRateRingSettingActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.branch) {
            case 0:
                HeartRateRingSettingActivity.bridgeHighSwitchChanged(this.activity, compoundButton, isChecked);
                return;
            // This is the default rather than case 1, so any nonzero branch reaches the low switch
            // handler.
            default:
                HeartRateRingSettingActivity.bridgeLowSwitchChanged(this.activity, compoundButton, isChecked);
                return;
        }
    }

    public HeartRateRingCheckListener(HeartRateRingSettingActivity heartRateRingSettingActivity, int branch) {
        this.branch = branch;
        this.activity = heartRateRingSettingActivity;
    }
}
