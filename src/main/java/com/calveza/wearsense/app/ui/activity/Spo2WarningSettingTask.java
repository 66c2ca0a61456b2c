/*
 * Gives five Spo2WarningSettingActivity actions one Runnable form. The selector fixed at
 * construction decides which static method run() calls with the stored activity; for example,
 * selector 1 calls refreshThresholdDisplay.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * {@link Runnable} bound to a {@link Spo2WarningSettingActivity};
 * {@link #selector} picks which method of the activity runs.
 */
public final class Spo2WarningSettingTask implements Runnable {
    public final int selector;
    public final Spo2WarningSettingActivity activity;

    public Spo2WarningSettingTask(Spo2WarningSettingActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                Spo2WarningSettingActivity.refreshCustomPercent(activity);
                break;
            case 1:
                Spo2WarningSettingActivity.refreshThresholdDisplay(activity);
                break;
            // Selectors 2 and 3 call the immediate and the delayed variants of the transparent
            // status-bar method.
            case 2:
                Spo2WarningSettingActivity.applyStatusBarTransparent(activity);
                break;
            case 3:
                Spo2WarningSettingActivity.applyStatusBarTransparentDelayed(activity);
                break;
            // Selector 4 and any value outside 0 to 3 call runPercentRefresh.
            default:
                Spo2WarningSettingActivity.runPercentRefresh(activity);
                break;
        }
    }
}
