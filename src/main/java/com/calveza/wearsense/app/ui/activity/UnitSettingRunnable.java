/*
 * A posted task that picks one of two UnitSettingActivity status-bar helpers by action code: 0
 * calls clearStatusBarColor, and any other value calls clearStatusBarColorDelayed.
 */
package com.calveza.wearsense.app.ui.activity;

public final class UnitSettingRunnable implements Runnable {
    public final int action;
    public final UnitSettingActivity activity;

    public UnitSettingRunnable(UnitSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                UnitSettingActivity.clearStatusBarColor(activity);
                break;
            // Any code other than 0 lands here, not only 1.
            default:
                UnitSettingActivity.clearStatusBarColorDelayed(activity);
                break;
        }
    }
}
