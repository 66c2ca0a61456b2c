/*
 * Draws bar data sets from the library's BarBuffer, treating each run of sixteen buffer values as
 * a group of four rectangles. Within a group, the rectangle lowest on screen is stretched down to
 * the pixel row of value zero. The rectangle highest on screen gets rounded top corners, and the
 * others are plain rectangles. Buffers are built lazily by initBuffers, and drawData and
 * drawValues retry that setup and skip drawing while no buffers exist. Exceptions in setup and
 * drawing are printed and swallowed.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class SleepRoundedBarChartRenderer extends BarChartRenderer {

    /**
     * Pixel radius for the two top corners of a group's highest rectangle, passed to
     * Path.addRoundRect with no dp conversion.
     */
    private float radius;
    private final Paint mBarShadowPaint;

    public SleepRoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, float radius) {
        super(chart, animator, viewPortHandler);
        this.radius = radius;
        mBarShadowPaint = new Paint();
        mBarShadowPaint.setStyle(Paint.Style.FILL);
        // Builds buffers now if the chart already has bar data; otherwise drawData retries later.
        initBuffers();
    }

    /**
     * Checks whether the rectangle at index is lowest on screen in its sixteen-value block, by
     * looking for any rectangle in the block with a larger bottom pixel. Example: index 20 gives
     * block start 16 and scans 16, 20, 24 and 28. Ties count as bottom, and any exception yields
     * false.
     */
    private boolean isBottomSegment(BarBuffer buffer, int index) {
        try {
            int start = (index / 16) * 16;
            float currentBottom = buffer.buffer[index + 3];
            for (int i = start; i < start + 16; i += 4) {
                if (i + 3 >= buffer.buffer.length) break;
                float bottom = buffer.buffer[i + 3];
                if (bottom > currentBottom) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void drawData(Canvas c) {
        // initBuffers returns early while the chart has no data, so data set after construction
        // gets its buffers here.
        if (mBarBuffers == null) {
            initBuffers();
        }
        if (mBarBuffers != null) {
            super.drawData(c);
        }
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet iDataSet, int index) {
        // Skips data set indexes that have no matching buffer, as when the data changed after
        // initBuffers ran.
        if (iDataSet == null || mBarBuffers == null || index >= mBarBuffers.length || mBarBuffers[index] == null)
            return;
        BaseDataSet dataSet = (BaseDataSet) iDataSet;
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        if (trans == null) return;
        mBarShadowPaint.setColor(((BarDataSet) iDataSet).getBarShadowColor());
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        BarBuffer buffer = mBarBuffers[index];
        if (buffer == null) return;
        try {
            // These settings must be applied before feed fills left, top, right and bottom value
            // coordinates, which the next call converts to pixels in place.
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());
            buffer.feed(iDataSet);
            trans.pointValuesToPixel(buffer.buffer);
            if (buffer.buffer == null || buffer.buffer.length == 0) {
                return;
            }
            for (int j = 0; j < buffer.size(); j += 4) {
                if (j + 3 >= buffer.buffer.length) break;
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                    continue;
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break;
                float left = buffer.buffer[j];
                float top = buffer.buffer[j + 1];
                float right = buffer.buffer[j + 2];
                float bottom = buffer.buffer[j + 3];
                float[] zeroPoint = {0f, 0f};
                trans.pointValuesToPixel(zeroPoint);
                float zeroY = zeroPoint[1];
                // The group's lowest rectangle is drawn down to the zero line whatever its own
                // bottom coordinate is.
                if (isBottomSegment(buffer, j)) {
                    bottom = zeroY;
                }
                if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                    continue;
                }
                // A transparent colour is not applied, so the paint keeps the previous rectangle's
                // colour.
                int barColor = dataSet.getColor(j / 4);
                if (barColor != Color.TRANSPARENT) {
                    mRenderPaint.setColor(dataSet.getColor(j / 4));
                }
                // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top
                // two corners are rounded.
                if (isTopSegment(buffer, j)) {
                    final float radius = this.radius;
                    float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
                    Path path = new Path();
                    RectF rect = new RectF(left, top, right, bottom);
                    path.addRoundRect(rect, radii, Path.Direction.CW);
                    c.drawPath(path, mRenderPaint);
                    continue;
                }
                c.drawRect(left, top, right, bottom, mRenderPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (mBarBuffers == null) {
            initBuffers();
        }
        if (mBarBuffers != null) {
            super.drawValues(c);
        }
    }

    @Override
    public void initBuffers() {
        try {
            ChartData barData = mChart.getBarData();
            if (barData == null) return;
            int barDataSetCount = barData.getDataSetCount();
            if (barDataSetCount <= 0) return;
            if (mBarBuffers == null || mBarBuffers.length != barDataSetCount) {
                mBarBuffers = new BarBuffer[barDataSetCount];
            }
            for (int i = 0; i < barDataSetCount; i++) {
                IBarDataSet dataSet = (IBarDataSet) barData.getDataSetByIndex(i);
                if (dataSet == null) continue;
                BarDataSet set = (BarDataSet) dataSet;
                int position = ((DataSet) dataSet).getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1);
                mBarBuffers[i] = new BarBuffer(position, barData.getDataSetCount(), set.isStacked());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when no complete rectangle in the sixteen-value block has a smaller top pixel.
     * A block running past the array end counts as top at once. NaN tops of other rectangles are
     * ignored, and a NaN current top returns false.
     */
    public boolean isTopSegment(BarBuffer buffer, int index) {
        if (buffer == null || buffer.buffer == null || index < 0 || index >= buffer.buffer.length) {
            return false;
        }
        try {
            int start = (index / 16) * 16;
            int end = start + 16;
            // 确保不越界
            if (end > buffer.buffer.length) return true;
            float currentTop = buffer.buffer[index + 1];
            if (Float.isNaN(currentTop)) return false;
            for (int i = start; i < end; i += 4) {
                // 再次确保每次循环都在范围内
                if (i + 1 >= buffer.buffer.length) break;
                float top = buffer.buffer[i + 1];
                if (Float.isNaN(top)) continue;
                if (top < currentTop) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
