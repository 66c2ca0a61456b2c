/*
 * Binds a date and one of four MenstrualCalendarBottomSheetFragment follow-up steps into a
 * Runnable. The date is fixed at construction, so the step runs with that date even if the
 * selection changes before it runs.
 */
package com.calveza.wearsense.app.ui.fragment;

public final class MenstrualSelectionRunnable implements Runnable {
    public final int kind;
    public final MenstrualCalendarBottomSheetFragment fragment;
    public final String date;

    public MenstrualSelectionRunnable(MenstrualCalendarBottomSheetFragment fragment, String date, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void run() {
        // Kind 0 posts the period-over UI, 1 reports period-over saved, and 2 and 3 handle begin
        // and over analysis. Any value above 2 or below 0 takes the over-analysis branch.
        switch (kind) {
            case 0:
                MenstrualCalendarBottomSheetFragment.onPeriodOverUiPosted(fragment, date);
                return;
            case 1:
                MenstrualCalendarBottomSheetFragment.onPeriodOverSaved(fragment, date);
                return;
            case 2:
                MenstrualCalendarBottomSheetFragment.onPeriodBeginsAnalyzed(fragment, date);
                return;
            default:
                MenstrualCalendarBottomSheetFragment.onPeriodOverAnalyzed(fragment, date);
                return;
        }
    }
}
