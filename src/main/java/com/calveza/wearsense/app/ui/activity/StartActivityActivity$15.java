/*
 * Keeps the activity for a posted MultiTargetTask, whose static runPostedAction calls endWorkout
 * with true, the flag that picks the waiting ending.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Ends the workout the slow way (waiting for the ring's record) when its live data could not be read.
 */
final class StartActivityActivity$15 {
    final StartActivityActivity activity;

    StartActivityActivity$15(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$15 action) {
        action.activity.endWorkout(true);
    }
}
