// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): YAxis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

/** A vertical axis, left or right, with space above and below the data and an optional zero line. */
public class YAxis extends AxisBase {
    /** The side a y axis sits on, and which axis a data set is drawn against. */
    public enum AxisDependency {
        LEFT,
        RIGHT,
    }

    /** Whether the labels sit beside the content or inside it. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART,
    }

    private final AxisDependency mAxisDependency;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mInverted;
    private boolean mDrawZeroLine;
    /**
     * The zero line's colour and width keep these defaults in this stub, which has no setters for
     * them, unlike MPAndroidChart's YAxis, which offers setZeroLineColor and setZeroLineWidth.
     */
    private int mZeroLineColor = Color.GRAY;
    private float mZeroLineWidth = 1f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /** Labels drawn beside the content need room there. */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && mPosition == YAxisLabelPosition.OUTSIDE_CHART;
    }

    /** Space above the data, in percent of the data range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /** Space below the data, in percent of the data range. */
    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public void setInverted(boolean enabled) {
        mInverted = enabled;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = 2f;
        }
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - range / 100f * mSpacePercentBottom;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMinimum - mAxisMaximum);
    }

    /** The width its labels need, with their offset on both sides. */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        float width = 0f;
        for (int i = 0; i < mEntryCount; i++) {
            width = Math.max(width, Utils.calcTextWidth(p, getFormattedLabel(i)));
        }
        return width + mXOffset * 2f;
    }
}
