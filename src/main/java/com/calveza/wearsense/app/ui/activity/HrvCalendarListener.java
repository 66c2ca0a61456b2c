/*
 * Forwards both calendar callbacks to static HrvActivity methods: a picked date string and a
 * picked month string, each passed on unchanged. One instance can therefore be registered with
 * either bottom-sheet fragment.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;

/**
 * 分发至 {@link HrvActivity} 的日历选择结果 包装。
 */
public final class HrvCalendarListener implements MonthCalendarBottomSheetFragment.OnMonthSelectedListener, CalendarBottomSheetFragment.OnDateSelectedListener {
    public final HrvActivity act;

    public HrvCalendarListener(HrvActivity activity) {
        this.act = activity;
    }

    @Override
    public void onDateSelected(String date) {
        // The date string arrives from CalendarBottomSheetFragment and is not parsed here.
        HrvActivity.forwardCalendarSelected(act, date);
    }

    @Override
    public void onMonthSelected(String month) {
        HrvActivity.forwardMonthSelected(act, month);
    }
}
