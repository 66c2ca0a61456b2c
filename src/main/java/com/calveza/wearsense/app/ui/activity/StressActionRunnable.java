/*
 * Runnable calling a static StressActivity method on the stored activity. Index 0 runs
 * clearStatusBarColor and any other index runs clearStatusBarColorDelayed.
 */
package com.calveza.wearsense.app.ui.activity;

public final class StressActionRunnable implements Runnable {
    public final int caseIndex;
    public final StressActivity activity;

    public StressActionRunnable(StressActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: StressActivity.clearStatusBarColor(activity); break;
            default: StressActivity.clearStatusBarColorDelayed(activity); break;
        }
    }
}
