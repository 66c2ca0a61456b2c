/*
 * Adapts SleepActivity to both calendar bottom sheets: one object can be registered as the day
 * listener and as the month listener, and each callback forwards its string unchanged to the
 * matching activity method.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

public final class SleepDateListener implements CalendarBottomSheetFragment.OnDateSelectedListener, MonthCalendarBottomSheetFragment.OnMonthSelectedListener {
    public final SleepActivity activity;

    public SleepDateListener(SleepActivity sleepActivity) {
        this.activity = sleepActivity;
    }

    @Override // com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment.OnDateSelectedListener
    public final void onDateSelected(String date) {
        // The date string is passed on as received; no parsing happens here.
        this.activity.onCalendarDateSelected(date);
    }

    @Override // com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment.OnMonthSelectedListener
    public final void onMonthSelected(String month) {
        this.activity.onMonthSelected(month);
    }
}
