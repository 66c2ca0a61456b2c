/*
 * Passes LiveData updates to one of two fragment types, choosing the callback and casting the
 * payload by the kind code set when the observer is built.
 */
package com.calveza.wearsense.app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.Set;

public final class CalendarLiveDataObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    public CalendarLiveDataObserver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        // The kind must match the fragment's real type. Kinds 0 and 1 cast to
        // CalendarBottomSheetFragment and anything else casts to GenericChartFragment, so a
        // mismatch throws ClassCastException on the first update, as does a payload of the wrong
        // type under this raw Observer.
        switch (kind) {
            case 0:
                ((CalendarBottomSheetFragment) fragment).onAvailableDatesChanged((Set<String>) data);
                break;
            case 1:
                ((CalendarBottomSheetFragment) fragment).onSelectedDateChanged((String) data);
                break;
            default:
                GenericChartFragment.applyDropdownReset((GenericChartFragment) fragment, (Boolean) data);
                break;
        }
    }
}
