/*
 * Stateless switch listener that hands the button and its new checked state to
 * Spo2SettingActivity's logging method.
 */
package com.calveza.wearsense.app.ui.activity;

import android.widget.CompoundButton;

public final class Spo2SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Spo2SettingActivity.logCheckedChange(compoundButton, isChecked);
    }
}
