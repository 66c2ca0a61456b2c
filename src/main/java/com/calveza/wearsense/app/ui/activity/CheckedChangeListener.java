/*
 * Routes switch changes to the static handler of one of four activities, chosen by the action
 * code, so one listener class serves all of them.
 */
package com.calveza.wearsense.app.ui.activity;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final AppCompatActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The stored activity is cast to the type the code expects, so the pair passed in must
        // match: code 0 needs ApplicationTipsActivity, 1 SOSActivity, 2
        // StressWarningSettingActivity, and any other code TemperatureWarningSettingActivity. A
        // mismatch throws ClassCastException only when the switch changes, not at construction.
        switch (this.action) {
            case 0:
                ApplicationTipsActivity.handleSwitchChange((ApplicationTipsActivity) this.activity, compoundButton, isChecked);
                return;
            case 1:
                SOSActivity.handleSosSwitchChange((SOSActivity) this.activity, compoundButton, isChecked);
                return;
            case 2:
                StressWarningSettingActivity.handleHighSwitchChange((StressWarningSettingActivity) this.activity, compoundButton, isChecked);
                return;
            default:
                TemperatureWarningSettingActivity.handleHighSwitchChange((TemperatureWarningSettingActivity) this.activity, compoundButton, isChecked);
                return;
        }
    }

    public CheckedChangeListener(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }
}
