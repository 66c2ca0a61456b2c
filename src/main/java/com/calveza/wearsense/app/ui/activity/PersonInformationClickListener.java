/*
 * Forwards clicks on PersonInformationActivity's screen to one of eight static handlers by mode,
 * so each row or button shares this one class and passes the held activity along.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Routes clicks to PersonInformationActivity according to the mode.
 */
public final class PersonInformationClickListener implements View.OnClickListener {
    public final int mode;
    public final PersonInformationActivity activity;

    public PersonInformationClickListener(PersonInformationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 to 6 each map to one handler, and 7 or any value outside 0–6, including
        // negatives, falls through to onWeightClick.
        switch (mode) {
            case 0: PersonInformationActivity.onBackClick(activity, v); break;
            case 1: PersonInformationActivity.onContinuousClick(activity, v); break;
            case 2: PersonInformationActivity.onDefaultAvatarClick(activity, v); break;
            case 3: PersonInformationActivity.onNicknameClick(activity, v); break;
            case 4: PersonInformationActivity.onGenderClick(activity, v); break;
            case 5: PersonInformationActivity.onBirthClick(activity, v); break;
            case 6: PersonInformationActivity.onHeightClick(activity, v); break;
            default: PersonInformationActivity.onWeightClick(activity, v); break;
        }
    }
}
