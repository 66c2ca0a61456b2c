/*
 * Replaces MPAndroidChart's per-data-set bar drawing so that every bar is a rounded rectangle.
 * Each call loads the chart's bar buffer for this data set with the current animation phases,
 * converts it to pixels and draws each visible bar in the data set's single color. The data set
 * must be a BaseDataSet, because the code casts to it for the axis and color.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 自定义圆角柱状图渲染器
 * 用于绘制圆角矩形柱
 */
public class RoundedBarChartRenderer extends BarChartRenderer {
    /**
     * 圆角半径（像素）
     */
    private final float cornerRadius;
    
    /**
     * 构造函数
     *
     * @param chart       图表实例
     * @param animator    动画器
     * @param viewPortHandler 视图端口处理器
     * @param cornerRadius 圆角半径（像素）
     */
    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, 
                                   ViewPortHandler viewPortHandler, float cornerRadius) {
        super(chart, animator, viewPortHandler);
        this.cornerRadius = cornerRadius;
    }
    
    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        final BarDataProvider chart = mChart;
        final BarBuffer[] dataBuffers = mBarBuffers;
        
        // Buffers are created by the base renderer, and a data set with no buffer at this index is
        // skipped.
        if (dataBuffers == null || dataBuffers.length <= index || dataBuffers[index] == null) {
            return;
        }
        
        final float phaseX = mAnimator.getPhaseX();
        final float phaseY = mAnimator.getPhaseY();
        
        final BarBuffer buffer = dataBuffers[index];
        
        // 设置缓冲区参数
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(chart.isInverted(((BaseDataSet)dataSet).getAxisDependency()));
        buffer.setBarWidth(chart.getBarData().getBarWidth());
        // After feeding, the buffer holds four floats per bar: left, top, right, bottom.
        buffer.feed(dataSet);
        
        // 转换坐标
        chart.getTransformer(((BaseDataSet)dataSet).getAxisDependency())
                .pointValuesToPixel(buffer.buffer);
        
        // 绘制柱状图
        for (int j = 0; j < buffer.size(); j += 4) {
            // A bar whose right edge lies left of the viewport is skipped.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }
            
            // The loop stops at the first bar whose left edge is past the right bound, treating
            // every later bar as further right.
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }
            
            // 设置颜色
            mRenderPaint.setColor(((BaseDataSet) dataSet).getColor());
            
            // 创建矩形区域
            final RectF rect = new RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3]
            );
            
            // 绘制圆角矩形
            final float width = rect.width();
            final float height = rect.height();
            // The radius is capped at half the smaller side so the corners never overlap. For
            // example, a 20 x 6 px bar with cornerRadius 8 gets a radius of 3.
            final float radius = Math.min(cornerRadius, Math.min(width, height) / 2);
            
            c.drawRoundRect(rect, radius, radius, mRenderPaint);
        }
    }
}
