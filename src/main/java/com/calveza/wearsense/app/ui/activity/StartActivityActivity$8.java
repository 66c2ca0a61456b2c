/*
 * Keeps the activity for a posted MultiTargetTask; its static runPostedAction closes the screen
 * with finish and nothing more.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Closes the workout screen when the ring says it ended the workout on pause.
 */
final class StartActivityActivity$8 {
    final StartActivityActivity activity;

    StartActivityActivity$8(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$8 action) {
        action.activity.finish();
    }
}
