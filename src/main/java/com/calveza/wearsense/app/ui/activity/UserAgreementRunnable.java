/*
 * Runs one of two UserAgreementActivity tasks on the held activity, chosen by mode, when posted or
 * executed.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * Runs one of two UserAgreementActivity tasks according to the mode.
 */
public final class UserAgreementRunnable implements Runnable {
    public final int mode;
    public final UserAgreementActivity activity;

    public UserAgreementRunnable(UserAgreementActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Only mode 0 runs the primary task; all other values run the secondary one.
        if (mode == 0) {
            UserAgreementActivity.runPrimaryTask(activity);
        } else {
            UserAgreementActivity.runSecondaryTask(activity);
        }
    }
}
