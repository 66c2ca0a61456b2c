/*
 * Forwards a click to ExerciseOrderEditActivity's saveClicked or backClicked, passing the held
 * activity along.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Routes clicks to ExerciseOrderEditActivity according to the mode.
 */
public final class ExerciseOrderEditClickListener implements View.OnClickListener {
    public final int mode;
    public final ExerciseOrderEditActivity activity;

    public ExerciseOrderEditClickListener(ExerciseOrderEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 saves; every other value, not just 1, takes the back path.
        if (mode == 0) {
            ExerciseOrderEditActivity.saveClicked(activity, v);
        } else {
            ExerciseOrderEditActivity.backClicked(activity, v);
        }
    }
}
