// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): BarDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The bars of one data set; stacked when its entries carry several values. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    /** Worked out by calcMinMax, which DataSet's constructor calls: an initialiser here would run after it and wipe it. */
    private int mStackSize;
    /**
     * Always this grey in this stub, which has no setter for it, unlike MPAndroidChart's
     * BarDataSet, which has setBarShadowColor.
     */
    private final int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightColor = Color.rgb(0, 0, 0);
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    private void calcStackSize() {
        mStackSize = 1;
        for (BarEntry e : mEntries) {
            float[] vals = e.getYVals();
            if (vals != null && vals.length > mStackSize) {
                mStackSize = vals.length;
            }
        }
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        calcStackSize();
    }

    /** A stacked bar reaches from minus its negative sum to its positive sum. */
    @Override
    protected void calcMinMax(BarEntry e) {
        if (e == null) {
            return;
        }
        super.calcMinMax(e);
        if (e.getYVals() != null) {
            mYMin = Math.min(mYMin, -e.getNegativeSum());
            mYMax = Math.max(mYMax, e.getPositiveSum());
        }
    }

    @Override
    public boolean isStacked() {
        return mStackSize > 1;
    }

    @Override
    public int getStackSize() {
        return mStackSize;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    /** Names of the stack values; this stand-in's legend shows only the set's label. */
    public void setStackLabels(String[] labels) {
    }
}
