/*
 * Draws every bar as a rectangle with the same corner radius on all four corners, coloured per bar
 * from the data set's colour list. A selection is shown as a short horizontal line just below the
 * content area, as wide as the selected bar, in a fixed colour. drawDataSet expects a buffer to
 * already exist at mBarBuffers[index].
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.AbstractBuffer;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

public class StressBarChartRenderer extends BarChartRenderer {
    /**
     * Used directly as the pixel radius on both axes, with no dp conversion.
     */
    private final float mCornerRadius;
    public StressBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, float cornerRadius) {
        super(chart, animator, viewPortHandler);
        mCornerRadius = cornerRadius;
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // Anti-aliasing on the shared render paint smooths the rounded corners.
        mRenderPaint.setAntiAlias(true);
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        AbstractBuffer bar = mBarBuffers[index];
        mBarBuffers[index].setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        mBarBuffers[index].setDataSet(index);
        mBarBuffers[index].setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        mBarBuffers[index].setBarWidth(mChart.getBarData().getBarWidth());
        // Phases, index, inversion and width are set before feed; the filled value coordinates are
        // then converted to pixels in place.
        mBarBuffers[index].feed(dataSet);
        trans.pointValuesToPixel(bar.buffer);
        // The limit scales the buffer length by the horizontal animation phase, so only the
        // leading bars are visited mid-animation. Example: 40 floats at phase 0.5 give j = 0 to
        // 16, the first five bars.
        for (int j = 0; j < bar.buffer.length * mAnimator.getPhaseX(); j += 4){
            float left = bar.buffer[j];
            float right = bar.buffer[j + 2];
            float top = bar.buffer[j + 1];
            float bottom = bar.buffer[j + 3];
            if(!mViewPortHandler.isInBoundsLeft(right)){
                continue;
            }
            if(!mViewPortHandler.isInBoundsRight(left)){
                break;
            }
            int colorPosition = j / 4;
            // Bars past the end of the colour list use the first colour rather than cycling.
            if(colorPosition < ((BaseDataSet) dataSet).getColors().size()){
                mRenderPaint.setColor(((BaseDataSet) dataSet).getColor(colorPosition));
            }else{
                mRenderPaint.setColor(((BaseDataSet) dataSet).getColor(0));
            }
            c.drawRoundRect(new RectF(left, top, right, bottom), mCornerRadius, mCornerRadius, mRenderPaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if(indices == null || indices.length == 0 || mChart.getData() == null){
            return;
        }
        // Colour and a 2 px stroke are reapplied to the highlight paint on every call.
        mHighlightPaint.setColor(Color.parseColor("#C0DB6E"));
        mHighlightPaint.setStrokeWidth(2);
        for (Highlight highlight : indices){
            IBarDataSet dataSet = mChart.getBarData().getDataSetByIndex(highlight.getDataSetIndex());
            //do not draw highlight lines if dataSet does not allow highlighting.
            if(dataSet == null || !((BaseDataSet)dataSet).isHighlightEnabled()){
                continue;
            }
            float x = highlight.getX();
            float y = highlight.getY();
            // Half the bar width in x-value units; x minus and plus this give the bar's left and
            // right edges once converted.
            float barWidth = mChart.getBarData().getBarWidth() / 2;
            // The line sits 2 px below the content area; only the converted x values of pts are
            // used.
            float y1 = mViewPortHandler.contentBottom() + 2;
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            float[] pts = new float[]{x - barWidth, 0f, x + barWidth, 0f};
            trans.pointValuesToPixel(pts);
            c.drawLine(pts[0], y1, pts[2], y1, mHighlightPaint);
        }
    }
}
