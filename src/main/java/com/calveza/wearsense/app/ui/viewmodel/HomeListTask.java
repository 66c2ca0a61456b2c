/*
 * Runnable that hands a stored list to one of six static insert methods of HomeViewModel, chosen
 * by the selector given at construction. The view model and list are captured when the task is
 * built, so the insert happens only when an executor or handler runs it.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import java.util.List;

public final class HomeListTask implements Runnable {
    public final int selector;
    public final HomeViewModel viewModel;
    public final List items;

    public HomeListTask(HomeViewModel homeViewModel, List list, int selector) {
        this.selector = selector;
        this.viewModel = homeViewModel;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 inserts day sleep, 1 sleep scores, 2 day health scores, 3 emotion measures
        // and 4 health data; any other value inserts readiness scores. The list is forwarded as
        // is, null included.
        switch (this.selector) {
            case 0:
                HomeViewModel.insertDaySleepTask(this.viewModel, this.items);
                break;
            case 1:
                HomeViewModel.insertSleepScoreTask(this.viewModel, this.items);
                break;
            case 2:
                HomeViewModel.insertDayHealthScoreTask(this.viewModel, this.items);
                break;
            case 3:
                HomeViewModel.insertEmotionMeasureTask(this.viewModel, this.items);
                break;
            case 4:
                HomeViewModel.insertHealthDataTask(this.viewModel, this.items);
                break;
            default:
                HomeViewModel.insertReadinessScoreTask(this.viewModel, this.items);
                break;
        }
    }
}
