/*
 * Packages one of four static SOSActivity actions as a Runnable selected by the integer code given
 * at construction, so the activity can post it to run later.
 */
package com.calveza.wearsense.app.ui.activity;

public final class SosActionRunnable implements Runnable
{
    public final int action;
    public final SOSActivity activity;

    public SosActionRunnable(SOSActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SOSActivity.applyTransparentStatusBar(activity);
                break;
            case 1:
                SOSActivity.applyStatusBarColor(activity);
                break;
            case 2:
                SOSActivity.runDelayedDismiss(activity);
                break;
            // Codes other than 0, 1 and 2 all run the loading dismissal.
            default:
                SOSActivity.runDismissLoading(activity);
                break;
        }
    }
}
