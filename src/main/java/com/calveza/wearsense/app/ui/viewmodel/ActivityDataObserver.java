/*
 * Routes LiveData updates into static handlers of ActivityDataActivityViewModel, with an integer
 * kind fixed at construction picking the handler and the value cast to the type that handler
 * takes.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.dao.base.DailyActivityAgg;

public final class ActivityDataObserver implements Observer {
    public final int kind;
    public final ActivityDataActivityViewModel self;

    public ActivityDataObserver(ActivityDataActivityViewModel model, int i) {
        kind = i;
        self = model;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Kind 0 expects a DailyActivityAgg and every other kind is treated as a Pair, so a value
        // of another type fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                ActivityDataActivityViewModel.onDailyAggLoaded(this.self, (DailyActivityAgg) value);
                return;
            default:
                ActivityDataActivityViewModel.onQueryPairChanged(this.self, (Pair) value);
                return;
        }
    }
}
