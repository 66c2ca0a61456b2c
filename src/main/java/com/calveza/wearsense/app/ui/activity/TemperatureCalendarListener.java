/*
 * Adapts both calendar bottom sheets to TemperatureActivity. A chosen year-month string goes to
 * the month handler and a chosen day string to the day handler. Both strings are passed on
 * unchanged together with the activity, since the handlers are static.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

public final class TemperatureCalendarListener implements
    MonthCalendarBottomSheetFragment.OnMonthSelectedListener,
    CalendarBottomSheetFragment.OnDateSelectedListener {
    public final TemperatureActivity activity;
    public TemperatureCalendarListener(TemperatureActivity activity) { this.activity = activity; }
    @Override public void onMonthSelected(String yearMonth) { TemperatureActivity.handleMonthCalendarSelection(activity, yearMonth); }
    @Override public void onDateSelected(String dateYmd) { TemperatureActivity.handleCalendarSelection(activity, dateYmd); }
}
