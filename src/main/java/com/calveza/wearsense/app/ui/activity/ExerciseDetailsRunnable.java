/*
 * A posted task that picks one of two ExerciseDetailsActivity status-bar helpers by action code: 0
 * calls setStatusBarTransparent, and any other value calls setStatusBarTransparentLate.
 */
package com.calveza.wearsense.app.ui.activity;

public final class ExerciseDetailsRunnable implements Runnable {
    public final int action;
    public final ExerciseDetailsActivity activity;

    public ExerciseDetailsRunnable(ExerciseDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ExerciseDetailsActivity.setStatusBarTransparent(activity);
                break;
            // Any code other than 0 lands here, not only 1.
            default:
                ExerciseDetailsActivity.setStatusBarTransparentLate(activity);
                break;
        }
    }
}
