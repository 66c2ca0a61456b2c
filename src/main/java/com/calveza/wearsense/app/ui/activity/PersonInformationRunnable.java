/*
 * A posted task that picks one of two PersonInformationActivity status-bar helpers by action code:
 * 0 calls applyTransparentStatusBar, and any other value calls applyTransparentStatusBarDeferred.
 */
package com.calveza.wearsense.app.ui.activity;

public final class PersonInformationRunnable implements Runnable {
    public final int action;
    public final PersonInformationActivity activity;

    public PersonInformationRunnable(PersonInformationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                PersonInformationActivity.applyTransparentStatusBar(activity);
                break;
            // Any code other than 0 lands here, not only 1.
            default:
                PersonInformationActivity.applyTransparentStatusBarDeferred(activity);
                break;
        }
    }
}
