/*
 * Runs one of two VersionInformationActivity status-bar color methods on the held activity, chosen
 * by mode, when posted or executed.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Runs one of two VersionInformationActivity tasks according to the mode.
 */
public final class VersionInformationRunnable implements Runnable {
    public final int mode;
    public final VersionInformationActivity activity;

    public VersionInformationRunnable(VersionInformationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 calls clearStatusBarColorZero, and any other value calls clearStatusBarColorOne.
        if (mode == 0) {
            VersionInformationActivity.clearStatusBarColorZero(activity);
        } else {
            VersionInformationActivity.clearStatusBarColorOne(activity);
        }
    }
}
