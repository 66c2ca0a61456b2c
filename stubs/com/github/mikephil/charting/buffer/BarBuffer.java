// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): BarBuffer.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Four floats (left, top, right, bottom) per bar, or per stack segment of a stacked bar. */
public class BarBuffer extends AbstractBuffer<IBarDataSet> {
    protected float mBarWidth = 1f;
    protected int mDataSetIndex;
    protected int mDataSetCount;
    protected boolean mContainsStacks;
    protected boolean mInverted;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    private void addBar(float left, float top, float right, float bottom) {
        // A bar past the end is dropped here; the library's addBar writes without this check, so
        // an overflow throws.
        if (index + 4 > buffer.length) {
            return;
        }
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** Fills the buffer in value units; the y extent of each bar is scaled by phaseY. */
    @Override
    public void feed(IBarDataSet data) {
        // Resetting first leaves index at the number of floats written, which size() then reports.
        reset();
        float size = data.getEntryCount() * phaseX;
        float half = mBarWidth / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float x = e.getX();
            float[] vals = e.getYVals();
            if (!mContainsStacks || vals == null) {
                float y = e.getY();
                float top = y >= 0 ? y : 0;
                float bottom = y <= 0 ? y : 0;
                addBar(x - half, (mInverted ? bottom : top) * phaseY, x + half, (mInverted ? top : bottom) * phaseY);
                continue;
            }
            float posY = 0f;
            float negY = -e.getNegativeSum();
            for (float value : vals) {
                float y;
                float yStart;
                if (value == 0f && (posY == 0f || negY == 0f)) {
                    y = value;
                    yStart = y;
                } else if (value >= 0f) {
                    y = posY;
                    yStart = posY + value;
                    posY = yStart;
                } else {
                    y = negY;
                    yStart = negY + Math.abs(value);
                    negY += Math.abs(value);
                }
                float top = Math.max(y, yStart);
                float bottom = Math.min(y, yStart);
                addBar(x - half, (mInverted ? bottom : top) * phaseY, x + half, (mInverted ? top : bottom) * phaseY);
            }
        }
    }
}
