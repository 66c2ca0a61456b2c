/*
 * Defers delivery of two raw lists to StressActivity. Index 0 passes them to onWeeklyDataReady and
 * any other index to onDailyDataReady. The lists are held by reference, so the receiver sees their
 * contents as they are when run executes, not when the runnable was built.
 */
package com.calveza.wearsense.app.ui.activity;

import java.util.List;

public final class StressListRunnable implements Runnable {
    public final int caseIndex;
    public final StressActivity activity;
    public final List items;
    public final List extraItems;

    public StressListRunnable(StressActivity activity, List items, List extraItems, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.items = items;
        this.extraItems = extraItems;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: StressActivity.onWeeklyDataReady(activity, items, extraItems); break;
            default: StressActivity.onDailyDataReady(activity, items, extraItems); break;
        }
    }
}
