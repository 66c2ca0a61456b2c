/*
 * Routes androidx Observer callbacks to one of five static ActivityDataActivity handlers, so one
 * class serves several observed values. The id given at construction picks the handler. onChanged
 * casts the emitted value to the type that handler expects and passes it on with the activity.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.ui.viewmodel.ActivityDataActivityViewModel;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;

public final class ActivityDataObserver implements Observer {
    // Selects which handler this instance runs.
    public final int actionId;
    public final ActivityDataActivity activity;

    public ActivityDataObserver(ActivityDataActivity activityDataActivity, int actionId) {
        this.actionId = actionId;
        this.activity = activityDataActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Ids 0 to 3 pick daily data, week range data, the current date string and the chart mode.
        // Any other id, 4 included, treats the value as month range data. A non-null value of the
        // wrong type for the id throws ClassCastException.
        switch (this.actionId) {
            case 0:
                ActivityDataActivity.delegateUpdateDailyData(this.activity, (ActivityDataActivityViewModel.ActivityDailyDataState) value);
                return;
            case 1:
                ActivityDataActivity.delegateUpdateWeekData(this.activity, (ActivityDataActivityViewModel.ActivityRangeDataState) value);
                return;
            case 2:
                ActivityDataActivity.delegateSetCurrentDate(this.activity, (String) value);
                return;
            case 3:
                ActivityDataActivity.delegateSwitchToMode(this.activity, (ChartMode) value);
                return;
            default:
                ActivityDataActivity.delegateUpdateMonthData(this.activity, (ActivityDataActivityViewModel.ActivityRangeDataState) value);
                return;
        }
    }
}
