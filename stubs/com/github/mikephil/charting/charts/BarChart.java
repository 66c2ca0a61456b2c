// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** A chart of bars, drawn by a BarChartRenderer unless another renderer is set. */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Only the renderer is set here; the library's BarChart also installs a bar highlighter
        // and half a unit of x-axis space at each end.
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** A shadow the full height of the content behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /** Values above the bars, or inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }
}
