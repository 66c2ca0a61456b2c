package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to a {@link DeviceInFormationActivity};
 * {@link #selector} picks which method of the activity runs.
 */
public final class DeviceInFormationTask implements Runnable {
    public final int selector;
    public final DeviceInFormationActivity activity;

    public DeviceInFormationTask(DeviceInFormationActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Selector 0 resets the status bar colour and any other value clears it. The selector
        // given at construction is the only thing that tells the two apart.
        switch (selector) {
            case 0:
                DeviceInFormationActivity.resetStatusBarColor(activity);
                break;
            default:
                DeviceInFormationActivity.clearStatusBarColor(activity);
                break;
        }
    }
}
