package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Click handler for UnitSettingActivity. The id picks one unit option or the save action.
 */
public final class UnitSettingClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final UnitSettingActivity activity;

    public UnitSettingClickListener(UnitSettingActivity unitSettingActivity, int i) {
        this.actionId = i;
        this.activity = unitSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only Celsius, Fahrenheit and cm have explicit ids. Any other id runs the save handler.
        switch (this.actionId) {
            case 0:
                UnitSettingActivity.onCelsiusSelected(this.activity, view);
                return;
            case 1:
                UnitSettingActivity.onFahrenheitSelected(this.activity, view);
                return;
            case 2:
                UnitSettingActivity.onCmSelected(this.activity, view);
                return;
            default:
                UnitSettingActivity.onSaveUnitClick(this.activity, view);
                return;
        }
    }
}
