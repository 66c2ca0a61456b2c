/*
 * Runnable that makes Spo2SettingActivity's status bar transparent, calling
 * applyTransparentStatusBarAgain for branch 0 and applyTransparentStatusBar for any other branch.
 */
package com.calveza.wearsense.app.ui.activity;

public final class Spo2SettingRunnable implements Runnable {
    public final int branch;
    public final Spo2SettingActivity activity;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                Spo2SettingActivity.applyTransparentStatusBarAgain(this.activity);
                return;
            default:
                Spo2SettingActivity.applyTransparentStatusBar(this.activity);
                return;
        }
    }

    public Spo2SettingRunnable(Spo2SettingActivity spo2SettingActivity, int branch) {
        this.branch = branch;
        this.activity = spo2SettingActivity;
    }
}
