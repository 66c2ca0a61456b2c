/*
 * Implements three unrelated selection callbacks on one object that holds a plain Fragment. Each
 * callback casts that fragment to the one type it serves before forwarding the value.
 */
package com.calveza.wearsense.app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.calveza.wearsense.app.ui.view.CustomCalendarView;
import com.calveza.wearsense.app.ui.view.MonthCalendarAdapter;

/**
 * The interface a caller registers this under decides the required fragment type. Date selection
 * needs CalendarBottomSheetFragment, month selection needs MonthCalendarBottomSheetFragment and
 * option selection needs GenericChartFragment, and any other pairing throws ClassCastException.
 */
public final class CalendarSelectionListener implements CustomCalendarView.OnDateSelectedListener, ChartDropdownDialogFragment.OnOptionSelectedListener, MonthCalendarAdapter.OnMonthSelectedListener {
    public final Fragment fragment;

    public CalendarSelectionListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(String date) {
        ((CalendarBottomSheetFragment) fragment).onCalendarDateSelected(date);
    }

    @Override
    public void onMonthSelected(String month) {
        ((MonthCalendarBottomSheetFragment) fragment).onMonthPicked(month);
    }

    @Override
    public void onOptionSelected(int option) {
        GenericChartFragment.dispatchDropdownSelection((GenericChartFragment) fragment, option);
    }
}
