/*
 * Wraps one of two status-bar methods of ActivityAddClock in a Runnable, chosen by the selector
 * fixed at construction, and passes the activity to a static method.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * 分发至 {@link ActivityAddClock} 的 {@link Runnable} 实现。
 */
public final class ActivityAddClockTask implements Runnable {
    public final int selector;
    public final ActivityAddClock act;

    public ActivityAddClockTask(ActivityAddClock activity, int selector) {
        this.selector = selector;
        this.act = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ActivityAddClock.clearStatusBarColorDelayed(act);
                break;
            // Every selector except 0 reaches this branch.
            default:
                ActivityAddClock.clearStatusBarColor(act);
                break;
        }
    }
}
