/*
 * When run, calls one of two static status-bar reset methods on SmartTouchControlActivity, picked
 * by the type code fixed at construction.
 */
package com.calveza.wearsense.app.ui.activity;

public final class SmartTouchRunnable implements Runnable {
    public final int type;
    public final SmartTouchControlActivity activity;

    public SmartTouchRunnable(SmartTouchControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 selects the decor reset; any other value selects the after-layout reset.
        switch (this.type) {
            case 0:
                SmartTouchControlActivity.performResetStatusBarColorOnDecor(this.activity);
                return;
            default:
                SmartTouchControlActivity.performResetStatusBarColorAfterLayout(this.activity);
                return;
        }
    }
}
