package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to a {@code DeviceSearchActivity$1};
 * {@link #selector} picks which of its methods runs.
 */
public final class DeviceSearchInnerTask implements Runnable {
    public final int selector;
    /**
     * Despite its name, this field holds the DeviceSearchActivity$1 instance.
     */
    public final DeviceSearchActivity$1 activity;

    public DeviceSearchInnerTask(DeviceSearchActivity$1 activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Selector 0 runs the start step and every other value runs the end step.
        switch (selector) {
            case 0:
                DeviceSearchActivity$1.runStart(activity);
                break;
            default:
                DeviceSearchActivity$1.runEnd(activity);
                break;
        }
    }
}
