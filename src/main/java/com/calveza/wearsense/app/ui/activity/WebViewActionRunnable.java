/*
 * Defers one of two WebViewActivity status bar calls behind a Runnable chosen by the integer code
 * fixed at construction.
 */
package com.calveza.wearsense.app.ui.activity;

public final class WebViewActionRunnable implements Runnable
{
    public final int action;
    public final WebViewActivity activity;

    public WebViewActionRunnable(WebViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                WebViewActivity.clearStatusBarColor(activity);
                break;
            // Any code except 0 selects the legacy call.
            default:
                WebViewActivity.clearStatusBarColorLegacy(activity);
                break;
        }
    }
}
