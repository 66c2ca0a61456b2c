package com.calveza.wearsense.app.ui.view;

import S2.r_2;
import S2.s_2;
import S2.t_2;
import S2.u_2;

import android.app.Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

// Modes 0 and 1 bind a year view holder; any other mode starts a request on the given activity.
public final class CalendarCallbackRunnable implements Runnable {
    public final int mode;

    public final Object owner;
    public final Object primary;
    public final Serializable secondary;
    public final Object extra;
    public final int number;

    /**
     * Always sets mode 2, so run takes the request branch; secondary and extra hold the two lists.
     */
    public CalendarCallbackRunnable(final t_2 owner, final Activity activity, final ArrayList secondary, final ArrayList extra, final int number) {
        this.mode = 2;
        this.owner = owner;
        this.primary = activity;
        this.secondary = secondary;
        this.extra = extra;
        this.number = number;
    }

    /**
     * Only modes 0 and 1 match what this constructor stores; any other mode makes run cast these
     * fields to the request types.
     */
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
        // The fields are typed loosely so both constructors can share them; each branch casts them
        // back to the types its constructor stored.
        switch (this.mode) {
            case 0: {
                MonthCalendarAdapter.YearViewHolder.bindNow((MonthCalendarAdapter.YearViewHolder)this.owner, this.number, (Set)this.primary, (String)this.secondary, (MonthCalendarAdapter.OnMonthSelectedListener)this.extra);
                return;
            }
            case 1: {
                MonthCalendarAdapter.YearViewHolder.bindWhenLaidOut((MonthCalendarAdapter.YearViewHolder)this.owner, this.number, (Set)this.primary, (String)this.secondary, (MonthCalendarAdapter.OnMonthSelectedListener)this.extra);
                return;
            }
            default: {
                final t_2 requester = (t_2)this.owner;
                final r_2 handler = new r_2();
                final ArrayList list = (ArrayList)this.secondary;
                // The same list goes to both the callback and beginRequest.
                final s_2 callback = new s_2(requester, (ArrayList)this.extra, this.number, list);
                u_2.beginRequest((Activity)this.primary, list, handler, callback);
                return;
            }
        }
    }
}
