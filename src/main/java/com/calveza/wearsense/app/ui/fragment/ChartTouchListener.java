/*
 * Routes touch events to one of two static handlers on GenericChartFragment, picked by which
 * constructor built the listener. The View-taking constructor forwards to forwardTouch with the
 * stored View. The fragment-taking constructor forwards to forwardPagerTouch with the stored
 * fragment. The handler's boolean is returned as the consumed flag.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ChartTouchListener
        implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final Object target;
    // 0: target is a View, 1: target is the GenericChartFragment
    public final int mode;


    public ChartTouchListener(GestureDetector gestureDetector, View viewPager) {
        this.mode = 0;
        this.gestureDetector = gestureDetector;
        this.target = viewPager;
    }

    public ChartTouchListener(GenericChartFragment fragment, GestureDetector gestureDetector) {
        this.mode = 1;
        this.target = fragment;
        this.gestureDetector = gestureDetector;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                return GenericChartFragment.forwardTouch(this.gestureDetector, (View) this.target, v, event);
            // Any mode other than 0 lands here, and the cast relies on target having been set by
            // the fragment-taking constructor.
            default:
                return GenericChartFragment.forwardPagerTouch((GenericChartFragment) this.target, this.gestureDetector, v, event);
        }
    }
}
