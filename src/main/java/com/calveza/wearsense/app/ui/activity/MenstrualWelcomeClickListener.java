/*
 * Connects the buttons of MenstrualWelcomeActivity to its static handlers through one listener
 * class, with the id fixed at construction choosing the handler.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class MenstrualWelcomeClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final MenstrualWelcomeActivity activity;

    public MenstrualWelcomeClickListener(MenstrualWelcomeActivity menstrualWelcomeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = menstrualWelcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is exit. Any other id counts as agree, so every id outside 0 and 1
        // accepts.
        switch (this.actionId) {
            case 0:
                MenstrualWelcomeActivity.onBackClick(this.activity, view);
                return;
            case 1:
                MenstrualWelcomeActivity.onExitClick(this.activity, view);
                return;
            default:
                MenstrualWelcomeActivity.onAgreeClick(this.activity, view);
                return;
        }
    }
}
