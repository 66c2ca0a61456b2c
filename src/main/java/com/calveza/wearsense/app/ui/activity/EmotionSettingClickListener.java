/*
 * Lets one View.OnClickListener class serve the controls of EmotionSettingActivity. The id fixed
 * at construction picks which static handler a click reaches, and the clicked view is passed on
 * unchanged.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class EmotionSettingClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final EmotionSettingActivity activity;

    public EmotionSettingClickListener(EmotionSettingActivity emotionSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = emotionSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 2 are the three frequency options and 3 is save. Any other id, negative ones
        // included, acts as back.
        switch (this.actionId) {
            case 0:
                EmotionSettingActivity.onFrequency1Clicked(this.activity, view);
                return;
            case 1:
                EmotionSettingActivity.onFrequency2Clicked(this.activity, view);
                return;
            case 2:
                EmotionSettingActivity.onFrequency3Clicked(this.activity, view);
                return;
            case 3:
                EmotionSettingActivity.onSaveClicked(this.activity, view);
                return;
            default:
                EmotionSettingActivity.onBackClicked(this.activity, view);
                return;
        }
    }
}
