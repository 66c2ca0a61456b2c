// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): ChartTouchListener.
package com.github.mikephil.charting.listener;

/** The chart's touch handling; here only the kinds of gesture it reports. */
public abstract class ChartTouchListener {
    /** The gesture a chart last performed. */
    public enum ChartGesture {
        /**
         * Unlike MPAndroidChart, this has no X_ZOOM, Y_ZOOM, PINCH_ZOOM or ROTATE.
         */
        NONE,
        DRAG,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING,
    }
}
