/*
 * Keeps the activity so that a posted MultiTargetTask can close the screen through the static
 * runPostedAction, which only calls finish.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Closes the workout screen when the ring says it ended the workout on resume.
 */
final class StartActivityActivity$10 {
    final StartActivityActivity activity;

    StartActivityActivity$10(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$10 action) {
        action.activity.finish();
    }
}
