/*
 * Draws a top semicircular gauge with three layers: a faint gradient background arc, a gradient
 * progress arc that sweeps clockwise from the left end, and a thin inner highlight line whose two
 * ends fade through their own gradients. setProgress turns a 0–100 value into a sweep angle and
 * rebuilds the shaders. onMeasure and onSizeChanged place the oval so that only its upper half
 * fits inside the view. All shaders are built in updateGradients and cached in fields keyed on
 * width and sweep, and onDraw only reads them. For the end-dot shaders to land on the arc, rectF
 * must be set before the gradients are rebuilt.
 */
package com.calveza.wearsense.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class SemiCircleProgressView extends View {
    /**
     * Placeholder only: init replaces it with 36dp before any measuring, and both stroke widths
     * and the oval inset follow that value.
     */
    private float ringWidth = 55;
    /**
     * Degrees of arc to fill, from 0 to 180, kept equal to progress × 1.8 by setProgress.
     */
    private float sweepAngle = 0;
    private int progress = 0;
    private int progressColor = Color.GREEN;
    private Paint paint = new Paint();      // 进度
    private Paint bgPaint = new Paint();    // 背景
    /**
     * Bounding oval shared by every arc; its bottom lies below the view, so the drawn top half
     * fills the height.
     */
    private RectF rectF = new RectF();

    // 统一的渐变缓存
    private LinearGradient bgGradient;
    private LinearGradient progressGradient;
    private LinearGradient headGradient;
    private LinearGradient tailGradient;

    // 上次宽度和sweepAngle，用于判断是否需要重建渐变
    private float lastW = -1;
    /**
     * Both start at -1 so the first updateGradients call always rebuilds, since real widths and
     * sweeps are never negative.
     */
    private float lastSweep = -1;

    public SemiCircleProgressView(Context context) {
        super(context);
        init();
    }

    public SemiCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SemiCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public void init() {
        // Stroke widths are set from this value once, here, so changing ringWidth later would not
        // resize either paint.
        ringWidth = dpToPx(36);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressColor);

        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(ringWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1. 背景半环
        canvas.drawArc(rectF, 180, 180, false, bgPaint);

        // 2. 进度条主体
        canvas.drawArc(rectF, 180, sweepAngle, false, paint);

        // 3. 首尾圆点高亮（用上次渐变缓存，无需每次新建渐变）
        float dotStrokeWidth = dpToPx(4); // 实现发光效果
        float dotOffset = dpToPx(20);
        // With ringWidth at 36dp this inset is 16dp, so the highlight arc runs 16dp inside the
        // progress oval on every side.
        float lengthPx = ringWidth - dotOffset;
        RectF dotArcRectF = new RectF(
                rectF.left + lengthPx,
                rectF.top + lengthPx,
                rectF.right - lengthPx,
                rectF.bottom - lengthPx
        );
        float diameterXY = dotArcRectF.width();
        float diameterY = dotArcRectF.height();
        // Averages the two semi-axes to get one radius for turning the dot length into degrees,
        // even when the oval is not a circle.
        float radius = (diameterXY + diameterY) / 4f;

        // 圆点直径in px
        float dotSizePx = dpToPx(16);
        // Arc length divided by radius gives radians. Example at density 2: 16dp is 32px, and a
        // radius of 128px gives 0.25 rad, about 14.3°.
        float dotSizeAngle = (float) Math.toDegrees(dotSizePx / radius);

        // 填充发光的圆点
        Paint dotFillPaint = new Paint();
        dotFillPaint.setAntiAlias(true);
        dotFillPaint.setStyle(Paint.Style.STROKE);
        dotFillPaint.setStrokeWidth(dotStrokeWidth);
        dotFillPaint.setColor(Color.parseColor("#E9FFA8"));
        dotFillPaint.setStrokeCap(Paint.Cap.ROUND);
        dotFillPaint.setShader(null);

        float centerAngle = 180 + dotSizeAngle;
        // The middle segment leaves out one dot length at each end. For sweeps up to twice
        // dotSizeAngle it is skipped, and only the end pieces show.
        float centerSweep = sweepAngle - dotSizeAngle * 2;
        if (centerSweep > 0) {
            canvas.drawArc(dotArcRectF, centerAngle, centerSweep, false, dotFillPaint);
        }

         // 首尾发光点
        if (sweepAngle > 0) {
            dotFillPaint.setShader(headGradient);
            canvas.drawArc(dotArcRectF, 180, dotSizeAngle, false, dotFillPaint);
            dotFillPaint.setShader(tailGradient);
            // The tail piece ends exactly at the progress end, 180 + sweepAngle, which matches the
            // span tailGradient was built over.
            canvas.drawArc(dotArcRectF, 180+ sweepAngle - dotSizeAngle, dotSizeAngle, false, dotFillPaint);
        }
    }
    
    /**
     * Point on the oval at the given angle, using the horizontal semi-axis. Paired with getArcY,
     * it gives canvas coordinates for an arc angle.
     */
    private float getArcX(RectF oval, float angle) {
        float rx = oval.width() / 2;
        float cx = oval.centerX();
        return (float) (cx + rx * Math.cos(Math.toRadians(angle)));
    }

    private float getArcY(RectF oval, float angle) {
        float ry = oval.height() / 2;
        float cy = oval.centerY();
        return (float) (cy + ry * Math.sin(Math.toRadians(angle)));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example at density 2 (ringWidth 72px) in a 400×200 view: rectF becomes (72, 72, 328,
        // 256) with centre y 164. The arc's outer stroke edge then reaches y 36, and its ends sit
        // at y 164.
        rectF.set(ringWidth, ringWidth, getMeasuredWidth() - ringWidth, (getMeasuredHeight() - ringWidth) * 2);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // rectF is reset before updateGradients because the end-dot gradients read it.
        rectF.set(ringWidth, ringWidth, getMeasuredWidth() - ringWidth, (getMeasuredHeight() - ringWidth) * 2);
        // 重建渐变
        updateGradients(w, sweepAngle);
    }

    public void setProgress(int progress) {
        // Clamped to 0–100. For example, 150 becomes 100 and gives a sweep of 180°, while 50 gives
        // 90°.
        this.progress = Math.max(0, Math.min(progress, 100));
        this.sweepAngle = this.progress * 180f / 100;
        // 重建渐变
        updateGradients(getWidth(), sweepAngle);
        invalidate();
    }

    /**
     * 更新所有渐变（背景/进度/首尾圆点），仅在宽度或进度变化时才重建
     */
    private void updateGradients(float w, float sweep) {
        // 只在必要时才重建
        if (w != lastW || sweep != lastSweep) {
            // Recorded first, so a repeated call with the same width and sweep skips all shader
            // allocation.
            lastW = w;
            lastSweep = sweep;

            // 背景渐变
            int[] bgColors = new int[]{
                    Color.argb((int)(255 * 0.2f), 105, 155, 44),
                    Color.argb((int)(255 * 0.2f), 200, 226, 76),
                    Color.argb((int)(255 * 0.2f), 129, 163, 65)
            };
            float[] bgPositions = new float[]{0f, 0.4f, 1f};
            // The background and progress shaders both span x 0 to w horizontally rather than
            // following the arc, so colour depends on horizontal position, with stops at 0, 0.4
            // and 1 of the width.
            bgGradient = new LinearGradient(0, 0, w, 0, bgColors, bgPositions, Shader.TileMode.CLAMP);
            bgPaint.setShader(bgGradient);

            // 进度渐变
            int[] progressColors = new int[]{
                    Color.parseColor("#699B2C"),
                    Color.parseColor("#C8E24C"),
                    Color.parseColor("#81A341")
            };
            float[] posProgress = new float[]{0f, 0.4f, 1f};
            progressGradient = new LinearGradient(0, 0, w, 0, progressColors, posProgress, Shader.TileMode.CLAMP);
            paint.setShader(progressGradient);

            // 首尾圆点发光渐变缓存
            float dotOffset = dpToPx(20);
            float lengthPx = ringWidth - dotOffset;
            // Same inset oval that onDraw computes, so the gradient endpoints fall on the arc the
            // dots are drawn on.
            RectF oval = new RectF(
                    rectF.left + lengthPx,
                    rectF.top + lengthPx,
                    rectF.right - lengthPx,
                    rectF.bottom - lengthPx
            );
            float diameterXY = oval.width();
            float diameterY = oval.height();
            float radius = (diameterXY + diameterY) / 4f;
            float dotSizeAngle = (float) Math.toDegrees(dpToPx(16) / radius);

            // 首端点渐变
            {
                float angle = 180;
                float px = getArcX(oval, angle);
                float py = getArcY(oval, angle);
                float angle2 = 180 + dotSizeAngle;
                float px2 = getArcX(oval, angle2);
                float py2 = getArcY(oval, angle2);
                // Runs from the arc's left end to one dot length clockwise; CLAMP keeps the end
                // colours beyond those two points.
                headGradient = new LinearGradient(px, py, px2, py2,
                        new int[]{
                                Color.parseColor("#00E9FFA8"),
                                Color.parseColor("#1AE9FFA8"),
                                Color.parseColor("#33E9FFA8"),
                                Color.parseColor("#4DE9FFA8"),
                                Color.parseColor("#66E9FFA8"),
                                Color.parseColor("#80E9FFA8"),
                                Color.parseColor("#99E9FFA8"),
                                Color.parseColor("#B3E9FFA8"),
                                Color.parseColor("#CCE9FFA8"),
                                Color.parseColor("#E6E9FFA8"),
                                Color.parseColor("#FFE9FFA8")
                        },
                        new float[]{0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f},
                        Shader.TileMode.CLAMP);
            }
            // 尾端点渐变
            {
                // Depends on sweep, which is why a progress change forces a rebuild even when the
                // width stays the same.
                float angle = sweep + 180 - dotSizeAngle;
                float px = getArcX(oval, angle);
                float py = getArcY(oval, angle);
                float angle2 = angle + dotSizeAngle;
                float px2 = getArcX(oval, angle2);
                float py2 = getArcY(oval, angle2);
                // Uses the head's colour list in reverse order, so the two ends mirror each other.
                tailGradient = new LinearGradient(px, py, px2, py2,
                        new int[]{
                                Color.parseColor("#FFE9FFA8"),
                                Color.parseColor("#E6E9FFA8"),
                                Color.parseColor("#CCE9FFA8"),
                                Color.parseColor("#B3E9FFA8"),
                                Color.parseColor("#99E9FFA8"),
                                Color.parseColor("#80E9FFA8"),
                                Color.parseColor("#66E9FFA8"),
                                Color.parseColor("#4DE9FFA8"),
                                Color.parseColor("#33E9FFA8"),
                                Color.parseColor("#1AE9FFA8"),
                                Color.parseColor("#00E9FFA8")
                        },
                        new float[]{0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f},
                        Shader.TileMode.CLAMP);
            }
        }
    }
}
