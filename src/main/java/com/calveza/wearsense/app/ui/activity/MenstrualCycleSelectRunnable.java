package com.calveza.wearsense.app.ui.activity;

public final class MenstrualCycleSelectRunnable implements Runnable {
    public final int caseIndex;
    public final MenstrualCycleSelectActivity activity;

    public MenstrualCycleSelectRunnable(MenstrualCycleSelectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Index 0 loads the selection and every other index saves it, so an unexpected index writes
     * instead of reads.
     */
    @Override public final void run() {
        switch (caseIndex) {
            case 0: MenstrualCycleSelectActivity.loadCycleSelection(activity); break;
            default: MenstrualCycleSelectActivity.saveCycleSelection(activity); break;
        }
    }
}
