package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to a {@link RestartDeviceListener};
 * {@link #selector} picks which method of the listener runs.
 */
public final class DeviceInFormationInnerTask implements Runnable {
    /**
     * Despite its name, this field holds the restart listener, not the activity.
     */
    public final RestartDeviceListener activity;
    public final int selector;

    public DeviceInFormationInnerTask(RestartDeviceListener activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Selector 0 shows the restart success tips. Any other value runs the restart sequence.
        switch (selector) {
            case 0:
                RestartDeviceListener.showRestartSuccessTips(activity);
                break;
            default:
                RestartDeviceListener.runRestartSequence(activity);
                break;
        }
    }
}
