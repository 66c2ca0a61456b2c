/*
 * Observes the menstrual calendar's LiveData streams with one instance per stream. The kind
 * decides which static update method on MenstrualCalendarBottomSheetFragment receives the value
 * and how it is cast.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.util.Pair;
import androidx.lifecycle.Observer;

import java.util.Set;

public final class MenstrualCalendarObserver implements Observer {
    public final int kind;
    public final MenstrualCalendarBottomSheetFragment fragment;

    public MenstrualCalendarObserver(MenstrualCalendarBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        // Kinds 0 and 2 both take a set of date strings, for available dates and menstrual dates
        // respectively. Kind 1 takes an android.util.Pair of phase data, and any other value is
        // cast to a String selected date.
        switch (kind) {
            case 0:
                MenstrualCalendarBottomSheetFragment.onAvailableDatesChanged(fragment, (Set<String>) data);
                break;
            case 1:
                MenstrualCalendarBottomSheetFragment.onPhaseDataChanged(fragment, (Pair) data);
                break;
            case 2:
                MenstrualCalendarBottomSheetFragment.onMenstrualDatesChanged(fragment, (Set<String>) data);
                break;
            default:
                MenstrualCalendarBottomSheetFragment.onSelectedDateUpdated(fragment, (String) data);
                break;
        }
    }
}
