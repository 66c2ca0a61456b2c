/*
 * Observes LiveData on behalf of a HorizontalWeekCalendarView rather than an activity, passing
 * each new value to a static MenstrualMainActivity binder. Indexes 0 to 3 cast the value to a raw
 * Set and bind menstrual, follicular, ovulation or luteal dates in that order. Any other index
 * casts it to an android.util.Pair and calls notifyPhaseDataChanged, so observing data of the
 * wrong type throws ClassCastException on the first change.
 */
package com.calveza.wearsense.app.ui.activity;

import android.util.Pair;

import com.calveza.wearsense.app.ui.view.HorizontalWeekCalendarView;

import java.util.Set;

import androidx.lifecycle.Observer;

public final class MenstrualMainObserver implements Observer {
    public final int caseIndex;
    public final HorizontalWeekCalendarView view;

    public MenstrualMainObserver(HorizontalWeekCalendarView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0: MenstrualMainActivity.bindMenstrualDates(view, (Set) value); break;
            case 1: MenstrualMainActivity.bindFollicularDates(view, (Set) value); break;
            case 2: MenstrualMainActivity.bindOvulationDates(view, (Set) value); break;
            case 3: MenstrualMainActivity.bindLutealDates(view, (Set) value); break;
            default: MenstrualMainActivity.notifyPhaseDataChanged(view, (Pair) value); break;
        }
    }
}
