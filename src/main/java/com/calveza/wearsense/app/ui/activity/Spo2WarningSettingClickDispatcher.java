/*
 * Routes clicks from three views of the SpO2 warning settings screen to static
 * Spo2WarningSettingActivity methods. The selector fixed at construction picks the method, and the
 * stored activity and the clicked view are passed through.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * {@link View.OnClickListener} bound to a {@link Spo2WarningSettingActivity};
 * {@link #selector} picks which handler of the activity runs.
 */
public final class Spo2WarningSettingClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final Spo2WarningSettingActivity activity;

    public Spo2WarningSettingClickDispatcher(Spo2WarningSettingActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                Spo2WarningSettingActivity.showCustomPickerOnClick(activity, v);
                break;
            case 1:
                Spo2WarningSettingActivity.showCustomPickerFromLimit(activity, v);
                break;
            // Selector 2 and any value other than 0 or 1 open the warning records.
            default:
                Spo2WarningSettingActivity.openWarningRecords(activity, v);
                break;
        }
    }
}
