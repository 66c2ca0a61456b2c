/*
 * Wraps a call on a CustomMenstrualCalendarView as a Runnable so it can be posted: mode 0 runs
 * syncYearMonthFromPosition, any other mode runs notifyAdapterAndUpdateYearMonth, each given the
 * stored view.
 */
package com.calveza.wearsense.app.ui.view;

public final class CalendarViewRunnable implements Runnable {
    public final int mode;

    public final CustomMenstrualCalendarView view;

    public CalendarViewRunnable(
            final CustomMenstrualCalendarView customMenstrualCalendarView,
            final int mode) {
        this.mode = mode;
        this.view = customMenstrualCalendarView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CustomMenstrualCalendarView.syncYearMonthFromPosition(this.view);
                return;
            default:
                CustomMenstrualCalendarView.notifyAdapterAndUpdateYearMonth(this.view);
                return;
        }
    }
}
