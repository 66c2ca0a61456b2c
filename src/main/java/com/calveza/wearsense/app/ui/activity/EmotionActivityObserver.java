/*
 * Forwards androidx Observer updates to one of five static EmotionActivity handlers, chosen by the
 * id set at construction, so one class serves several observed values. onChanged casts each value
 * to the type its handler takes.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;

public final class EmotionActivityObserver implements Observer {
    // Selects which handler this instance runs.
    public final int actionId;
    public final EmotionActivity activity;

    public EmotionActivityObserver(EmotionActivity emotionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = emotionActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Ids 0 and 2 both carry a ChartMode but reach different handlers. Id 1 carries the date
        // string and 3 weekly data; any other id is treated as monthly data. A non-null value of
        // the wrong type throws ClassCastException.
        switch (this.actionId) {
            case 0:
                EmotionActivity.switchChartMode(this.activity, (ChartMode) value);
                return;
            case 1:
                EmotionActivity.notifyDateChanged(this.activity, (String) value);
                return;
            case 2:
                EmotionActivity.onModeSelected(this.activity, (ChartMode) value);
                return;
            case 3:
                EmotionActivity.onWeeklyDataUpdated(this.activity, (EmotionActivityViewModel.EmotionWeeklyDataState) value);
                return;
            default:
                EmotionActivity.invokeMonthlyDataUpdate(this.activity, (EmotionActivityViewModel.EmotionMonthlyDataState) value);
                return;
        }
    }
}
