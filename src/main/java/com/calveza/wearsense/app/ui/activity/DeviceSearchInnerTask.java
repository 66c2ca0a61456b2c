package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to a {@code DeviceSearchActivity.DeviceSearchResultListener};
 * {@link #selector} picks which of its methods runs.
 */
public final class DeviceSearchInnerTask implements Runnable {
    public final int selector;
    /**
     * Despite its name, this field holds the DeviceSearchActivity.DeviceSearchResultListener instance.
     */
    public final DeviceSearchActivity.DeviceSearchResultListener activity;

    public DeviceSearchInnerTask(DeviceSearchActivity.DeviceSearchResultListener activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Selector 0 runs the start step and every other value runs the end step.
        switch (selector) {
            case 0:
                DeviceSearchActivity.DeviceSearchResultListener.runStart(activity);
                break;
            default:
                DeviceSearchActivity.DeviceSearchResultListener.runEnd(activity);
                break;
        }
    }
}
