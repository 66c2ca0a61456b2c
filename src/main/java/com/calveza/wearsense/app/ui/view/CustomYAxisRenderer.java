/*
 * Draws the Y-axis grid as dashed horizontal lines across the chart content and leaves out the
 * first and last entry lines. It converts each axis entry value to a pixel Y with the axis
 * transformer, then draws one line per inner entry from the left edge of the content area to the
 * right edge.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.components.YAxis;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.renderer.YAxisRenderer;

public class CustomYAxisRenderer extends YAxisRenderer {
    public CustomYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled())
            return;
        
        // 计算网格线位置
        float[] positions = new float[mYAxis.mEntryCount * 2];
        // Each entry fills an x,y pair with the same value so that pointValuesToPixel can
        // transform the array in place; only the odd (y) slots are read afterwards.
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mYAxis.mEntries[i / 2];
            positions[i + 1] = mYAxis.mEntries[i / 2];
        }
        
        mTrans.pointValuesToPixel(positions);

        // 创建虚线画笔
        Paint gridPaint = new Paint();
        gridPaint.setColor(mYAxis.getGridColor());
        gridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setPathEffect(new DashPathEffect(new float[] {10, 10}, 0));

        // 绘制除首尾外的每条网格线
        for (int i = 1; i < mYAxis.mEntryCount - 1; i++) {
            float y = positions[i * 2 + 1];
            c.drawLine(mViewPortHandler.contentLeft(), y, 
                      mViewPortHandler.contentRight(), y, gridPaint);
        }
    }
}
