/*
 * Sends touch events to a static handler chosen by the type code and returns that handler's
 * consumed flag.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public final class SmartTouchTouchListener implements View.OnTouchListener {
    public final int type;
    /**
     * Typed as KeyEvent.Callback so one field can hold either a View or an activity. onTouch casts
     * it by type, so a target that does not match its type code throws ClassCastException on the
     * first touch.
     */
    public final KeyEvent.Callback target;

    public SmartTouchTouchListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return BodyRecoveryReportActivity.handleTouch((View) this.target, view, motionEvent);
            default:
                return SmartTouchControlActivity.handleTouch((SmartTouchControlActivity) this.target, view, motionEvent);
        }
    }
}
