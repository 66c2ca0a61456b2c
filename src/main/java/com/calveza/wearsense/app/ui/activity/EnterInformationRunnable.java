/*
 * Carries one of two static EnterInformationActivity status-bar calls as a Runnable. Id 0 picks
 * the modern transparent variant and any other id the legacy one. No API level is checked here, so
 * whoever creates the runnable decides by the id.
 */
package com.calveza.wearsense.app.ui.activity;

public final class EnterInformationRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final EnterInformationActivity activity;

    public EnterInformationRunnable(EnterInformationActivity enterInformationActivity, int actionId) {
        this.actionId = actionId;
        this.activity = enterInformationActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                EnterInformationActivity.setStatusBarTransparentModern(this.activity);
                return;
            default:
                EnterInformationActivity.setStatusBarTransparentLegacy(this.activity);
                return;
        }
    }
}
