/*
 * Runnable that defers one of three SOSRecordsActivity actions: refreshing the delete button,
 * applying the status bar color, or making the status bar transparent.
 */
package com.calveza.wearsense.app.ui.activity;

public final class SOSRecordsRunnable
        implements Runnable {
    public final int kind;
    public final SOSRecordsActivity activity;

    public SOSRecordsRunnable(SOSRecordsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any value other than 0 or 1 runs the transparent status bar action.
        switch (kind) {
            case 0:
                SOSRecordsActivity.runRefreshDeleteButton(activity);
                return;
            case 1:
                SOSRecordsActivity.applyStatusBarColor(activity);
                return;
            default:
                SOSRecordsActivity.applyTransparentStatusBar(activity);
                return;
        }
    }
}
