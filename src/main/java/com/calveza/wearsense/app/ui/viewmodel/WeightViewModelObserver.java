package com.calveza.wearsense.app.ui.viewmodel;

import android.util.Pair;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Routes a LiveData change to one WeightViewModel method chosen by the action code. Codes 0 to 3
 * pass a list to the monthly, half-year, daily and range weight methods. Code 4 passes a Float to
 * postAnnualAverage, and code 5 passes a Pair to handleDatePairChange. Any other code sends the
 * list to postWeeklyWeights. The value is cast to the type the code expects, so attaching an
 * observer to a source of a different type throws ClassCastException.
 */
public final class WeightViewModelObserver implements Observer {
    public final int action;
    public final WeightViewModel viewModel;

    public WeightViewModelObserver(WeightViewModel weightViewModel, int action) {
        this.action = action;
        this.viewModel = weightViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                WeightViewModel.postMonthlyWeights(this.viewModel, (List) value);
                return;
            case 1:
                WeightViewModel.postHalfYearWeights(this.viewModel, (List) value);
                return;
            case 2:
                WeightViewModel.postDailyWeights(this.viewModel, (List) value);
                return;
            case 3:
                WeightViewModel.postRangeWeights(this.viewModel, (List) value);
                return;
            case 4:
                WeightViewModel.postAnnualAverage(this.viewModel, (Float) value);
                return;
            case 5:
                WeightViewModel.handleDatePairChange(this.viewModel, (Pair) value);
                return;
            default:
                WeightViewModel.postWeeklyWeights(this.viewModel, (List) value);
                return;
        }
    }
}
