package com.calveza.wearsense.app.ui.activity;

public final class MenstrualPeriodLengthRunnable implements Runnable {
    public final int caseIndex;
    public final MenstrualPeriodLengthActivity activity;

    public MenstrualPeriodLengthRunnable(MenstrualPeriodLengthActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Index 0 clears the status bar colour on API 30 and up; any other index is the older path.
     */
    @Override public final void run() {
        switch (caseIndex) {
            case 0: MenstrualPeriodLengthActivity.clearStatusBarColorNewApi(activity); break;
            default: MenstrualPeriodLengthActivity.clearStatusBarColorLegacy(activity); break;
        }
    }
}
