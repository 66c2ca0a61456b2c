/*
 * Lets a single object act as both the day-picker and the month-picker callback for
 * WeightActivity. Each selected date or month string is forwarded unchanged, with the stored
 * activity, to the matching static WeightActivity handler.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

public final class WeightSelectionListener implements CalendarBottomSheetFragment.OnDateSelectedListener, MonthCalendarBottomSheetFragment.OnMonthSelectedListener {
    public final WeightActivity ctx;

    public WeightSelectionListener(WeightActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onDateSelected(String date) {
        WeightActivity.handleDateSelected(ctx, date);
    }

    @Override
    public void onMonthSelected(String month) {
        WeightActivity.handleMonthSelected(ctx, month);
    }
}
