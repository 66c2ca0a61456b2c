/*
 * Serves both buttons of MessageActivity with one OnClickListener class. Id 0 finishes the screen
 * and any other id opens the health warning records, passing the activity and clicked view to the
 * static handler.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final MessageActivity activity;

    public MessageClickListener(MessageActivity messageActivity, int actionId) {
        this.actionId = actionId;
        this.activity = messageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MessageActivity.finishOnClick(this.activity, view);
                return;
            default:
                MessageActivity.openHealthWarningRecords(this.activity, view);
                return;
        }
    }
}
