/*
 * Defers one of four calls on different view models behind a single Runnable. Target and argument
 * are untyped and are cast in run to the types the chosen kind needs.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.util.Pair;

import java.util.List;
import java.util.function.Consumer;

// Runs one of several view model callbacks, selected by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 2 are fixed and any other value, not just 3, deletes SOS records, so an
        // unexpected kind fails with ClassCastException unless its target is an
        // SOSRecordsViewModel.
        switch (kind) {
            case 0:
                ActivityDataActivityViewModel.onWeeklyRangeReady((ActivityDataActivityViewModel) this.target, (Pair) this.argument);
                return;
            case 1:
                ((CalendarViewModel) this.target).runLoadMonthDataByType((String) this.argument);
                return;
            case 2:
                // Here target is the callback itself rather than a view model, and argument is the
                // value handed to it.
                MenstrualCalendarViewModel.invokeProximityCallback((Consumer) this.target, (MenstrualCalendarViewModel.PeriodProximityInfo) this.argument);
                return;
            default:
                SOSRecordsViewModel.invokeDeleteSOSRecords((SOSRecordsViewModel) this.target, (List) this.argument);
                return;
        }
    }
}
