/*
 * Implements SleepViewModel.WeeklySleepScoreCallback for both weekly and monthly results. With
 * selector 0 it casts the stored state to SleepWeeklyDataState and calls onWeeklyScoresReady; with
 * any other value it casts to SleepMonthlyDataState and calls onMonthlyScoresReady.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import java.util.Map;

public final class SleepScoreResultCallback implements SleepViewModel.WeeklySleepScoreCallback {
    public final int selector;
    public final SleepViewModel viewModel;
    /**
     * Held as Object because its type depends on the selector, and a mismatch throws
     * ClassCastException only when onResult runs.
     */
    public final Object state;

    public SleepScoreResultCallback(SleepViewModel sleepViewModel, Object state, int selector) {
        this.selector = selector;
        this.viewModel = sleepViewModel;
        this.state = state;
    }

    @Override // com.calveza.wearsense.app.ui.viewmodel.SleepViewModel.WeeklySleepScoreCallback
    public final void onResult(Map map) {
        switch (this.selector) {
            case 0:
                SleepViewModel.onWeeklyScoresReady(this.viewModel, (SleepViewModel.SleepWeeklyDataState) this.state, map);
                break;
            default:
                SleepViewModel.onMonthlyScoresReady(this.viewModel, (SleepViewModel.SleepMonthlyDataState) this.state, map);
                break;
        }
    }
}
