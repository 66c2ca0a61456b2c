/*
 * Packages the arguments for binding a year view holder into a Runnable so the bind can be posted
 * and run later. run() casts the stored fields back to the holder, Set and listener types and
 * passes them, with number and secondary, to one of two static methods on the holder.
 */
package com.calveza.wearsense.app.ui.view;

import java.util.Set;

// Mode 0 binds a year view holder now, any other mode once its grid is laid out.
public final class CalendarCallbackRunnable implements Runnable {
    public final int mode;

    /**
     * Held as Object, so the casts in run() rely on the constructor having stored a holder, a Set
     * and a listener in owner, primary and extra.
     */
    public final Object owner;
    public final Object primary;
    public final String secondary;
    public final Object extra;
    public final int number;

    public CalendarCallbackRunnable(final MonthCalendarAdapter.YearViewHolder holder, final int number, final Set set, final String text, final MonthCalendarAdapter.OnMonthSelectedListener onMonthSelectedListener, final int mode) {
        this.mode = mode;
        this.owner = holder;
        this.number = number;
        this.primary = set;
        this.secondary = text;
        this.extra = onMonthSelectedListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MonthCalendarAdapter.YearViewHolder.bindNow((MonthCalendarAdapter.YearViewHolder)this.owner, this.number, (Set)this.primary, this.secondary, (MonthCalendarAdapter.OnMonthSelectedListener)this.extra);
                return;
            }
            default: {
                MonthCalendarAdapter.YearViewHolder.bindWhenLaidOut((MonthCalendarAdapter.YearViewHolder)this.owner, this.number, (Set)this.primary, this.secondary, (MonthCalendarAdapter.OnMonthSelectedListener)this.extra);
                return;
            }
        }
    }
}
