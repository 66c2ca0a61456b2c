/*
 * Defers one of two FeedbackActivity status bar calls behind a Runnable picked by an integer code
 * fixed at construction.
 */
package com.calveza.wearsense.app.ui.activity;

public final class FeedbackActionRunnable implements Runnable
{
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackActionRunnable(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                FeedbackActivity.clearStatusBarColor(activity);
                break;
            // Every code except 0 takes the deferred variant.
            default:
                FeedbackActivity.clearStatusBarColorDeferred(activity);
                break;
        }
    }
}
