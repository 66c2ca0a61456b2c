/*
 * Wraps four static steps of MenstrualCalendarBottomSheetFragment$3 as Runnables. Each one is
 * bound to a single instance of that type and selected by kind.
 */
package com.calveza.wearsense.app.ui.fragment;

public final class MenstrualSheetActionRunnable implements Runnable {
    public final int kind;
    public final MenstrualCalendarBottomSheetFragment$3 sheet;

    public MenstrualSheetActionRunnable(MenstrualCalendarBottomSheetFragment$3 sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public void run() {
        // Kind 0 invalidates on the UI, 1 notifies a calendar change and 2 refreshes the calendar
        // view. Every other value shows the clear error, so an unknown kind displays that error.
        switch (kind) {
            case 0:
                MenstrualCalendarBottomSheetFragment$3.postInvalidateOnUi(sheet);
                return;
            case 1:
                MenstrualCalendarBottomSheetFragment$3.notifyCalendarChanged(sheet);
                return;
            case 2:
                MenstrualCalendarBottomSheetFragment$3.refreshCalendarView(sheet);
                return;
            default:
                MenstrualCalendarBottomSheetFragment$3.showClearError(sheet);
                return;
        }
    }
}
