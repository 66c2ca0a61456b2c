/*
 * Packs seven ActivityClock actions into one Runnable type. The selector given at construction
 * decides which static ActivityClock method receives the stored activity in run(); for example,
 * selector 5 calls reloadAlarms. run() changes no state of its own, so running the same instance
 * twice repeats the same call.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to an {@link ActivityClock};
 * {@link #selector} picks which method of the activity runs.
 */
public final class ActivityClockTask implements Runnable {
    public final int selector;
    public final ActivityClock clock;

    public ActivityClockTask(ActivityClock clock, int selector) {
        this.selector = selector;
        this.clock = clock;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ActivityClock.disableExpiredAlarms(clock);
                break;
            case 1:
                ActivityClock.applyTransparentStatusBar(clock);
                break;
            case 2:
                ActivityClock.setStatusBarTransparentAfterLayout(clock);
                break;
            case 3:
                ActivityClock.logAlarmCount(clock);
                break;
            case 4:
                ActivityClock.showDeleteSuccessToast(clock);
                break;
            case 5:
                ActivityClock.reloadAlarms(clock);
                break;
            // Selectors outside 0 to 5 all end up here, so an unexpected value calls
            // showModificationSuccessToast rather than throwing.
            default:
                ActivityClock.showModificationSuccessToast(clock);
                break;
        }
    }
}
