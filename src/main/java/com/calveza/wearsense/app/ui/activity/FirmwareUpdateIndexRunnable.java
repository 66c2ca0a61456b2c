/*
 * Runnable that passes a single int to a FirmwareUpdateActivity$2 handler, either the fail one or
 * the progress one. The value can then be applied wherever the runnable is later posted or run.
 */
package com.calveza.wearsense.app.ui.activity;

public final class FirmwareUpdateIndexRunnable
        implements Runnable {
    public final int kind;
    public final FirmwareUpdateActivity$2 callback;
    public final int value;

    public FirmwareUpdateIndexRunnable(FirmwareUpdateActivity$2 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 is fail and anything else is progress. value is passed on unchanged, and its
        // meaning is left to the handler.
        switch (kind) {
            case 0:
                FirmwareUpdateActivity$2.runOnFailUi(this.callback, this.value);
                return;
            default:
                FirmwareUpdateActivity$2.runOnProgressUi(this.callback, this.value);
                return;
        }
    }
}
