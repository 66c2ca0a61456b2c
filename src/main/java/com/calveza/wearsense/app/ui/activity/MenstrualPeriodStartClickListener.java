/*
 * Dispatches clicks on the period-start screen to four static MenstrualPeriodStartActivity
 * handlers, each receiving the stored activity and the view. Index 0 is back, 1 is previous month
 * and 2 is next month. Any other value, such as 3, calls onContinueClick.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class MenstrualPeriodStartClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final MenstrualPeriodStartActivity activity;

    public MenstrualPeriodStartClickListener(MenstrualPeriodStartActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (caseIndex) {
            case 0: MenstrualPeriodStartActivity.onBackClick(activity, view); break;
            case 1: MenstrualPeriodStartActivity.onPrevMonthClick(activity, view); break;
            case 2: MenstrualPeriodStartActivity.onNextMonthClick(activity, view); break;
            default: MenstrualPeriodStartActivity.onContinueClick(activity, view); break;
        }
    }
}
