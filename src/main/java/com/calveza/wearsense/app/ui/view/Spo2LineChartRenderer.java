/*
 * Extends the library's line renderer so that, after the normal extras, each entry of the first
 * data set carrying Spo2IntervalData gets a filled marker in markerColor. Daily entries become a
 * circle at the point, and other entries a rounded bar spanning yMin to yMax at the entry's x.
 * Values are turned into pixels with the transformer of the data set's axis.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.LineChart;

public class Spo2LineChartRenderer extends LineChartRenderer {
    /**
     * One anti-aliased fill paint in markerColor serves every marker.
     */
    private final Paint intervalPaint;
    private final float markerWidth;
    private final float markerHeight;
    private final float markerRadius;
    private final int markerColor;
    public Spo2LineChartRenderer(LineChart mChart, ChartAnimator animator,
                                 ViewPortHandler viewPortHandler,
                                 int markerColor, float markerWidth, float markerHeight, float markerRadius) {
        super(mChart, animator, viewPortHandler);
        this.markerColor = markerColor;
        this.markerWidth = markerWidth;
        this.markerHeight = markerHeight;
        this.markerRadius = markerRadius;
        intervalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        intervalPaint.setStyle(Paint.Style.FILL);
        intervalPaint.setColor(markerColor);
    }

    @Override
    public void drawExtras(Canvas c) {
        // Super runs first, so markers are painted on top of the base renderer's extras.
        super.drawExtras(c);
        ChartData data = mChart.getLineData();
        if (data == null) return;
        // Only the data set at index 0 is scanned; other data sets get no markers.
        LineDataSet dataSet = (LineDataSet) data.getDataSetByIndex(0);
        if (dataSet == null) return;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry entry = dataSet.getEntryForIndex(i);
            if (entry.getData() instanceof Spo2IntervalData) {
                Spo2IntervalData intervalData = (Spo2IntervalData) entry.getData();
                // The y value is rounded to a whole number before conversion, so a daily dot for
                // 96.6 is drawn at the level of 97.
                float entryY = Math.round(entry.getY());

                MPPointD posEntry = mChart.getTransformer(dataSet.getAxisDependency())
                    .getPixelForValues(entry.getX(), entryY);
                float centerX = (float) posEntry.x;
                float centerY = (float) posEntry.y;

                if (intervalData.isDaily) {
                    c.drawCircle(centerX, centerY, markerRadius, intervalPaint);
                } else {
                    MPPointD points1 = mChart.getTransformer(dataSet.getAxisDependency())
                        .getPixelForValues(entry.getX(), intervalData.yMin);
                    MPPointD points2 = mChart.getTransformer(dataSet.getAxisDependency())
                        .getPixelForValues(entry.getX(), intervalData.yMax);
                    // Pixel y shrinks as the value grows, so yMax's pixel is the top edge and
                    // yMin's the bottom; the bar is markerWidth wide, centred on the point's x.
                    c.drawRoundRect(
                        centerX - markerWidth / 2, (float) points2.y,
                        centerX + markerWidth / 2, (float) points1.y,
                        markerRadius, markerRadius,
                        intervalPaint
                    );

                }
            }
        }

    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        super.drawHighlighted(c, indices);
    }
}
