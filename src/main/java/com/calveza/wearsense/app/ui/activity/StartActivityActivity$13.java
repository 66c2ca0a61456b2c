/*
 * Keeps the activity for a posted MultiTargetTask; its static runPostedAction calls finish and
 * does nothing else before closing.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Closes the workout screen when the ring could not stop the workout.
 */
final class StartActivityActivity$13 {
    final StartActivityActivity activity;

    StartActivityActivity$13(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$13 action) {
        action.activity.finish();
    }
}
