package com.calveza.wearsense.app.ui.activity;

/**
 * Mode 0 recreates the activity, mode 1 sets the status bar transparent, and any other value calls
 * the second transparent-status-bar method.
 */
public final class AppearanceRunnable implements Runnable {
    public final int mode;
    public final AppearanceActivity activity;

    public AppearanceRunnable(AppearanceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AppearanceActivity.recreateActivity(this.activity);
                return;
            case 1:
                AppearanceActivity.makeStatusBarTransparent(this.activity);
                return;
            default:
                AppearanceActivity.makeStatusBarTransparentAgain(this.activity);
                return;
        }
    }
}
