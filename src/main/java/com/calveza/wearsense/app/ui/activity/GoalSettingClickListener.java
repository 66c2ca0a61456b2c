package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Mode 0 opens goal setting; any other value finishes the activity.
 */
public final class GoalSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final GoalSettingDataActivity activity;

    public GoalSettingClickListener(GoalSettingDataActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GoalSettingDataActivity.openGoalSettingOnClick(this.activity, view);
                return;
            default:
                GoalSettingDataActivity.finishOnClick(this.activity, view);
                return;
        }
    }
}
