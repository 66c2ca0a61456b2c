/*
 * Packages five MenstrualCalendarBottomSheetFragment steps as Runnables so they can be posted or
 * passed as callbacks. Each instance is bound to one step by kind.
 */
package com.calveza.wearsense.app.ui.fragment;

public final class MenstrualActionRunnable implements Runnable {
    public final int kind;
    public final MenstrualCalendarBottomSheetFragment fragment;

    public MenstrualActionRunnable(MenstrualCalendarBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Kind 0 handles period over, 1 and 2 report begin and over failures, and 3 reports a
        // saved begin. Any other value shows the period-begins dialog, and reordering these cases
        // changes what every caller's kind means.
        switch (kind) {
            case 0:
                MenstrualCalendarBottomSheetFragment.handlePeriodOverClick(fragment);
                return;
            case 1:
                MenstrualCalendarBottomSheetFragment.onPeriodBeginsFailed(fragment);
                return;
            case 2:
                MenstrualCalendarBottomSheetFragment.onPeriodOverFailed(fragment);
                return;
            case 3:
                MenstrualCalendarBottomSheetFragment.onPeriodBeginsSaved(fragment);
                return;
            default:
                MenstrualCalendarBottomSheetFragment.showPeriodBeginsDialog(fragment);
                return;
        }
    }
}
