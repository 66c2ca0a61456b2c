/*
 * Runnable that runs one of three static UI callbacks later, chosen by caseIndex, with a receiver
 * and up to four untyped arguments captured at construction. Index 0 calls
 * AllExercisesActivity.populateYearItems and index 1 calls populateMonthItems. Any other index
 * calls CalendarDayAdapter.MonthViewHolder.bindAfterLayout. Arguments are cast only when run()
 * executes, so the constructor order must match the chosen target's parameter order.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.view.CalendarDayAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AllExercisesTask implements Runnable {
    public final int caseIndex;
    /**
     * Receiver passed first to the selected static call; its required type depends on caseIndex.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public AllExercisesTask(Object target, Object arg1, Object arg2, Object arg3, Object arg4, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                AllExercisesActivity.populateYearItems((AllExercisesActivity) this.target, (ArrayList) this.arg1, (HashMap) this.arg2, (Float) this.arg3, (Float) this.arg4);
                return;
            case 1:
                AllExercisesActivity.populateMonthItems((AllExercisesActivity) this.target, (List) this.arg1, (String) this.arg2, (Float) this.arg3, (Float) this.arg4);
                return;
            // Every index other than 0 or 1 reaches this branch.
            default:
                CalendarDayAdapter.MonthViewHolder.bindAfterLayout((CalendarDayAdapter.MonthViewHolder) this.target, (Calendar) this.arg1, (Set) this.arg2, (String) this.arg3, (CalendarDayAdapter.OnDateSelectedListener) this.arg4);
                return;
        }
    }
}
