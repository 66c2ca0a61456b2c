// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): XAxisRenderer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis: labels above or below the content, its line, vertical grid lines. */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    /** Labels only the range in view when the content is zoomed or panned. */
    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        // The inverted flag is ignored here and the ends are taken in ascending order;
        // MPAndroidChart swaps the two touch points for an inverted axis.
        if (mViewPortHandler.contentWidth() > 10 && mViewPortHandler.getScaleX() > 1f) {
            MPPointD p1 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
            MPPointD p2 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
            min = (float) Math.min(p1.x, p2.x);
            max = (float) Math.max(p1.x, p2.x);
        }
        computeAxisValues(min, max);
    }

    private float[] getTransformedPositions() {
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    private boolean onTop() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        Paint paint = getPaintAxisLabels();
        paint.setTextAlign(Paint.Align.CENTER);
        float textHeight = Utils.calcTextHeight(paint, "Q");
        XAxis.XAxisPosition p = mXAxis.getPosition();
        float y;
        if (p == XAxis.XAxisPosition.TOP) {
            y = mViewPortHandler.contentTop() - mXAxis.getYOffset();
        } else if (p == XAxis.XAxisPosition.TOP_INSIDE) {
            y = mViewPortHandler.contentTop() + mXAxis.getYOffset() + textHeight;
        } else if (p == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            y = mViewPortHandler.contentBottom() - mXAxis.getYOffset();
        } else {
            y = mViewPortHandler.contentBottom() + mXAxis.getYOffset() + textHeight;
        }
        float[] positions = getTransformedPositions();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = positions[i * 2];
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            String label = mXAxis.getFormattedLabel(i);
            // Every label is clamped inside the content here; MPAndroidChart only shifts the first
            // and last labels, by half their width, to keep them from clipping.
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = Utils.calcTextWidth(paint, label) / 2f;
                x = Math.max(x, mViewPortHandler.contentLeft() + half);
                x = Math.min(x, mViewPortHandler.contentRight() - half);
            }
            c.drawText(label, x, y, paint);
            if (p == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawText(label, x, mViewPortHandler.contentTop() - mXAxis.getYOffset(), paint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        setupAxisLinePaint();
        float y = onTop() ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        setupGridPaint();
        float[] positions = getTransformedPositions();
        for (int i = 0; i < positions.length; i += 2) {
            if (mViewPortHandler.isInBoundsX(positions[i])) {
                c.drawLine(positions[i], mViewPortHandler.contentTop(), positions[i], mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        for (LimitLine l : mXAxis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float x = (float) mTrans.getPixelForValues(l.getLimit(), 0f).x;
            drawLimitLine(c, l, x, mViewPortHandler.contentBottom(), x, mViewPortHandler.contentTop());
        }
    }
}
