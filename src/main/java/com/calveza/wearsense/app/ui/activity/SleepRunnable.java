package com.calveza.wearsense.app.ui.activity;

/**
 * Runnable for three SleepActivity actions.
 */
public final class SleepRunnable
        implements Runnable {
    public final int kind;
    public final SleepActivity activity;

    public SleepRunnable(SleepActivity sleepActivity, int kind) {
        this.kind = kind;
        this.activity = sleepActivity;
    }

    @Override
    public final void run() {
        // 0 and 1 run the two status bar resets. Any other value redraws the monthly sleep score
        // chart.
        switch (kind) {
            case 0:
                activity.resetStatusBarColor();
                return;
            case 1:
                activity.resetStatusBarColor2();
                return;
            default:
                activity.refreshMonthScoreChart();
                return;
        }
    }
}
