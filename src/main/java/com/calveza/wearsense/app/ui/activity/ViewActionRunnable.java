/*
 * Defers an int to one of four unrelated receivers, casting the stored target to the type the
 * index selects.
 */
package com.calveza.wearsense.app.ui.activity;

/** Runs one of several callbacks taking an int value, chosen by {@code caseIndex}. */
public final class ViewActionRunnable implements Runnable {
    public final int caseIndex;
    /**
     * Has no common type: a ClockIdCallback for 0, an AllExercisesActivity.PageChangeListener for
     * 1, a SosStateCallback for 2 and an android.widget.FrameLayout for any other index.
     */
    public final Object target;
    public final int value;

    /**
     * Arguments come in the order target, value, index. The int is copied as a primitive, so later
     * changes to the caller's variable are not seen.
     */
    public ViewActionRunnable(Object target, int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.value = value;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: com.calveza.wearsense.app.ui.activity.ActivityClock.notifyClockIdAvailable((com.calveza.wearsense.app.ui.activity.ActivityClock.ClockIdCallback) target, value); break;
            case 1: com.calveza.wearsense.app.ui.activity.AllExercisesActivity.PageChangeListener.dispatchPageSelected((com.calveza.wearsense.app.ui.activity.AllExercisesActivity.PageChangeListener) target, value); break;
            case 2: com.calveza.wearsense.app.ui.activity.SosStateCallback.applyState((com.calveza.wearsense.app.ui.activity.SosStateCallback) target, value); break;
            // Every index other than 0 to 2 comes here, so the target must then be a FrameLayout,
            // which HrvActivity.forwardUpdateIndicator receives together with the value.
            default: com.calveza.wearsense.app.ui.activity.HrvActivity.forwardUpdateIndicator((android.widget.FrameLayout) target, value); break;
        }
    }
}
