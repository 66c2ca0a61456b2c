/*
 * Keeps the activity for a posted MultiTargetTask. runPostedAction clears the local time reckoning
 * before calling updateUI, so the refreshed screen shows the reset clock.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Restarts the clock at zero when the recovered workout's data could not be read.
 */
final class StartActivityActivity$7 {
    final StartActivityActivity activity;

    StartActivityActivity$7(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$7 action) {
        action.activity.resetLocalTimeCalculation();
        action.activity.updateUI();
    }
}
