/*
 * Dispatches clicks in ActivityUsageGuide to its static handlers, with the id given at
 * construction choosing which one.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class UsageGuideClickListener implements View.OnClickListener {
    // Selects which handler this instance runs.
    public final int actionId;
    public final ActivityUsageGuide activity;

    public UsageGuideClickListener(ActivityUsageGuide activityUsageGuide, int actionId) {
        this.actionId = actionId;
        this.activity = activityUsageGuide;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the FAQ and 1 the product manual. Any other id, negative ones included, goes to
        // the back handler.
        switch (this.actionId) {
            case 0:
                ActivityUsageGuide.onFaqClick(this.activity, view);
                return;
            case 1:
                ActivityUsageGuide.onProductManualClick(this.activity, view);
                return;
            default:
                ActivityUsageGuide.onBackClick(this.activity, view);
                return;
        }
    }
}
