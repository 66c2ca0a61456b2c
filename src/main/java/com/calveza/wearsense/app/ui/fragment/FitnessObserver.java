/*
 * Routes each LiveData value to a FitnessFragment handler chosen by kind, casting the value to the
 * type that handler takes.
 */
package com.calveza.wearsense.app.ui.fragment;

import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.dao.base.SportRecordEntity;

import java.util.List;

/**
 * Observer that forwards live data updates to the fitness screen, selected by {@code kind}.
 */
public final class FitnessObserver implements Observer {
    public final int kind;
    public final FitnessFragment fragment;

    public FitnessObserver(FitnessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object update) {
        // Because the cast follows kind, each instance must observe data of the matching type: a
        // List for 0, a Boolean for 1, a String for 2 and a SportRecordEntity for any other kind;
        // a mismatched non-null value throws ClassCastException.
        switch (this.kind) {
            case 0: {
                FitnessFragment.onRecordsChanged(this.fragment, (List) update);
                return;
            }
            case 1: {
                FitnessFragment.onLoadingChanged(this.fragment, (Boolean) update);
                return;
            }
            case 2: {
                FitnessFragment.onSummaryChanged(this.fragment, (String) update);
                return;
            }
        }

        FitnessFragment.onLatestRecordChanged(this.fragment, (SportRecordEntity) update);
    }
}
