/*
 * A posted task that picks one of two AddDeviceActivity status-bar helpers by action code: 0 calls
 * makeStatusBarTransparent, and any other value calls makeStatusBarTransparentAgain.
 */
package com.calveza.wearsense.app.ui.activity;

public final class AddDeviceRunnable implements Runnable {
    public final int action;
    public final AddDeviceActivity activity;

    public AddDeviceRunnable(AddDeviceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AddDeviceActivity.makeStatusBarTransparent(activity);
                break;
            // Any code other than 0 lands here, not only 1.
            default:
                AddDeviceActivity.makeStatusBarTransparentAgain(activity);
                break;
        }
    }
}
