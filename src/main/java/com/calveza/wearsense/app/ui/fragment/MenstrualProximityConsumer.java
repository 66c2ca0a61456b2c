/*
 * Keeps a date next to the fragment so that when a PeriodProximityInfo result arrives, it is
 * passed on together with the date it belongs to.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.ui.viewmodel.MenstrualCalendarViewModel;

import java.util.function.Consumer;

public final class MenstrualProximityConsumer implements Consumer {
    public final MenstrualCalendarBottomSheetFragment fragment;
    public final String date;

    public MenstrualProximityConsumer(MenstrualCalendarBottomSheetFragment fragment, String date) {
        this.fragment = fragment;
        this.date = date;
    }

    /**
     * The raw Consumer argument is cast, so anything other than PeriodProximityInfo throws
     * ClassCastException.
     */
    @Override
    public void accept(Object info) {
        MenstrualCalendarBottomSheetFragment.onPeriodProximityResult(fragment, date, (MenstrualCalendarViewModel.PeriodProximityInfo) info);
    }
}
