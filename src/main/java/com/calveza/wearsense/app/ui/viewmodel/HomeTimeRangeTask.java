/*
 * Runnable that carries a start and end time to one of two loaders, where the selector, not the
 * field type, decides what the target object is.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public final class HomeTimeRangeTask implements Runnable {
    public final int selector;
    /**
     * Must be a HomeViewModel.ReadinessScoresLoader when the selector is 0 and a HomeViewModel
     * otherwise, or a ClassCastException is thrown when the task runs.
     */
    public final Object target;
    public final long start;
    public final long end;

    public HomeTimeRangeTask(Object target, long start, long end, int selector) {
        this.selector = selector;
        this.target = target;
        this.start = start;
        this.end = end;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                HomeViewModel.ReadinessScoresLoader.loadReadinessScoresTask((HomeViewModel.ReadinessScoresLoader) this.target, this.start, this.end);
                break;
            default:
                HomeViewModel.getLast5HourAvgSpo2Task((HomeViewModel) this.target, this.start, this.end);
                break;
        }
    }
}
