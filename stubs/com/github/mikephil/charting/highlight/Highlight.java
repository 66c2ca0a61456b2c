// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): Highlight.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

/** A selected value: its x and y, the data set it belongs to and where it was drawn. */
public class Highlight {
    private final float mX;
    private float mY = Float.NaN;
    private float mXPx;
    private float mYPx;
    private final int mDataSetIndex;
    private int mStackIndex = -1;
    private YAxis.AxisDependency axis;
    private float mDrawX;
    private float mDrawY;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
        mStackIndex = stackIndex;
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        mX = x;
        mY = y;
        mXPx = xPx;
        mYPx = yPx;
        mDataSetIndex = dataSetIndex;
        this.axis = axis;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getXPx() {
        return mXPx;
    }

    public float getYPx() {
        return mYPx;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getStackIndex() {
        return mStackIndex;
    }

    public YAxis.AxisDependency getAxis() {
        return axis;
    }

    /** Where the highlight was last drawn, in pixels. */
    public void setDraw(float x, float y) {
        mDrawX = x;
        mDrawY = y;
    }

    public float getDrawX() {
        return mDrawX;
    }

    public float getDrawY() {
        return mDrawY;
    }

    /** Same data set, same x and same stack index. */
    public boolean equalTo(Highlight h) {
        return h != null && mDataSetIndex == h.mDataSetIndex && mX == h.mX && mStackIndex == h.mStackIndex;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + mX + ", y: " + mY + ", dataSetIndex: " + mDataSetIndex + ", stackIndex: " + mStackIndex;
    }
}
