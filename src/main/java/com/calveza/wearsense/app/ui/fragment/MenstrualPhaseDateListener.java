/*
 * Serves the menstrual calendar view and its day adapter from one object. The adapter asks it for
 * each date's phase number and the view reports date taps, and both calls are forwarded to static
 * MenstrualCalendarBottomSheetFragment methods.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.ui.view.CustomMenstrualCalendarView;
import com.calveza.wearsense.app.ui.view.MenstrualCalendarDayAdapter;

public final class MenstrualPhaseDateListener implements MenstrualCalendarDayAdapter.MenstrualPhaseProvider, CustomMenstrualCalendarView.OnDateSelectedListener {
    public final MenstrualCalendarBottomSheetFragment fragment;

    public MenstrualPhaseDateListener(MenstrualCalendarBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The int is returned straight from getPhaseForDate with no mapping here.
     */
    @Override
    public int getMenstrualPhaseForDate(String date) {
        return MenstrualCalendarBottomSheetFragment.getPhaseForDate(fragment, date);
    }

    @Override
    public void onDateSelected(String date) {
        MenstrualCalendarBottomSheetFragment.onDateSelectedByUser(fragment, date);
    }
}
