/*
 * Runs one of six status bar or reminder actions on a PhoneRemindActivity, picked by an integer
 * type, so one Runnable class can be posted for any of them.
 */
package com.calveza.wearsense.app.ui.activity;

public final class PhoneRemindRunnable implements Runnable {
    public final int type;
    public final PhoneRemindActivity activity;

    public PhoneRemindRunnable(PhoneRemindActivity phoneRemindActivity, int type) {
        this.type = type;
        this.activity = phoneRemindActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PhoneRemindActivity.invokeSetupStatusBar(this.activity);
                return;
            case 1:
                PhoneRemindActivity.invokeSetupStatusBarColor(this.activity);
                return;
            case 2:
                PhoneRemindActivity.invokeEnableReminderDismiss(this.activity);
                return;
            case 3:
                PhoneRemindActivity.invokeDisableReminderDelay(this.activity);
                return;
            case 4:
                PhoneRemindActivity.invokeDisableReminderDismiss(this.activity);
                return;
            // Type 5, or any value outside 0 to 4, enables the reminder delay.
            default:
                PhoneRemindActivity.invokeEnableReminderDelay(this.activity);
                return;
        }
    }
}
