/*
 * Runnable that picks between WeightActivity's primary and secondary tasks by kind, so either one
 * can be posted or run on a thread.
 */
package com.calveza.wearsense.app.ui.activity;

public final class WeightRunnable
        implements Runnable {
    public final int kind;
    public final WeightActivity activity;

    public WeightRunnable(WeightActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 0 runs the primary task; all other values run the secondary one.
        switch (kind) {
            case 0:
                WeightActivity.runPrimaryTask(activity);
                return;
            default:
                WeightActivity.runSecondaryTask(activity);
                return;
        }
    }
}
