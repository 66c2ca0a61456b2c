/*
 * Routes clicks on TemperatureWarningSettingActivity to its static handlers, one listener per
 * control, chosen by the id set at construction.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class TemperatureWarningSettingClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final TemperatureWarningSettingActivity activity;

    public TemperatureWarningSettingClickListener(TemperatureWarningSettingActivity temperatureWarningSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = temperatureWarningSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 and 1 both concern the high value: the selector and the value view reach separate
        // handlers. Any other id opens the warning records.
        switch (this.actionId) {
            case 0:
                TemperatureWarningSettingActivity.onHighValueSelectorClicked(this.activity, view);
                return;
            case 1:
                TemperatureWarningSettingActivity.onHighValueViewClicked(this.activity, view);
                return;
            default:
                TemperatureWarningSettingActivity.onOpenWarningRecords(this.activity, view);
                return;
        }
    }
}
