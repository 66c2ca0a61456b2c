/*
 * Wraps three StartActivityActivity actions in one Runnable type. The selector given at
 * construction picks which static method run() calls with the stored activity; for example,
 * selector 1 calls runLongPressStopComplete.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to a {@link StartActivityActivity};
 * {@link #selector} picks which method of the activity runs.
 */
public final class StartActivityTask implements Runnable {
    public final int selector;
    public final StartActivityActivity activity;

    public StartActivityTask(StartActivityActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                StartActivityActivity.runUnlockScreen(activity);
                break;
            case 1:
                StartActivityActivity.runLongPressStopComplete(activity);
                break;
            // Selector 2 and any unlisted value call runBackgroundStop.
            default:
                StartActivityActivity.runBackgroundStop(activity);
                break;
        }
    }
}
