/*
 * Runnable that runs one SmartRemindActivity step chosen at construction: code 0 refreshes
 * reminders, and every other code applies the status bar colour.
 */
package com.calveza.wearsense.app.ui.activity;

public final class SmartRemindRunnable implements Runnable {
    public final int action;
    public final SmartRemindActivity activity;

    public SmartRemindRunnable(SmartRemindActivity smartRemindActivity, int action) {
        this.action = action;
        this.activity = smartRemindActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                SmartRemindActivity.refreshReminders(this.activity);
                return;
            // Negative codes and codes above 0 all land here.
            default:
                SmartRemindActivity.applyStatusBarColor(this.activity);
                return;
        }
    }
}
