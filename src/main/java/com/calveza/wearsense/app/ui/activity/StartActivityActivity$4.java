/*
 * Keeps the activity for a posted MultiTargetTask; runPostedAction calls resetToNewSport, the
 * shared fallback of $2, $3 and this.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Starts a new workout even when the ring's other workout could not be stopped.
 */
final class StartActivityActivity$4 {
    final StartActivityActivity activity;

    StartActivityActivity$4(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$4 action) {
        action.activity.resetToNewSport();
    }
}
