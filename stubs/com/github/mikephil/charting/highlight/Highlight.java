// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): Highlight.
package com.github.mikephil.charting.highlight;

/** A selected value: its x and y, and the data set it belongs to. */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    /** Same data set and same x. */
    public boolean equalTo(Highlight h) {
        // Unlike MPAndroidChart's equalTo, this compares no stack index and no data index.
        return h != null && mDataSetIndex == h.mDataSetIndex && mX == h.mX;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + mX + ", y: " + mY + ", dataSetIndex: " + mDataSetIndex;
    }
}
