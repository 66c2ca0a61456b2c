/*
 * Routes clicks on EnterInformationActivity's controls to its static handlers, one listener
 * instance per control, chosen by the id given at construction. Each handler receives the activity
 * and the clicked view.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class EnterInformationClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final EnterInformationActivity activity;

    public EnterInformationClickListener(EnterInformationActivity enterInformationActivity, int actionId) {
        this.actionId = actionId;
        this.activity = enterInformationActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back, and 1 to 4 open the gender, birth date, height and weight pickers. Any other
        // id runs the completion handler, so an id outside 0 to 4 submits rather than doing
        // nothing.
        switch (this.actionId) {
            case 0:
                EnterInformationActivity.finishOnBackClick(this.activity, view);
                return;
            case 1:
                EnterInformationActivity.openGenderPicker(this.activity, view);
                return;
            case 2:
                EnterInformationActivity.openBirthDatePicker(this.activity, view);
                return;
            case 3:
                EnterInformationActivity.openHeightPicker(this.activity, view);
                return;
            case 4:
                EnterInformationActivity.openWeightPicker(this.activity, view);
                return;
            default:
                EnterInformationActivity.onCompleteClick(this.activity, view);
                return;
        }
    }
}
