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
        // 0 and 1 run the two status bar resets. Any other value sets up the monthly sleep score
        // chart.
        switch (kind) {
            case 0:
                SleepActivity.bridgeSetupStatusBarReset8(activity);
                return;
            case 1:
                SleepActivity.bridgeSetupStatusBarReset9(activity);
                return;
            default:
                SleepActivity.bridgeSetupMonthlySleepScoreChart(activity);
                return;
        }
    }
}
