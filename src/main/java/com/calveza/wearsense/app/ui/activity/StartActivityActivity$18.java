/*
 * Keeps the activity so a posted MultiTargetTask can step its clock; each posting makes exactly
 * one tick call.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * One tick of the workout clock (see StartActivityActivity.tick).
 */
final class StartActivityActivity$18 {
    final StartActivityActivity activity;

    StartActivityActivity$18(StartActivityActivity activity) {
        this.activity = activity;
    }

    // Entry point of MultiTargetTask.
    static void runPostedAction(StartActivityActivity$18 action) {
        action.activity.tick();
    }
}
