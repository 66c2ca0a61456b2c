/*
 * Maps clicks on EmotionActivity views to six static handlers, each given the stored activity and
 * the clicked view. Indexes 0 to 4 pick handleDailyViewClick, onStressChartTouch,
 * openAllDayMoodDialog, onDailyViewClick and onChartTouch in that order. Any other value,
 * including 5, calls onFatigueChartTouched.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class EmotionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final EmotionActivity activity;

    public EmotionClickListener(EmotionActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (caseIndex) {
            case 0: EmotionActivity.handleDailyViewClick(activity, view); break;
            case 1: EmotionActivity.onStressChartTouch(activity, view); break;
            case 2: EmotionActivity.openAllDayMoodDialog(activity, view); break;
            case 3: EmotionActivity.onDailyViewClick(activity, view); break;
            case 4: EmotionActivity.onChartTouch(activity, view); break;
            default: EmotionActivity.onFatigueChartTouched(activity, view); break;
        }
    }
}
