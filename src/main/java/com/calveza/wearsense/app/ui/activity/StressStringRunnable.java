/*
 * Runnable passing the stored string and activity to one of three StressActivity loaders. Index 0
 * calls runDailyLoad, 1 calls runWeeklyLoad, and any other index calls runMonthlyLoad. The string
 * goes through unchanged, with no null check here.
 */
package com.calveza.wearsense.app.ui.activity;

public final class StressStringRunnable implements Runnable {
    public final int caseIndex;
    public final StressActivity activity;
    public final String text;

    public StressStringRunnable(StressActivity activity, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.text = text;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: StressActivity.runDailyLoad(activity, text); break;
            case 1: StressActivity.runWeeklyLoad(activity, text); break;
            default: StressActivity.runMonthlyLoad(activity, text); break;
        }
    }
}
