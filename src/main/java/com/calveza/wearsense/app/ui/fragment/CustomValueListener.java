/*
 * Takes the value from either custom picker and hands it to ComprehensiveSelectorAlertFragment.
 */
package com.calveza.wearsense.app.ui.fragment;

public final class CustomValueListener implements CustomHeartRatePickerFragment.OnCustomValueSelectedListener, CustomTempPickerFragment.OnCustomValueSelectedListener {
    public final ComprehensiveSelectorAlertFragment fragment;

    public CustomValueListener(ComprehensiveSelectorAlertFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Overload resolution tells the two pickers apart. The int version goes to onCustomBpmPicked,
     * and the float version below goes to onCustomTempPicked.
     */
    @Override
    public void onCustomValueSelected(int value) {
        ComprehensiveSelectorAlertFragment.onCustomBpmPicked(fragment, value);
    }

    /**
     * A float value reaches this overload only.
     */
    @Override
    public void onCustomValueSelected(float value) {
        ComprehensiveSelectorAlertFragment.onCustomTempPicked(fragment, value);
    }
}
