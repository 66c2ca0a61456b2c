/*
 * Turns clicks on ActivityHealthWarning's entries into calls of its static handlers, with the id
 * fixed at construction choosing the entry.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class HealthWarningClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final ActivityHealthWarning activity;

    public HealthWarningClickListener(ActivityHealthWarning activityHealthWarning, int actionId) {
        this.actionId = actionId;
        this.activity = activityHealthWarning;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens heart rate settings, 1 the SpO2 warning and 2 the temperature warning. Every
        // other id falls through to the stress warning.
        switch (this.actionId) {
            case 0:
                ActivityHealthWarning.openHeartRateSetting(this.activity, view);
                return;
            case 1:
                ActivityHealthWarning.openSpo2Warning(this.activity, view);
                return;
            case 2:
                ActivityHealthWarning.openTemperatureWarning(this.activity, view);
                return;
            default:
                ActivityHealthWarning.openStressWarning(this.activity, view);
                return;
        }
    }
}
