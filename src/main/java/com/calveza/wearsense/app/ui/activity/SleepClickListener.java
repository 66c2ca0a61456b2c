package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Mode 0 goes to the weekly handler; any other value goes to the monthly handler, including
 * unexpected numbers.
 */
public final class SleepClickListener implements View.OnClickListener {
    public final int mode;
    public final SleepActivity activity;

    public SleepClickListener(SleepActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onWeeklyTipsClick(view);
                return;
            default:
                this.activity.onMonthlyTipsClick(view);
                return;
        }
    }
}
