/*
 * Holds no state and passes each emitted month list to
 * MonthCalendarBottomSheetFragment.logMonthList.
 */
package com.calveza.wearsense.app.ui.fragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MonthEventsObserver implements Observer {
    public MonthEventsObserver() {
    }

    @Override
    public void onChanged(Object data) {
        MonthCalendarBottomSheetFragment.logMonthList((List) data);
    }
}
