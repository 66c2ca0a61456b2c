/*
 * Lets one object serve both calendar bottom sheets of HeartRateActivity. A picked month and a
 * picked date each arrive as a String and are passed, along with the held activity, to the
 * matching static handler on HeartRateActivity. Callers must supply the activity whose calendar
 * they belong to, because the handlers act on that instance.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

public final class HeartRateCalendarListener implements MonthCalendarBottomSheetFragment.OnMonthSelectedListener,
        CalendarBottomSheetFragment.OnDateSelectedListener {
  public final HeartRateActivity activity;

  public HeartRateCalendarListener(HeartRateActivity heartRateActivity) {
    this.activity = heartRateActivity;
  }

  @Override // com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment.OnMonthSelectedListener
  public void onMonthSelected(String month) {
    HeartRateActivity.onCalendarMonthSelected(activity, month);
  }

  @Override // com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment.OnDateSelectedListener
  public void onDateSelected(String date) {
    HeartRateActivity.onCalendarDateSelected(activity, date);
  }
}
