/*
 * Draws three concentric progress rings around an empty center. Each ring's setter stores the raw
 * current and max, turns them into a fraction clamped to 0..1, and invalidates. onDraw then paints
 * a faint full circle per ring and, over it, a clockwise arc from 12 o'clock sized by that
 * fraction. onMeasure and onDraw derive sizes from the same dp values set in init, so the minimum
 * measured size equals the outer ring's outer diameter plus horizontal padding.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ThreeLayerProgressView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes derived from dp in init; both measuring and drawing depend on them.
     */
    private float strokeWidthPx;
    private float strokeGapPx;
    private float centerSizePx;

    /**
     * Fractions in 0..1 that drawing uses; the current and max fields below only keep the setter
     * arguments for the getters.
     */
    private float innerProgress = 0f;
    private float middleProgress = 0f;
    private float outerProgress = 0f;
    private float innerCurrent = 0f;
    private float innerMax = 100f;
    private float middleCurrent = 0f;
    private float middleMax = 100f;
    private float outerCurrent = 0f;
    private float outerMax = 100f;

    /**
     * Each background color is its ring's progress color with a 33 alpha byte in front, so the
     * empty track is a faint version of the arc color.
     */
    private static final int BACKGROUND_COLOR_INNER = Color.parseColor("#33F29E44");
    private static final int BACKGROUND_COLOR_MIDDLE = Color.parseColor("#335DBDEB");
    private static final int BACKGROUND_COLOR_OUTER = Color.parseColor("#33C0DB6E");
    private static final int PROGRESS_COLOR_INNER = Color.parseColor("#F29E44");
    private static final int PROGRESS_COLOR_MIDDLE = Color.parseColor("#5DBDEB");
    private static final int PROGRESS_COLOR_OUTER = Color.parseColor("#C0DB6E");

    public ThreeLayerProgressView(Context context) {
        super(context);
        init(context);
    }

    public ThreeLayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThreeLayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts the dp sizes, for example at density 2 the stroke is 28px, the gap 8px and the
     * center 40px. The center paint is fully transparent, so the center circle leaves nothing
     * visible.
     */
    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidthPx = 14 * density;
        strokeGapPx = 4 * density;
        centerSizePx = 20 * density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidthPx);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidthPx);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(0x00000000);
    }

    private float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Half the minimum is the center radius plus three gaps and three strokes. At density 2
        // that is 20 + 3×8 + 3×28 = 128, so the minimum is 256px plus left and right padding.
        int minSize = (int) Math.ceil(2 * (centerSizePx / 2 + strokeGapPx + strokeWidthPx + strokeGapPx + strokeWidthPx + strokeGapPx + strokeWidthPx) + getPaddingLeft() + getPaddingRight());
        int width = resolveSize(minSize, widthMeasureSpec);
        int height = resolveSize(minSize, heightMeasureSpec);
        // Taking the smaller resolved side keeps the view square, so the rings stay circles that
        // fit inside it.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Each radius reaches the middle of its stroke, since strokes are drawn centered on the
        // path, and neighboring rings are one stroke plus one gap apart. At density 2 the radii
        // are 42, 78 and 114px, and 114 + 14 = 128 is half the minimum size.
        float radiusInner = centerSizePx / 2 + strokeGapPx + strokeWidthPx / 2;
        float radiusMiddle = radiusInner + strokeWidthPx / 2 + strokeGapPx + strokeWidthPx / 2;
        float radiusOuter = radiusMiddle + strokeWidthPx / 2 + strokeGapPx + strokeWidthPx / 2;

        // 畫中心空心圓
        canvas.drawCircle(centerX, centerY, centerSizePx / 2, centerPaint);

        // 畫背景圓環
        backgroundPaint.setColor(BACKGROUND_COLOR_INNER);
        // The tracks are full circles drawn before the arcs, so the arcs paint over them.
        canvas.drawCircle(centerX, centerY, radiusInner, backgroundPaint);
        backgroundPaint.setColor(BACKGROUND_COLOR_MIDDLE);
        canvas.drawCircle(centerX, centerY, radiusMiddle, backgroundPaint);
        backgroundPaint.setColor(BACKGROUND_COLOR_OUTER);
        canvas.drawCircle(centerX, centerY, radiusOuter, backgroundPaint);

        // 畫進度圓弧
        drawProgressArc(canvas, centerX, centerY, radiusInner, innerProgress, PROGRESS_COLOR_INNER);
        drawProgressArc(canvas, centerX, centerY, radiusMiddle, middleProgress, PROGRESS_COLOR_MIDDLE);
        drawProgressArc(canvas, centerX, centerY, radiusOuter, outerProgress, PROGRESS_COLOR_OUTER);
    }

    /**
     * Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise; progress 0.25 gives 90
     * degrees. Zero or negative progress draws nothing, and round caps extend each arc end by half
     * a stroke.
     */
    private void drawProgressArc(Canvas canvas, float cx, float cy, float radius, float progress, int color) {
        if (progress <= 0f) return;
        RectF arcRect = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        progressPaint.setColor(color);
        float sweep = 360f * Math.min(progress, 1f);
        canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
    }

    // 單層進度
    public void setInnerProgress(float current, float max) {
        // A max of zero or less gives progress 0 instead of dividing by it. Otherwise the ratio is
        // clamped, so 150 of 100 fills the ring and -5 of 100 shows no arc.
        this.innerCurrent = current;
        this.innerMax = max;
        this.innerProgress = max > 0 ? clamp01(current / max) : 0f;
        invalidate();
    }

    /**
     * Same rules as the inner setter, for the middle ring.
     */
    public void setMiddleProgress(float current, float max) {
        this.middleCurrent = current;
        this.middleMax = max;
        this.middleProgress = max > 0 ? clamp01(current / max) : 0f;
        invalidate();
    }

    /**
     * Same rules as the inner setter, for the outer ring.
     */
    public void setOuterProgress(float current, float max) {
        this.outerCurrent = current;
        this.outerMax = max;
        this.outerProgress = max > 0 ? clamp01(current / max) : 0f;
        invalidate();
    }

    // 三層同時設定
    public void setAllProgress(float innerCurrent, float innerMax, float middleCurrent, float middleMax, float outerCurrent, float outerMax) {
        // Each setter invalidates, but invalidate only schedules a redraw, so the three changes
        // show together in the next frame.
        setInnerProgress(innerCurrent, innerMax);
        setMiddleProgress(middleCurrent, middleMax);
        setOuterProgress(outerCurrent, outerMax);
    }

    // getter
    public float getInnerProgress() { return innerProgress; }
    public float getMiddleProgress() { return middleProgress; }
    public float getOuterProgress() { return outerProgress; }
    /**
     * These return the arguments as last passed, not clamped, so they can lie outside what the
     * ring shows.
     */
    public float getInnerCurrent() { return innerCurrent; }
    public float getInnerMax() { return innerMax; }
    public float getMiddleCurrent() { return middleCurrent; }
    public float getMiddleMax() { return middleMax; }
    public float getOuterCurrent() { return outerCurrent; }
    public float getOuterMax() { return outerMax; }
}
