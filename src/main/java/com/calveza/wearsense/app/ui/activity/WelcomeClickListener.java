/*
 * Click listener for the welcome screen's guidelines prompt. It sends a click to either the agree
 * handler or the exit handler, depending on the kind given at construction.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class WelcomeClickListener
        implements View.OnClickListener {
    public final int kind;
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity welcomeActivity, int kind) {
        this.kind = kind;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 agrees; every other kind exits.
        switch (kind) {
            case 0:
                WelcomeActivity.onGuidelinesAgreeClicked(activity, view);
                return;
            default:
                WelcomeActivity.onGuidelinesExitClicked(activity, view);
                return;
        }
    }
}
