/*
 * Touch listener with two modes, fixed by the constructor used. One passes touches to a handler
 * along with a gesture detector and a view; the other passes the activity itself. The target field
 * holds either a View or the activity, typed as KeyEvent.Callback because both implement it, and
 * onTouch casts it back according to kind.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public final class AllExercisesTouchListener
        implements View.OnTouchListener {
    public final int kind;
    public final GestureDetector gestureDetector;
    public final KeyEvent.Callback target;

    public AllExercisesTouchListener(GestureDetector gestureDetector, View view) {
        this.kind = 0;
        this.gestureDetector = gestureDetector;
        this.target = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                // The boolean returned here goes back to the view system, where true means the
                // touch was consumed.
                return AllExercisesActivity.dispatchDateTouch(this.gestureDetector, (View) this.target, view, motionEvent);
            default:
                return AllExercisesActivity.onContainerTouch((AllExercisesActivity) this.target, this.gestureDetector, view, motionEvent);
        }
    }

    /**
     * Sets kind 1, so onTouch casts target to AllExercisesActivity. Its parameters come in the
     * opposite order to the view constructor.
     */
    public AllExercisesTouchListener(AllExercisesActivity allExercisesActivity, GestureDetector gestureDetector) {
        this.kind = 1;
        this.target = allExercisesActivity;
        this.gestureDetector = gestureDetector;
    }
}
