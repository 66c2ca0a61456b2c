/*
 * Routes clicks on MenstrualMainActivity to a static handler with the stored activity and the
 * clicked view. Index 0 goes to onBackClicked and every other index goes to onCalendarClicked.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class MenstrualMainClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final MenstrualMainActivity activity;

    public MenstrualMainClickListener(MenstrualMainActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (caseIndex) {
            case 0: MenstrualMainActivity.onBackClicked(activity, view); break;
            default: MenstrualMainActivity.onCalendarClicked(activity, view); break;
        }
    }
}
