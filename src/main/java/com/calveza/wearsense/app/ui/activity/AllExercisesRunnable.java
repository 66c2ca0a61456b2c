package com.calveza.wearsense.app.ui.activity;

/**
 * Holds one start/end range and a type that picks which activity query receives it: 0 total, 1
 * month, 2 year, 3 week.
 */
public final class AllExercisesRunnable implements Runnable {
    public final int type;
    public final AllExercisesActivity activity;
    public final long startTime;
    public final long endTime;

    /**
     * The range comes before type in the arguments, so callers must pass start, then end, then
     * type.
     */
    public AllExercisesRunnable(AllExercisesActivity allExercisesActivity, long startTime, long endTime, int type) {
        this.type = type;
        this.activity = allExercisesActivity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                long start = this.startTime;
                long end = this.endTime;
                AllExercisesActivity.invokeQueryTotalData(this.activity, start, end);
                return;
            }
            case 1: {
                long start = this.startTime;
                long end = this.endTime;
                AllExercisesActivity.invokeQueryMonthData(this.activity, start, end);
                return;
            }
            case 2: {
                long start = this.startTime;
                long end = this.endTime;
                AllExercisesActivity.invokeQueryYearData(this.activity, start, end);
                return;
            }
            case 3: {
                long start = this.startTime;
                long end = this.endTime;
                AllExercisesActivity.invokeQueryWeekData(this.activity, start, end);
                return;
            }
            // Every type outside 0 to 3 only shows the total range and runs no query.
            default: {
                long start = this.startTime;
                long end = this.endTime;
                AllExercisesActivity.invokeShowTotalRange(this.activity, start, end);
                return;
            }
        }
    }
}
