/*
 * Runnable that passes a start and end time to StressViewModel, loading month stress data when the
 * selector is 0 and week stress data for any other value.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public final class StressRangeTask implements Runnable {
    public final int selector;
    public final StressViewModel viewModel;
    public final long start;
    public final long end;

    /**
     * The start and end are forwarded unchanged and in that order; this class does not check that
     * start comes before end.
     */
    public StressRangeTask(StressViewModel stressViewModel, long start, long end, int selector) {
        this.selector = selector;
        this.viewModel = stressViewModel;
        this.start = start;
        this.end = end;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                StressViewModel.invokeLoadMonthStressData(this.viewModel, this.start, this.end);
                break;
            default:
                StressViewModel.invokeLoadWeekStressData(this.viewModel, this.start, this.end);
                break;
        }
    }
}
