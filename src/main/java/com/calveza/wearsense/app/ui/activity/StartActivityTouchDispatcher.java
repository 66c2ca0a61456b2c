/*
 * Routes touch events for two views of StartActivityActivity to static handlers chosen by the
 * selector fixed at construction. The handler's boolean is returned as is.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * {@link View.OnTouchListener} bound to a {@link StartActivityActivity};
 * {@link #selector} picks which handler of the activity runs.
 */
public final class StartActivityTouchDispatcher implements View.OnTouchListener {
    public final int selector;
    public final StartActivityActivity activity;

    public StartActivityTouchDispatcher(StartActivityActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    /**
     * Android treats a true result as the touch being consumed, so whether later events reach this
     * listener depends on the handler's return value.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent evt) {
        switch (selector) {
            case 0:
                return StartActivityActivity.runHandleLockTouch(activity, v, evt);
            // Every selector except 0 goes to runHandleStopTouch.
            default:
                return StartActivityActivity.runHandleStopTouch(activity, v, evt);
        }
    }
}
