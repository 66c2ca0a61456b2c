/*
 * Keeps the activity so that a posted MultiTargetTask can close the screen; runPostedAction calls
 * only finish.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Closes the workout screen when the ring says it ended the workout as it started.
 */
final class StartActivityActivity$5 {
    final StartActivityActivity activity;

    StartActivityActivity$5(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$5 action) {
        action.activity.finish();
    }
}
