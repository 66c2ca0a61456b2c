// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): LineChartRenderer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each line data set as a polyline (or a smooth curve in CUBIC_BEZIER mode) with its fill,
 * its circles as extras, and a selected value as crossing highlight lines.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        // HORIZONTAL_BEZIER gets the same curve as CUBIC_BEZIER here. MPAndroidChart draws it with
        // both control points at the x midway between two entries, at the two entries' own y
        // values.
        if (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER || dataSet.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
            drawCubicBezier(dataSet);
            drawPath(c, dataSet);
        } else {
            drawLinear(c, dataSet);
        }
        mRenderPaint.setPathEffect(null);
    }

    private final Path mPath = new Path();
    private float[] mPoints = new float[0];
    /** How many points the last toPixels filled in. */
    private int mPointCount;

    /** The pixel positions of the entries drawn at the current x phase, as x,y pairs. */
    private int toPixels(ILineDataSet dataSet) {
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        mPointCount = count;
        if (mPoints.length < count * 2) {
            mPoints = new float[count * 2];
        }
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            mPoints[i * 2] = e.getX();
            mPoints[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(mPoints);
        return count;
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        int count = toPixels(dataSet);
        mPath.reset();
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                mPath.moveTo(mPoints[0], mPoints[1]);
            } else if (dataSet.getMode() == LineDataSet.Mode.STEPPED) {
                mPath.lineTo(mPoints[i * 2], mPoints[i * 2 - 1]);
                mPath.lineTo(mPoints[i * 2], mPoints[i * 2 + 1]);
            } else {
                mPath.lineTo(mPoints[i * 2], mPoints[i * 2 + 1]);
            }
        }
        drawPath(c, dataSet);
    }

    /** Builds the smooth curve through the entries into the path. */
    protected void drawCubicBezier(ILineDataSet dataSet) {
        int count = toPixels(dataSet);
        float intensity = dataSet.getCubicIntensity();
        mPath.reset();
        if (count == 0) {
            return;
        }
        mPath.moveTo(mPoints[0], mPoints[1]);
        for (int i = 1; i < count; i++) {
            int prevPrev = Math.max(i - 2, 0);
            int prev = i - 1;
            int next = Math.min(i + 1, count - 1);
            float prevDx = (mPoints[i * 2] - mPoints[prevPrev * 2]) * intensity;
            float prevDy = (mPoints[i * 2 + 1] - mPoints[prevPrev * 2 + 1]) * intensity;
            float curDx = (mPoints[next * 2] - mPoints[prev * 2]) * intensity;
            float curDy = (mPoints[next * 2 + 1] - mPoints[prev * 2 + 1]) * intensity;
            mPath.cubicTo(mPoints[prev * 2] + prevDx, mPoints[prev * 2 + 1] + prevDy,
                    mPoints[i * 2] - curDx, mPoints[i * 2 + 1] - curDy, mPoints[i * 2], mPoints[i * 2 + 1]);
        }
    }

    /** Strokes (and fills) the path over the points drawLinear or drawCubicBezier has just filled in. */
    private void drawPath(Canvas c, ILineDataSet dataSet) {
        int count = mPointCount;
        if (count == 0) {
            return;
        }
        if (dataSet.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            // The fill closes at the bottom of the content. MPAndroidChart closes it at the y
            // given by the set's fill formatter, by default zero or an axis limit.
            fill.lineTo(mPoints[(count - 1) * 2], mViewPortHandler.contentBottom());
            fill.lineTo(mPoints[0], mViewPortHandler.contentBottom());
            fill.close();
            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {
                c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restore();
            } else {
                Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fillPaint.setColor(dataSet.getFillColor());
                fillPaint.setAlpha(dataSet.getFillAlpha());
                c.drawPath(fill, fillPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // The whole line takes one colour here. MPAndroidChart draws each segment in its own
        // colour when the set has several.
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(mPath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    /** The value of each entry above its point. */
    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            int count = toPixels(set);
            // Without circles the offset is 5 dp. MPAndroidChart uses half of the circle radius
            // times 1.75.
            float offset = set.isDrawCirclesEnabled() ? set.getCircleRadius() * 1.75f : Utils.convertDpToPixel(5f);
            for (int i = 0; i < count; i++) {
                if (mViewPortHandler.isInBoundsX(mPoints[i * 2])) {
                    drawValue(c, set.getValueFormatter().getPointLabel(set.getEntryForIndex(i)), mPoints[i * 2],
                            mPoints[i * 2 + 1] - offset, set.getValueTextColor(), set.getValueTextSize());
                }
            }
        }
    }

    /** The circles on the entries of data sets that draw them. */
    @Override
    public void drawExtras(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        Paint hole = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled()) {
                continue;
            }
            int count = toPixels(set);
            hole.setColor(set.getCircleHoleColor());
            for (int i = 0; i < count; i++) {
                float x = mPoints[i * 2];
                float y = mPoints[i * 2 + 1];
                if (!mViewPortHandler.isInBoundsX(x)) {
                    continue;
                }
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(x, y, set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    c.drawCircle(x, y, set.getCircleHoleRadius(), hole);
                }
            }
        }
    }

    /** A vertical and a horizontal line through each selected value. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            trans.pointValuesToPixel(pt);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
            }
        }
    }
}
