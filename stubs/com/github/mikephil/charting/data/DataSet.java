// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): DataSet.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The entries of a data set, with their x and y bounds and lookups by index and by x. */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    /** Which entry a lookup by x takes when no entry sits exactly at that x. */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST,
    }

    protected List<T> mEntries;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        super(label);
        mEntries = entries != null ? entries : new ArrayList<>();
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) {
            return;
        }
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        calcMinMax(e);
        return mEntries.add(e);
    }

    public void clear() {
        mEntries.clear();
        notifyDataSetChanged();
    }

    /**
     * The index of the entry at xValue, or by rounding the one nearest it; among entries with that
     * x, the one whose y is nearest closestToY (when it is not NaN). -1 when the set is empty.
     */
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        // This stub scans every entry in turn, so it also works when entries are not sorted by x;
        // MPAndroidChart's DataSet finds the index by binary search and expects its entries sorted
        // by x.
        int best = -1;
        for (int i = 0; i < mEntries.size(); i++) {
            T e = mEntries.get(i);
            float dx = e.getX() - xValue;
            if ((rounding == Rounding.UP && dx < 0) || (rounding == Rounding.DOWN && dx > 0)) {
                continue;
            }
            if (best < 0) {
                best = i;
                continue;
            }
            T b = mEntries.get(best);
            float bestDx = Math.abs(b.getX() - xValue);
            if (Math.abs(dx) < bestDx) {
                best = i;
            } else if (Math.abs(dx) == bestDx && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(b.getY() - closestToY)) {
                best = i;
            }
        }
        if (best < 0 && rounding != Rounding.CLOSEST) {
            return getEntryIndex(xValue, closestToY, Rounding.CLOSEST);
        }
        return best;
    }

    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        return index > -1 ? mEntries.get(index) : null;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }
}
