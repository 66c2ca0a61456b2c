/*
 * Serves as both the day-picker and the month-picker callback for EmotionActivity, so one object
 * can be handed to either bottom sheet. Each callback forwards its string unchanged, with the
 * stored activity, to onCalendarDateSelected or onMonthCalendarSelected.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

public final class EmotionDateMonthListener implements MonthCalendarBottomSheetFragment.OnMonthSelectedListener, CalendarBottomSheetFragment.OnDateSelectedListener {
    public final EmotionActivity activity;

    public EmotionDateMonthListener(EmotionActivity activity) {
        this.activity = activity;
    }

    @Override public void onDateSelected(String dateStr) {
        EmotionActivity.onCalendarDateSelected(activity, dateStr);
    }

    @Override public void onMonthSelected(String monthStr) {
        EmotionActivity.onMonthCalendarSelected(activity, monthStr);
    }
}
