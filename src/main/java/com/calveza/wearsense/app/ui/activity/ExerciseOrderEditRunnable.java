/*
 * Runs one of two status-bar color methods of ExerciseOrderEditActivity on the held activity when
 * posted or executed.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Runs one of two ExerciseOrderEditActivity tasks according to the mode.
 */
public final class ExerciseOrderEditRunnable implements Runnable {
    public final int mode;
    public final ExerciseOrderEditActivity activity;

    public ExerciseOrderEditRunnable(ExerciseOrderEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 calls resetStatusBarColor; any other value calls resetStatusBarColorAgain.
        if (mode == 0) {
            ExerciseOrderEditActivity.resetStatusBarColor(activity);
        } else {
            ExerciseOrderEditActivity.resetStatusBarColorAgain(activity);
        }
    }
}
