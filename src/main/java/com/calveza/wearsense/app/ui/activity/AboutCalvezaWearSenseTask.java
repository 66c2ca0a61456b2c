package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to an {@link AboutCalvezaWearSenseActivity};
 * {@link #selector} picks which method of the activity runs.
 */
public final class AboutCalvezaWearSenseTask implements Runnable {
    public final int selector;
    public final AboutCalvezaWearSenseActivity activity;

    public AboutCalvezaWearSenseTask(AboutCalvezaWearSenseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only selector 0 runs the delayed variant. Any other value, not just 1, runs the direct
        // status bar colour clear.
        switch (selector) {
            case 0:
                AboutCalvezaWearSenseActivity.clearStatusBarColorDelayed(activity);
                break;
            default:
                AboutCalvezaWearSenseActivity.clearStatusBarColor(activity);
                break;
        }
    }
}
