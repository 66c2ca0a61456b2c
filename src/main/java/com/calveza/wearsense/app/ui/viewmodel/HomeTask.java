/*
 * Runnable that starts one of two HomeViewModel routines: selector 0 requests the pending health
 * score and any other value fetches today's sleep.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public final class HomeTask implements Runnable {
    public final int selector;
    public final HomeViewModel viewModel;

    public HomeTask(HomeViewModel homeViewModel, int selector) {
        this.selector = selector;
        this.viewModel = homeViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                HomeViewModel.requestPendingHealthScoreTask(this.viewModel);
                break;
            default:
                HomeViewModel.fetchTodaySleepTask(this.viewModel);
                break;
        }
    }
}
