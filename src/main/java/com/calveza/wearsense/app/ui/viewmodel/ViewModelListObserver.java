/*
 * Observer used with four view models that receives a list and forwards it, with two stored extra
 * arguments, to a static handler. The selector picks the handler and also decides how the view
 * model and both Object fields are cast. The constructor arguments must therefore match the types
 * that selector expects.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class ViewModelListObserver implements Observer {
    public final androidx.lifecycle.AndroidViewModel viewModel;
    /**
     * A String for selectors 0, 1, 2 and the default, and a HomeViewModel.Last5WeightCallback for
     * selector 3.
     */
    public final Object first;
    /**
     * A LiveData for selectors 0 and 2, a String for 1 and the default, and an Observer array for
     * 3.
     */
    public final Object second;
    public final int selector;

    public ViewModelListObserver(androidx.lifecycle.AndroidViewModel viewModel, Object first, Object second, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object value) {
        // The casts happen when a value arrives, so a wrong pairing shows up as a
        // ClassCastException on the first update rather than at construction.
        switch (this.selector) {
            case 0:
                BodyRecoveryReportViewModel.onDataListLoaded((BodyRecoveryReportViewModel) this.viewModel, (String) this.first, (LiveData) this.second, (List) value);
                break;
            case 1:
                EmotionActivityViewModel.runLoadWeeklyEmotionData((EmotionActivityViewModel) this.viewModel, (String) this.first, (String) this.second, (List) value);
                break;
            case 2:
                EmotionActivityViewModel.runLoadEmotionDataForDate((EmotionActivityViewModel) this.viewModel, (String) this.first, (LiveData) this.second, (List) value);
                break;
            case 3:
                HomeViewModel.getLast5DateWeightTask((HomeViewModel) this.viewModel, (HomeViewModel.Last5WeightCallback) this.first, (Observer[]) this.second, (List) value);
                break;
            default:
                SleepViewModel.onWeeklyEntitiesLoaded((SleepViewModel) this.viewModel, (String) this.first, (String) this.second, (List) value);
                break;
        }
    }
}
