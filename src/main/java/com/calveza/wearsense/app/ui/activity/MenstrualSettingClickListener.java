/*
 * Dispatches clicks in MenstrualSettingActivity to its static handlers. Each listener instance is
 * bound to one control by the id given at construction and passes the clicked view on.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class MenstrualSettingClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final MenstrualSettingActivity activity;

    public MenstrualSettingClickListener(MenstrualSettingActivity menstrualSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = menstrualSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 saves and 1 goes back; 2 and 3 open the cycle length and period length settings. Any
        // other id opens the cycle regularity settings.
        switch (this.actionId) {
            case 0:
                MenstrualSettingActivity.onSaveClick(this.activity, view);
                return;
            case 1:
                MenstrualSettingActivity.handleBackClick(this.activity, view);
                return;
            case 2:
                MenstrualSettingActivity.openCycleLengthSettings(this.activity, view);
                return;
            case 3:
                MenstrualSettingActivity.openPeriodLengthSettings(this.activity, view);
                return;
            default:
                MenstrualSettingActivity.openCycleRegularitySettings(this.activity, view);
                return;
        }
    }
}
