/*
 * Routes a click to one of FaqActivity's static handlers, chosen by the clickId fixed at
 * construction: 0 calls showAppFaqOnClick, 1 calls showRingFaqOnClick, and 2 or any other value
 * calls closeOnClick.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * 按编号分派 FaqActivity 的点击事件。
 */
public final class FaqClickListener implements android.view.View.OnClickListener {
    public final int clickId;
    public final FaqActivity activity;
    public FaqClickListener(FaqActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (clickId) {
            case 0:
                FaqActivity.showAppFaqOnClick(activity, v);
                break;
            case 1:
                FaqActivity.showRingFaqOnClick(activity, v);
                break;
            case 2:
            // Case 2 shares the default branch, so an unknown id still leads to closeOnClick
            // rather than doing nothing.
            default:
                FaqActivity.closeOnClick(activity, v);
                break;
        }
    }
}
