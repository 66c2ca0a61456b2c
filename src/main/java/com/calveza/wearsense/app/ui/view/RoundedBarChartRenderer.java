package com.calveza.wearsense.app.ui.view;

import U1.f_2;

import X1.a_2;

import c2.l_2;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 自定义圆角柱状图渲染器
 * 用于绘制圆角矩形柱
 */
public class RoundedBarChartRenderer extends com.github.mikephil.charting.renderer.b_2 {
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
    public RoundedBarChartRenderer(a_2 chart, R1.a_2 animator, 
                                   l_2 viewPortHandler, float cornerRadius) {
        super(chart, animator, viewPortHandler);
        this.cornerRadius = cornerRadius;
    }
    
    @Override
    public void drawDataSet(Canvas c, Y1.a_2 dataSet, int index) {
        final a_2 chart = mChart;
        final S1.b_2[] dataBuffers = mBarBuffers;
        
        // A data set with no matching buffer is skipped without drawing.
        if (dataBuffers == null || dataBuffers.length <= index || dataBuffers[index] == null) {
            return;
        }
        
        final float phaseX = mAnimator.getPhaseX();
        final float phaseY = mAnimator.getPhaseY();
        
        final S1.b_2 buffer = dataBuffers[index];
        
        // 设置缓冲区参数
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(chart.isInverted(((f_2)dataSet).getAxisDependency()));
        buffer.setBarWidth(chart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        
        // 转换坐标
        chart.getTransformer(((f_2)dataSet).getAxisDependency())
                .pointValuesToPixel(buffer.buffer);
        
        // 绘制柱状图
        for (int j = 0; j < buffer.size(); j += 4) {
            // Each bar takes four floats: left, top, right, bottom. Bars whose right edge is left
            // of the viewport are skipped. The loop stops at the first bar whose left edge is
            // beyond the right side.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }
            
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }
            
            // 设置颜色
            mRenderPaint.setColor(((f_2) dataSet).getColor());
            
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
            // The radius is capped at half the smaller side. With cornerRadius 20 and a bar 12 px
            // wide it becomes 6, so the bar ends are fully rounded.
            final float radius = Math.min(cornerRadius, Math.min(width, height) / 2);
            
            c.drawRoundRect(rect, radius, radius, mRenderPaint);
        }
    }
}
