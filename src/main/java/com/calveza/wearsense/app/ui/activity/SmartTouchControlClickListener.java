/*
 * Click listener that forwards each view click to one of SmartTouchControlActivity's onInitClick
 * handlers, chosen by an integer code fixed at construction, so one class serves thirteen targets.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class SmartTouchControlClickListener implements View.OnClickListener {
    public final int action;
    public final SmartTouchControlActivity activity;

    public SmartTouchControlClickListener(SmartTouchControlActivity smartTouchControlActivity, int action) {
        this.action = action;
        this.activity = smartTouchControlActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mapping is not ordered by handler number, so check it before reusing a code. For
        // example, code 0 calls onInitClick29, code 3 calls onInitClick9 and code 9 calls
        // onInitClick3.
        switch (this.action) {
            case 0:
                SmartTouchControlActivity.onInitClick29(this.activity, view);
                return;
            case 1:
                SmartTouchControlActivity.onInitClick31(this.activity, view);
                return;
            case 2:
                SmartTouchControlActivity.onInitClick13(this.activity, view);
                return;
            case 3:
                SmartTouchControlActivity.onInitClick9(this.activity, view);
                return;
            case 4:
                SmartTouchControlActivity.onInitClick15(this.activity, view);
                return;
            case 5:
                SmartTouchControlActivity.onInitClick11(this.activity, view);
                return;
            case 6:
                SmartTouchControlActivity.onInitClick19(this.activity, view);
                return;
            case 7:
                SmartTouchControlActivity.onInitClick33(this.activity, view);
                return;
            case 8:
                SmartTouchControlActivity.onInitClick23(this.activity, view);
                return;
            case 9:
                SmartTouchControlActivity.onInitClick3(this.activity, view);
                return;
            case 10:
                SmartTouchControlActivity.onInitClick35(this.activity, view);
                return;
            case 11:
                SmartTouchControlActivity.onInitClick17(this.activity, view);
                return;
            // Every code above 11 and every negative code lands here and calls onInitClick21, so a
            // new target needs its own case, not just a new number.
            default:
                SmartTouchControlActivity.onInitClick21(this.activity, view);
                return;
        }
    }
}
