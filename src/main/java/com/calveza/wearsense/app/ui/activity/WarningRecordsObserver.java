/*
 * LiveData observer that passes changed record lists to WarningSettingRecordsActivity, choosing
 * stress, temperature or SpO2 handling by an integer type.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class WarningRecordsObserver implements Observer {
    public final int type;
    public final WarningSettingRecordsActivity activity;

    public WarningRecordsObserver(WarningSettingRecordsActivity warningSettingRecordsActivity, int type) {
        this.type = type;
        this.activity = warningSettingRecordsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                // The raw value is cast to List unchecked; a value of another type throws
                // ClassCastException here.
                WarningSettingRecordsActivity.invokeApplyStressRecords(this.activity, (List) value);
                return;
            case 1:
                WarningSettingRecordsActivity.invokeApplyTemperatureRecords(this.activity, (List) value);
                return;
            // Any type other than 0 or 1 is treated as SpO2 records.
            default:
                WarningSettingRecordsActivity.invokeApplySpo2Records(this.activity, (List) value);
                return;
        }
    }
}
