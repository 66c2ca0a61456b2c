/*
 * Routes a click to one of two static ActivityClock handlers, passing the stored activity and the
 * clicked view. Index 0 goes to onBackClicked and any other value to onAddAlarmClick.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int caseIndex;
    public final ActivityClock clock;

    public ActivityClickListener2(ActivityClock clock, int caseIndex) {
        this.caseIndex = caseIndex;
        this.clock = clock;
    }

    @Override public final void onClick(View view) {
        switch (caseIndex) {
            case 0: ActivityClock.onBackClicked(clock, view); break;
            default: ActivityClock.onAddAlarmClick(clock, view); break;
        }
    }
}
