/*
 * Keeps the activity for a posted MultiTargetTask whose runPostedAction falls back to
 * resetToNewSport, as the $2 and $4 holders do.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Starts a new workout when the running workout's type could not be read from the ring.
 */
final class StartActivityActivity$3 {
    final StartActivityActivity activity;

    StartActivityActivity$3(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$3 action) {
        action.activity.resetToNewSport();
    }
}
