package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to a {@link MenstrualCycleLengthActivity};
 * {@link #selector} picks which method of the activity runs.
 */
public final class MenstrualCycleLengthTask implements Runnable {
    public final int selector;
    public final MenstrualCycleLengthActivity activity;

    public MenstrualCycleLengthTask(MenstrualCycleLengthActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The legacy and new-API clears are chosen only by the selector given at construction;
        // nothing here checks the API level.
        switch (selector) {
            case 0:
                MenstrualCycleLengthActivity.clearStatusBarColorLegacy(activity);
                break;
            default:
                MenstrualCycleLengthActivity.clearStatusBarColorNewApi(activity);
                break;
        }
    }
}
