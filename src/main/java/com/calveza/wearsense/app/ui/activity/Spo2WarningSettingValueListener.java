/*
 * Forwards the integer chosen in CustomSpo2PickerFragment to one of two static
 * Spo2WarningSettingActivity handlers. The choice is fixed by the selector given at construction,
 * so two instances bound to the same activity can serve two pickers.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CustomSpo2PickerFragment;

/**
 * {@link CustomSpo2PickerFragment.OnCustomValueSelectedListener} bound to a
 * {@link Spo2WarningSettingActivity}; {@link #selector} picks which handler of the activity runs.
 */
public final class Spo2WarningSettingValueListener implements CustomSpo2PickerFragment.OnCustomValueSelectedListener {
    public final Spo2WarningSettingActivity activity;
    public final int selector;

    public Spo2WarningSettingValueListener(Spo2WarningSettingActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    /**
     * The value is passed on as received; no range is checked here.
     */
    @Override
    public final void onCustomValueSelected(int v) {
        switch (selector) {
            case 0:
                Spo2WarningSettingActivity.onLowThresholdSelected(activity, v);
                break;
            // Every selector except 0 calls onLowThresholdChosen.
            default:
                Spo2WarningSettingActivity.onLowThresholdChosen(activity, v);
                break;
        }
    }
}
