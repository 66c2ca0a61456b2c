/*
 * Runnable that runs one of GoalSettingActivity's two status bar clearing methods, so either one
 * can be posted as a deferred task.
 */
package com.calveza.wearsense.app.ui.activity;

public final class GoalSettingRunnable
        implements Runnable {
    public final int kind;
    public final GoalSettingActivity activity;

    public GoalSettingRunnable(GoalSettingActivity goalSettingActivity, int kind) {
        this.kind = kind;
        this.activity = goalSettingActivity;
    }

    @Override
    public final void run() {
        // Only 0 picks clearStatusBar; all other values run clearStatusBarAlt.
        switch (kind) {
            case 0:
                GoalSettingActivity.clearStatusBar(activity);
                return;
            default:
                GoalSettingActivity.clearStatusBarAlt(activity);
                return;
        }
    }
}
