/*
 * Runs one WelcomeActivity step as a Runnable, so a single class can be posted for several
 * actions, picked by the code given at construction.
 */
package com.calveza.wearsense.app.ui.activity;

public final class WelcomeActionRunnable implements Runnable {
    public final int action;
    public final WelcomeActivity activity;

    public WelcomeActionRunnable(WelcomeActivity welcomeActivity, int action) {
        this.action = action;
        this.activity = welcomeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 5 each call a different static entry point of WelcomeActivity; any other
        // value, negatives included, falls to the default and calls clearStatusBarColorLegacy.
        switch (this.action) {
            case 0:
                WelcomeActivity.openEnterInformationAfterSplash(this.activity);
                return;
            case 1:
                WelcomeActivity.openMainActivity(this.activity);
                return;
            case 2:
                WelcomeActivity.invokeShowGuidelinesDialog(this.activity);
                return;
            case 3:
                WelcomeActivity.openUserAgreement(this.activity);
                return;
            case 4:
                WelcomeActivity.openPrivacyPolicy(this.activity);
                return;
            case 5:
                WelcomeActivity.clearStatusBarColor(this.activity);
                return;
            default:
                WelcomeActivity.clearStatusBarColorLegacy(this.activity);
                return;
        }
    }
}
