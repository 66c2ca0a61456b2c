/*
 * Wraps one of two static MessageActivity status-bar calls as a Runnable. Id 0 runs the legacy
 * transparent call and any other id the call named for after layout.
 */
package com.calveza.wearsense.app.ui.activity;

public final class MessageRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final MessageActivity activity;

    public MessageRunnable(MessageActivity messageActivity, int actionId) {
        this.actionId = actionId;
        this.activity = messageActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                MessageActivity.makeStatusBarTransparentLegacy(this.activity);
                return;
            default:
                MessageActivity.makeStatusBarTransparentAfterLayout(this.activity);
                return;
        }
    }
}
