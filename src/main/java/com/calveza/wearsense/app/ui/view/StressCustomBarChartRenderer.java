/*
 * Extends RoundedBarChartRenderer with vertical highlight lines drawn before the parent's
 * drawData. drawData raises isDrawingHighlight and draws lines for the chart's current highlights.
 * It then lowers the flag and lets the parent draw, so bars cover the lines and any other
 * drawHighlighted call does nothing. Only stacked entries with at least one non-zero stack value
 * get a line.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.Utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;

public class StressCustomBarChartRenderer extends RoundedBarChartRenderer {

    private boolean isDrawingHighlight = false;
    /**
     * This class's own anti-aliased stroke paint, 1 dp wide, in the colour given to the
     * constructor.
     */
    private Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StressCustomBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, float radius, String highlightColor) {
        super(chart, animator, viewPortHandler, radius);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1));
        // highlightColor must be a string Color.parseColor accepts, or the constructor throws.
        mHighlightPaint.setColor(Color.parseColor(highlightColor));
    }

    @Override
    public void drawData(Canvas c) {
        isDrawingHighlight = true;
        if (mChart instanceof BarChart) {
            BarChart barChart = (BarChart) mChart;
            Highlight[] highlighted = barChart.getHighlighted();
            drawHighlighted(c, highlighted);
        }
        isDrawingHighlight = false;
        super.drawData(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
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
            BarEntry entry = (BarEntry) ((DataSet) set).getEntryForXValue(xId, Float.NaN);
            if (entry == null) continue;

            // Entries without stack values are skipped, as are stacked ones whose values are all
            // zero.
            if (entry.getYVals() != null) {
                if (isAllZero(entry.getYVals())) continue;
            } else {
                continue;
            }

            // The x pixel always comes from the right axis transformer, whatever axis the data set
            // uses; the line spans the full content height.
            Transformer trans = mChart.getTransformer(YAxis.AxisDependency.RIGHT);
            MPPointD barTop = trans.getPixelForValues(high.getX(), 0f);
            c.drawLine((float) barTop.x, mViewPortHandler.contentTop(), (float) barTop.x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        c.restore();
    }

    /**
     * Treats null as all zero; any value other than exactly 0, NaN included, counts as non-zero.
     */
    public boolean isAllZero(float[] yVals){
        if(yVals == null){
            return true;
        }
        for (float y : yVals){
            if(y != 0){
                return false;
            }
        }
        return true;
    }
}
