/*
 * Packs seven MenstrualSettingActivity actions into one Runnable class: refreshing cycle info,
 * computing whether data changed, saving and loading the rule, finishing the screen, and two
 * status-bar calls.
 */
package com.calveza.wearsense.app.ui.activity;

public final class MenstrualSettingRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final MenstrualSettingActivity activity;

    public MenstrualSettingRunnable(MenstrualSettingActivity menstrualSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = menstrualSettingActivity;
    }

    @Override
    public final void run() {
        // Nothing here switches threads, so each action runs on whichever thread executes this
        // runnable. Id 5 picks the non-legacy status-bar call and any other id above 4 the legacy
        // one.
        switch (this.actionId) {
            case 0:
                MenstrualSettingActivity.refreshCycleInfo(this.activity);
                return;
            case 1:
                MenstrualSettingActivity.computeDataChanged(this.activity);
                return;
            case 2:
                MenstrualSettingActivity.saveRuleToDatabase(this.activity);
                return;
            case 3:
                // Id 3 finishes the activity directly instead of going through a static handler.
                this.activity.finish();
                return;
            case 4:
                MenstrualSettingActivity.loadLatestRuleOnWorker(this.activity);
                return;
            case 5:
                MenstrualSettingActivity.setStatusBarTransparentOnPost(this.activity);
                return;
            default:
                MenstrualSettingActivity.setStatusBarTransparentOnPostLegacy(this.activity);
                return;
        }
    }
}
