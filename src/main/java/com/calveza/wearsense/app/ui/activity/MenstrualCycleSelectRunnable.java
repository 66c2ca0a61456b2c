package com.calveza.wearsense.app.ui.activity;

public final class MenstrualCycleSelectRunnable implements Runnable {
    public final int caseIndex;
    public final MenstrualCycleSelectActivity activity;

    public MenstrualCycleSelectRunnable(MenstrualCycleSelectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Index 0 clears the status bar colour on API 30 and up; any other index is the older path.
     */
    @Override public final void run() {
        switch (caseIndex) {
            case 0: MenstrualCycleSelectActivity.clearStatusBarColorNewApi(activity); break;
            default: MenstrualCycleSelectActivity.clearStatusBarColorLegacy(activity); break;
        }
    }
}
