/*
 * Acts as both the day-picker and the month-picker callback for StressActivity. Each selected
 * string is forwarded unchanged, with the stored activity, to onCalendarDateSelected or
 * onMonthCalendarSelected.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

public final class StressDateMonthListener implements CalendarBottomSheetFragment.OnDateSelectedListener, MonthCalendarBottomSheetFragment.OnMonthSelectedListener {
    public final StressActivity activity;

    public StressDateMonthListener(StressActivity activity) {
        this.activity = activity;
    }

    @Override public void onDateSelected(String dateStr) {
        StressActivity.onCalendarDateSelected(activity, dateStr);
    }

    @Override public void onMonthSelected(String monthStr) {
        StressActivity.onMonthCalendarSelected(activity, monthStr);
    }
}
