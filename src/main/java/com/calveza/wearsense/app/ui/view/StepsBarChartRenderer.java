/*
 * Draws each bar data set in the set's single colour, rounding only the two corners at the value
 * end. It then draws a vertical highlight line for each selected non-zero bar. Highlights come
 * from drawData while isDrawingHighlight is set, so any other drawHighlighted call returns at once
 * and the lines sit over the bars. Corner radius and line width are given in dp and converted to
 * pixels with the library's Utils.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;

public class StepsBarChartRenderer extends BarChartRenderer {

    private final Paint highlightPaint;
    /**
     * True only during the highlight pass inside drawData; it gates drawHighlighted.
     */
    private boolean isDrawingHighlight = false;
    private final float cornerRadiusDp; // 圆角半径参数

    public StepsBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                 ViewPortHandler viewPortHandler, String highlightColor, float highlightWidthDp) {
        // Falls back to a 4 dp corner radius.
        this(chart, animator, viewPortHandler, highlightColor, highlightWidthDp, 4f); // 默认4dp圆角
    }

    /**
     * True for null or when every stack value is exactly zero; one non-zero value makes the bar
     * eligible for a highlight line.
     */
    private boolean isAllZero(float[] yVals) {
        if (yVals == null) return true;
        for (float y : yVals) {
            if (y != 0) return false;
        }
        return true;
    }

    public StepsBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                 ViewPortHandler viewPortHandler, String highlightColor, float highlightWidthDp, float cornerRadiusDp) {
        super(chart, animator, viewPortHandler);
        this.cornerRadiusDp = cornerRadiusDp;
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(Utils.convertDpToPixel(highlightWidthDp));
        try {
            // Color.parseColor throws on an unparseable string, and the fixed fallback colour is
            // used instead.
            highlightPaint.setColor(Color.parseColor(highlightColor));
        } catch (Exception e) {
            highlightPaint.setColor(Color.parseColor("#8177B7"));
        }
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
        // The flag is raised only around this call, so highlight lines are drawn once per frame,
        // after the bars.
        isDrawingHighlight = true;
        if (mChart instanceof BarChart) {
            BarChart barChart = (BarChart) mChart;
            Highlight[] highlighted = barChart.getHighlighted();
            drawHighlighted(c, highlighted);
        }
        isDrawingHighlight = false;
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        if (mBarBuffers == null || mBarBuffers.length <= index || mBarBuffers[index] == null) {
            return;
        }
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        BarBuffer buffer = mBarBuffers[index];
        // Phases, index, inversion and width must be set before feed fills the value coordinates,
        // which pointValuesToPixel then converts in place.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(((BaseDataSet) dataSet).getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        Transformer trans = mChart.getTransformer(((BaseDataSet) dataSet).getAxisDependency());
        trans.pointValuesToPixel(buffer.buffer);
        
        // 创建圆角路径，避免重复创建
        Path path = new Path();
        
        // Four floats per bar; bars wholly left of the viewport are skipped, and the loop ends at
        // the first bar past the right edge.
        for (int j = 0; j < buffer.size(); j += 4) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }
            
            // Every bar takes the set's first colour, not a per-bar colour.
            int color = ((BaseDataSet) dataSet).getColor();
            mRenderPaint.setColor(color);
            
            // 获取柱子的四个点坐标
            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];
            
            // 创建 RectF 用于绘制
            RectF rect = new RectF(left, top, right, bottom);
            
            // 计算圆角半径，不超过柱子宽度和高度的一半
            float cornerRadiusPx = Utils.convertDpToPixel(cornerRadiusDp);
            float barWidth = Math.abs(rect.width());
            float barHeight = Math.abs(rect.height());
            float maxRadius = Math.min(barWidth, barHeight) / 2;
            // Example: 4 dp at a density of 2 is 8 px; a bar 10 px wide and 30 px tall caps the
            // radius at 5 px, so 5 px is used.
            float actualRadius = Math.min(cornerRadiusPx, maxRadius);
            
            // 只对顶部两个角应用圆角，底部保持直角
            // 顶部两个角：左上、右上
            // 底部两个角：右下、左下（设为0）
            boolean isPositive = rect.top < rect.bottom; // 正值（顶部在上方）
            float[] radii;
            if (isPositive) {
                // 正值：顶部是top，底部是bottom，只对顶部两个角应用圆角
                radii = new float[]{
                    actualRadius, actualRadius,    // 左上角
                    actualRadius, actualRadius,    // 右上角
                    0, 0,                          // 右下角（直角）
                    0, 0                           // 左下角（直角）
                };
            } else {
                // 负值：顶部是bottom，底部是top，只对顶部两个角应用圆角
                radii = new float[]{
                    0, 0,                          // 左上角（直角）
                    0, 0,                          // 右上角（直角）
                    actualRadius, actualRadius,    // 右下角
                    actualRadius, actualRadius     // 左下角
                };
            }
            
            // The single Path is cleared and refilled for each bar.
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            c.drawPath(path, mRenderPaint);
        }
    }


    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Returns unless called from drawData.
        if (!isDrawingHighlight) return;
        if (indices == null || indices.length == 0 || mChart.getData() == null) {
            return;
        }
        c.save();
        ChartData dataContainer = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = (IBarDataSet) dataContainer.getDataSetByIndex(high.getDataSetIndex());
            if (set == null)
                continue;
            float xId = high.getX();
            // 获取当前数据
            BarEntry entry = (BarEntry) ((DataSet) set).getEntryForXValue(xId, Float.NaN);
            if (entry == null) continue;
            float barY = 0;
            // Bars with no height get no line: stacked entries are skipped when all stack values
            // are zero, and plain entries when y is zero.
            if (entry.getYVals() != null) {
                if (isAllZero(entry.getYVals())) continue;
            } else {
                barY = entry.getY();
                if (barY == 0) continue;
            }
            Transformer trans = mChart.getTransformer(((BaseDataSet) set).getAxisDependency());
            // Only the x pixel is used; the line spans the content area from contentTop to
            // contentBottom.
            MPPointD barTop = trans.getPixelForValues(high.getX(), 0f);
            c.drawLine((float) barTop.x, mViewPortHandler.contentTop(), (float) barTop.x, mViewPortHandler.contentBottom(), highlightPaint);
        }
        c.restore();
    }
}
