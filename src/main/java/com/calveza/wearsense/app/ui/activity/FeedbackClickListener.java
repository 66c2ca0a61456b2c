/*
 * Routes clicks on several FeedbackActivity views through one listener class. The id fixed at
 * construction picks which static FeedbackActivity handler gets the activity and the clicked view,
 * and any id other than 0 or 1 submits.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int id;
    public final FeedbackActivity ctx;

    public FeedbackClickListener(FeedbackActivity ctx, int id) {
        this.id = id;
        this.ctx = ctx;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                FeedbackActivity.openImagePickerOnClick(ctx, v);
                return;
            case 1:
                FeedbackActivity.closeOnClick(ctx, v);
                return;
            default:
                FeedbackActivity.submitOnClick(ctx, v);
        }
    }
}
