/*
 * Draws a small ring of four arc segments, clockwise from the top, each sized by its share of the
 * circle minus four equal gaps. A solid overlay arc on each segment shows how much of it is
 * filled. The view is always measured at a fixed 60dp square. onSizeChanged computes the radius,
 * the bounding rectangle and the gap angle that onDraw reads. The setters that take arrays accept
 * only four-element arrays, then redraw.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MenstrualCycleViewSmall extends View {

    private Paint arcPaint;

    private float density;

    private Paint fillArcPaint;
    /**
     * Share of the ring for each of the four segments, clockwise from the top. Values are used as
     * given, so the ring closes back at the top only when they sum to 1.
     */
    private float[] proportions = {0.25f, 0.25f, 0.25f, 0.25f};
    /**
     * Fraction of each segment's sweep, from 0 to 1, covered by the solid overlay arc; 0 draws no
     * overlay for that segment.
     */
    private float[] fillProportions = {0.0f, 0.0f, 0.0f, 0.0f}; // 默认无填充

    private float lineWidth = 4f;

    private int[] colors = {

            Color.argb(51, 246, 128, 180), // #F680B4 20%
            Color.argb(51, 190, 223, 90),
            Color.argb(51, 160, 143, 247), // #A08FF7 20%
            Color.argb(51, 255, 212,56)
    };

    private int[] fillColors = {

            Color.rgb(246, 128, 180),
            Color.rgb(190, 223, 90),
            Color.rgb(160, 143, 247), // #A08FF7
            Color.rgb(255, 212,56)

    };

    private RectF arcRect = new RectF();

    private float gapSizeDp = 3f;
    /**
     * Stays 0 until onSizeChanged or setGapSize sees a positive radius, so a draw before layout
     * shows no gaps.
     */
    private float gapAngleDegrees = 0f;
    private float radius = 0f;

    public MenstrualCycleViewSmall(Context context) {
        super(context);
        init(context);
    }

    public MenstrualCycleViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        lineWidth *= density;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(lineWidth);

        // 初始化填充画笔
        fillArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillArcPaint.setStyle(Paint.Style.STROKE);
        fillArcPaint.setStrokeCap(Paint.Cap.ROUND);
        fillArcPaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Four gaps come out of the circle first and the rest is split by proportions. With a
        // 14.3° gap, 360 - 57.3 = 302.7°, so a 0.25 share sweeps about 75.7°.
        float totalGapAngle = gapAngleDegrees * 4;
        float effectiveAngle = 360 - totalGapAngle;

        float startAngle = -90;
        for (int i = 0; i < 4; i++) {

            float sweepAngle = effectiveAngle * proportions[i];

            // 绘制背景扇形
            arcPaint.setColor(colors[i]);
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);

            // 绘制填充扇形（如果有填充比例）
            if (fillProportions[i] > 0) {
                // The overlay starts at the segment's own start angle, so the fill grows clockwise
                // from the beginning of each segment.
                float fillAngle = sweepAngle * fillProportions[i];
                fillArcPaint.setColor(fillColors[i]);
                canvas.drawArc(arcRect, startAngle, fillAngle, false, fillArcPaint);
            }

            // Each segment starts after the previous sweep plus one gap.
            startAngle += sweepAngle + gapAngleDegrees;
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so parent constraints never change this size.
        int size = (int) (60 * density);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        // Half the stroke width is subtracted so the stroke, which is centred on the arc, stays
        // inside the view's bounds.
        radius = Math.min(w, h) / 2f - lineWidth / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (radius > 0) {
            // The gap arc length is the gap plus one full line width, because each round cap adds
            // half a line width at the facing end. Dividing by the radius gives radians. At
            // density 2: (6 + 8) / 56 = 0.25 rad, about 14.3°.
            gapAngleDegrees = (float) Math.toDegrees((gapSizeDp * density + lineWidth) / radius);
        }
    }


    /**
     * The array is kept by reference, so later edits by the caller show on the next redraw; other
     * array setters here work the same way.
     */
    public void setColors(int[] colors) {
        if (colors != null && colors.length == 4) {
            this.colors = colors;
            invalidate();
        }
    }


    public void setGapSize(float gapSizeDp) {
        this.gapSizeDp = gapSizeDp;
        if (radius > 0) {
            gapAngleDegrees = (float) Math.toDegrees((gapSizeDp * density + lineWidth) / radius);
        }
        invalidate();
    }

    public void setLineWidth(float lineWidthDp) {
        // The width is given in dp and stored in pixels, and both paints get the new value.
        lineWidth = lineWidthDp * density;
        arcPaint.setStrokeWidth(lineWidth);
        fillArcPaint.setStrokeWidth(lineWidth);
        requestLayout();
    }

    public void setFillColors(int[] fillColors) {
        if (fillColors != null && fillColors.length == 4) {
            this.fillColors = fillColors;
            invalidate();
        }
    }


    public void setFillProportions(float[] fillProportions) {
        if (fillProportions != null && fillProportions.length == 4) {
            this.fillProportions = fillProportions;
            invalidate();
        }
    }

    public void setProportions(float[] proportions) {
        if (proportions != null && proportions.length == 4) {
            this.proportions = proportions;
            invalidate();
        }
    }
}
