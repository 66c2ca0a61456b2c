package com.calveza.wearsense.app.ui.activity;

/**
 * Runs posted status-bar work: mode 0 calls clearStatusBar, and any other value calls
 * clearStatusBarAlt.
 */
public final class GoalSettingRunnable2 implements Runnable {
    public final int mode;
    public final GoalSettingDataActivity activity;

    public GoalSettingRunnable2(GoalSettingDataActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GoalSettingDataActivity.clearStatusBar(this.activity);
                return;
            default:
                GoalSettingDataActivity.clearStatusBarAlt(this.activity);
                return;
        }
    }
}
