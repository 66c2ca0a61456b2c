/*
 * Extends the rounded bar renderer to draw each chart highlight as a thin vertical line under the
 * bars. drawData sets isDrawingHighlight, draws lines for the chart's current highlights, clears
 * the flag and then lets the parent draw the bars over them. drawHighlighted does nothing unless
 * that flag is set, so a call from any other path draws nothing. Only highlighted entries with
 * stacked values that are not all zero get a line.
 */
package com.calveza.wearsense.app.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 自定义条形图渲染器
 */
public class SleepCustomBarChartRenderer extends SleepRoundedBarChartRenderer {

    // 高亮绘制画笔
    private Paint mHighlightPaint;

    /**
     * True only during the highlight step inside drawData, which lets drawHighlighted tell that
     * call apart from any other.
     */
    private boolean isDrawingHighlight = false;

    public SleepCustomBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                       ViewPortHandler viewPortHandler, float pRadius, String highlightLineColor){
        // highlightLineColor goes through Color.parseColor, so it must be a string that method
        // accepts, such as #RRGGBB, or construction throws.
        super(chart, animator, viewPortHandler, pRadius);
        // 初始化高亮绘制画笔
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1));
        mHighlightPaint.setColor(Color.parseColor(highlightLineColor));
    }

    @Override
    public void drawData(Canvas c){
        // 启用高亮绘制
        isDrawingHighlight = true;
        // 手动绘制高亮效果
        if (mChart instanceof BarChart) {
            // Highlights are fetched only when the provider is a BarChart; otherwise just the bars
            // are drawn.
            BarChart barChart = (BarChart) mChart;
            Highlight[] highlights = barChart.getHighlighted();
            drawHighlighted(c, highlights);
        }
        // 关闭高亮绘制
        isDrawingHighlight = false;
        super.drawData(c);
    }

    /**
     * 覆盖 drawHighlighted 方法，实现自定义高亮效果
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // 只有在正常绘制流程中才绘制高亮
        if (!isDrawingHighlight) {
            return;
        }

        if (indices == null || indices.length == 0) {
            return;
        }

        if (mChart.getData() == null){
            return;
        }

        c.save();
        // 遍历所有高亮条目
        for (Highlight highlight : indices) {
            // 获取对应的数据集
            IBarDataSet dataSet = mChart.getBarData().getDataSetByIndex(highlight.getDataSetIndex());
            // 判断数据集是否为空
            if (dataSet == null){
                continue;
            }

            // 获取高亮的X值
            float xIndex = highlight.getX();
            // Finds the entry at the highlight's x. An entry with no stacked y values, or with
            // values that are all zero, gets no line.
            BarEntry entry = (BarEntry) ((DataSet) dataSet).getEntryForXValue(xIndex, Float.NaN);
            // 如果entry为空或值为0，则跳过
            boolean hasValues = false;
            if (entry != null) {
                float[] vals = entry.getYVals();
                hasValues = vals != null && !isAllZero(vals);
            }
            if (entry == null || !hasValues) {
                continue;
            }

            // 获取坐标变换器
            Transformer trans = mChart.getTransformer(YAxis.AxisDependency.RIGHT);
            // 获取条目坐标
            float x = (float) trans.getPixelForValues(highlight.getX(), 0f).x;
            // 绘制竖线
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        c.restore();
    }

    /**
     * Treats null as all zero; the first non-zero value ends the scan.
     */
    public boolean isAllZero(float[] array){
        if (array == null){
            return true;
        }
        for (float value : array){
            if (value != 0){
                return false;
            }
        }
        return true;
    }



}
