/*
 * Wraps one of six static AllExercisesActivity calls in a Runnable chosen by an integer code, so
 * one class can be posted for each deferred action. The code is fixed at construction and read
 * only when run executes.
 */
package com.calveza.wearsense.app.ui.activity;

public final class AllExercisesActionRunnable implements Runnable
{
    public final int action;
    public final AllExercisesActivity activity;

    public AllExercisesActionRunnable(AllExercisesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AllExercisesActivity.showYearEmptyState(activity);
                break;
            case 1:
                AllExercisesActivity.clearStatusBarColorLegacy(activity);
                break;
            case 2:
                AllExercisesActivity.clearStatusBarColor(activity);
                break;
            case 3:
                AllExercisesActivity.showTotalEmptyState(activity);
                break;
            case 4:
                AllExercisesActivity.showWeekEmptyState(activity);
                break;
            // Any code outside 0 to 4, such as 5 or -1, falls through to the month empty state.
            default:
                AllExercisesActivity.showMonthEmptyState(activity);
                break;
        }
    }
}
