/*
 * Runnable that applies one of four FirmwareUpdateActivity resets: two restore the download UI
 * after failure or success, and two reset the status bar color. Wrapping them this way lets each
 * be queued as a task.
 */
package com.calveza.wearsense.app.ui.activity;

public final class FirmwareUpdateRunnable
        implements Runnable {
    public final int kind;
    public final FirmwareUpdateActivity activity;

    public FirmwareUpdateRunnable(FirmwareUpdateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 2 and the default both reset the status bar color, so values above 3 act like 3.
        switch (kind) {
            case 0:
                FirmwareUpdateActivity.resetDownloadUiOnFailure(activity);
                return;
            case 1:
                FirmwareUpdateActivity.resetDownloadUiOnSuccess(activity);
                return;
            case 2:
                FirmwareUpdateActivity.resetStatusBarColor(activity);
                return;
            default:
                FirmwareUpdateActivity.resetStatusBarColorOnSdk(activity);
                return;
        }
    }
}
