/*
 * Runs one of several queries or display steps on an AllExercisesActivity for a fixed time range,
 * picked by an integer type given at construction, so one Runnable class can be posted for any of
 * them.
 */
package com.calveza.wearsense.app.ui.activity;

public final class AllExercisesRunnable implements Runnable {
    public final int type;
    public final AllExercisesActivity activity;
    public final long startTime;
    public final long endTime;

    public AllExercisesRunnable(AllExercisesActivity allExercisesActivity, long startTime, long endTime, int type) {
        this.type = type;
        this.activity = allExercisesActivity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // Type 0 queries total data, 1 month, 2 year and 3 week; each case passes the stored start
        // and end times unchanged.
        switch (this.type) {
            case 0: {
                AllExercisesActivity.invokeQueryTotalData(this.activity, this.startTime, this.endTime);
                return;
            }
            case 1: {
                AllExercisesActivity.invokeQueryMonthData(this.activity, this.startTime, this.endTime);
                return;
            }
            case 2: {
                AllExercisesActivity.invokeQueryYearData(this.activity, this.startTime, this.endTime);
                return;
            }
            case 3: {
                AllExercisesActivity.invokeQueryWeekData(this.activity, this.startTime, this.endTime);
                return;
            }
            // Any other type value, such as 4 or -1, shows the total range rather than failing.
            default: {
                AllExercisesActivity.invokeShowTotalRange(this.activity, this.startTime, this.endTime);
                return;
            }
        }
    }
}
