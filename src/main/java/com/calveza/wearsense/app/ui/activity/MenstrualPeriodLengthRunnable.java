package com.calveza.wearsense.app.ui.activity;

public final class MenstrualPeriodLengthRunnable implements Runnable {
    public final int caseIndex;
    public final MenstrualPeriodLengthActivity activity;

    public MenstrualPeriodLengthRunnable(MenstrualPeriodLengthActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Index 0 applies the period length; any other index refreshes it.
     */
    @Override public final void run() {
        switch (caseIndex) {
            case 0: MenstrualPeriodLengthActivity.applyPeriodLength(activity); break;
            default: MenstrualPeriodLengthActivity.refreshPeriodLength(activity); break;
        }
    }
}
