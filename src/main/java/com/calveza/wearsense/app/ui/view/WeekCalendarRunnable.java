/*
 * Turns deferred work on a HorizontalWeekCalendarView into a postable Runnable: mode 0 calls
 * scrollToInitialPosition, any other mode calls notifyDateSelected, each static method receiving
 * the stored view.
 */
package com.calveza.wearsense.app.ui.view;

public final class WeekCalendarRunnable implements Runnable {
    public final int mode;

    public final HorizontalWeekCalendarView view;

    public WeekCalendarRunnable(
            final HorizontalWeekCalendarView horizontalWeekCalendarView,
            final int mode) {
        this.mode = mode;
        this.view = horizontalWeekCalendarView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HorizontalWeekCalendarView.scrollToInitialPosition(this.view);
                return;
            default:
                HorizontalWeekCalendarView.notifyDateSelected(this.view);
                return;
        }
    }
}
