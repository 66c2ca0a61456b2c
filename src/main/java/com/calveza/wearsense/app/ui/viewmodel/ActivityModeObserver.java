/*
 * Forwards LiveData changes to static ActivityDataActivityViewModel handlers along with the
 * MediatorLiveData given at construction, so the handler has that mediator to work with; the kind
 * chosen at construction selects which handler runs.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ActivityModeObserver implements Observer {
    public final int kind;
    public final MediatorLiveData liveData;
    public final ActivityDataActivityViewModel self;

    public ActivityModeObserver(ActivityDataActivityViewModel model, MediatorLiveData o2, int i) {
        kind = i;
        self = model;
        liveData = o2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Kind 0 takes a String date and any other kind a ChartMode, so the observer must be
        // registered on a source of the matching type.
        switch (kind) {
            case 0:
                ActivityDataActivityViewModel.onDateChangedForDaily(self, this.liveData, (String) value);
                return;
            default:
                ActivityDataActivityViewModel.combineDateAndMode(self, this.liveData, (ChartMode) value);
                return;
        }
    }
}
