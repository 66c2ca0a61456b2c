/*
 * Click listener that forwards a view click to one of SmartRemindActivity's setup handlers, chosen
 * by the action code.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class SmartRemindClickListener implements View.OnClickListener {
    public final int action;
    public final SmartRemindActivity activity;

    public SmartRemindClickListener(SmartRemindActivity smartRemindActivity, int action) {
        this.action = action;
        this.activity = smartRemindActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The codes do not follow the handler numbers: 0 goes to onSetupClick1, 1 to
        // onSetupClick5, 2 to onSetupClick3, 3 to onSetupClick2, and any other code to
        // onSetupClick4.
        switch (this.action) {
            case 0:
                SmartRemindActivity.onSetupClick1(this.activity, view);
                return;
            case 1:
                SmartRemindActivity.onSetupClick5(this.activity, view);
                return;
            case 2:
                SmartRemindActivity.onSetupClick3(this.activity, view);
                return;
            case 3:
                SmartRemindActivity.onSetupClick2(this.activity, view);
                return;
            default:
                SmartRemindActivity.onSetupClick4(this.activity, view);
                return;
        }
    }
}
