/*
 * Keeps the activity for a posted MultiTargetTask; runPostedAction calls resetToNewSport, the same
 * fallback the $3 and $4 holders use.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Starts a new workout when the ring's sport status (or its last record) could not be read.
 */
final class StartActivityActivity$2 {
    final StartActivityActivity activity;

    StartActivityActivity$2(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$2 action) {
        action.activity.resetToNewSport();
    }
}
