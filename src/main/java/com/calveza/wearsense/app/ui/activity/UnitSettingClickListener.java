package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Click handler for UnitSettingActivity. The id picks back or the picker of one unit.
 */
public final class UnitSettingClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final UnitSettingActivity activity;

    public UnitSettingClickListener(UnitSettingActivity unitSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = unitSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back, 1 length, 2 weight. Any other id opens the temperature picker.
        switch (this.actionId) {
            case 0:
                UnitSettingActivity.performBackButtonClick(this.activity, view);
                return;
            case 1:
                UnitSettingActivity.performLengthUnitClick(this.activity, view);
                return;
            case 2:
                UnitSettingActivity.performWeightUnitClick(this.activity, view);
                return;
            default:
                UnitSettingActivity.performTemperatureUnitClick(this.activity, view);
                return;
        }
    }
}
