/*
 * Click listener that lets one class serve five AllExercisesActivity buttons. It forwards each
 * click to the static handler picked by the kind given at construction, and that kind stays fixed,
 * so each button needs its own instance.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class AllExercisesClickListener
        implements View.OnClickListener {
    public final int kind;
    public final AllExercisesActivity activity;

    public AllExercisesClickListener(AllExercisesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 pick yearly, weekly, monthly and total. Any other value, not only 4, runs
        // the back handler.
        switch (kind) {
            case 0:
                AllExercisesActivity.onYearlyClick(activity, view);
                return;
            case 1:
                AllExercisesActivity.onWeeklyClick(activity, view);
                return;
            case 2:
                AllExercisesActivity.onMonthlyClick(activity, view);
                return;
            case 3:
                AllExercisesActivity.onTotalClick(activity, view);
                return;
            default:
                AllExercisesActivity.onBackClick(activity, view);
                return;
        }
    }
}
