/*
 * Adapts both calendar bottom sheets to ActivityDataActivity. A picked day string goes to the
 * daily calendar handler and a picked month string to the month handler.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

public final class ActivityDataSelectionListener implements CalendarBottomSheetFragment.OnDateSelectedListener, MonthCalendarBottomSheetFragment.OnMonthSelectedListener {
    /**
     * Held because both handlers are static and need the activity passed in.
     */
    public final ActivityDataActivity activity;
    public ActivityDataSelectionListener(ActivityDataActivity activity) { this.activity = activity; }
    @Override public void onDateSelected(String dateYmd) { ActivityDataActivity.delegateCalendarSelected(activity, dateYmd); }
    @Override public void onMonthSelected(String monthYm) { ActivityDataActivity.delegateMonthCalendarSelected(activity, monthYm); }
}
