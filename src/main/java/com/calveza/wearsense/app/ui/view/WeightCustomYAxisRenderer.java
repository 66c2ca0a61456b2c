/*
 * Replaces MPAndroidChart's y-axis grid drawing so only the inner horizontal lines appear. Each
 * inner entry value is mapped to a screen y through the axis transformer and drawn as a line
 * across the content area. For example, entries 0, 50, 100 and 150 give lines only at 50 and 100.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.components.YAxis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.YAxisRenderer;

public class WeightCustomYAxisRenderer extends YAxisRenderer {

    public WeightCustomYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, LineChart chart) {
        // The transformer chosen by the axis dependency, left or right, is the one
        // getPixelForValue uses to map values to pixels.
        super(viewPortHandler, yAxis, chart.getTransformer(yAxis.getAxisDependency()));
    }

    private float getPixelForValue(float value) {
        // The x passed is ignored; only the y pixel of the value is used.
        return (float) mTrans.getPixelForValues(0, value).y;
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled())
            return;

        int entryCount = mYAxis.mEntryCount;
        // Fewer than two entries leave nothing to draw; with exactly two, both are skipped by the
        // loop.
        if (entryCount < 2) return;

        float[] entries = mYAxis.mEntries;

        Paint gridPaint = mGridPaint;
        Path gridPath = new Path();

        // 只绘制第2到倒数第2个刻度线（非首尾）
        for (int i = 0; i < entryCount; i++) {
            if (i == 0 || i == entryCount - 1) {
                continue; // 跳过最小值和最大值刻度线
            }

            float positionY = getPixelForValue(entries[i]);

            gridPath.reset();
            gridPath.moveTo(mViewPortHandler.contentLeft(), positionY);
            gridPath.lineTo(mViewPortHandler.contentRight(), positionY);

            c.drawPath(gridPath, gridPaint);
        }
    }
}
