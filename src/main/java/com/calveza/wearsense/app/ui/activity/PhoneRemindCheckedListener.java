/*
 * Forwards a switch's checked-change event, with the button and its new state, to one of two
 * static methods of PhoneRemindActivity chosen by mode.
 */
package com.calveza.wearsense.app.ui.activity;

import android.widget.CompoundButton;

/**
 * Routes checked-change events to PhoneRemindActivity according to the mode.
 */
public final class PhoneRemindCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final PhoneRemindActivity activity;

    public PhoneRemindCheckedListener(PhoneRemindActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mode 0 goes to the setup path; any other value goes to the load path.
        if (mode == 0) {
            PhoneRemindActivity.invokeSetupCallReminderChange(activity, buttonView, isChecked);
        } else {
            PhoneRemindActivity.invokeLoadCallReminderChange(activity, buttonView, isChecked);
        }
    }
}
