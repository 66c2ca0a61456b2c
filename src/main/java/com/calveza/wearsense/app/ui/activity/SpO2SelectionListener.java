/*
 * One object serves as both the day listener and the month listener for the calendar bottom
 * sheets, passing the selected string unchanged to the matching Spo2Activity handler. It has no
 * branch field because the interface method that fires already tells which picker was used.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

public final class SpO2SelectionListener implements CalendarBottomSheetFragment.OnDateSelectedListener, MonthCalendarBottomSheetFragment.OnMonthSelectedListener {
    public final Spo2Activity activity;

    @Override
    public final void onMonthSelected(String month) {
        Spo2Activity.onMonthCalendarSelected(this.activity, month);
    }

    @Override
    public final void onDateSelected(String date) {
        Spo2Activity.onCalendarSelected(this.activity, date);
    }

    public SpO2SelectionListener(Spo2Activity spo2Activity) {
        this.activity = spo2Activity;
    }
}
