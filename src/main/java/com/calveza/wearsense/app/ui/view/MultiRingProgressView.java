/*
 * Draws three concentric rings, each as a faint full-circle track with a colored arc on top that
 * starts at 12 o'clock and runs clockwise. The setters turn each current/max pair into a target
 * fraction clamped to 0..1. They then either copy the targets straight into the displayed
 * fractions or start one shared animator that moves all three displayed fractions toward their
 * targets over one second. onDraw only reads the displayed fractions. onMeasure asks for a square
 * big enough for the center hole plus three strokes and three gaps.
 */
package com.calveza.wearsense.app.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.calveza.wearsense.app.ui.activity.AppUtils;

/**
 * 同心圆三环进度条（不渲染文字）
 * <p>
 * 内环、中环、外环由内向外排列。进度变化时带有动画效果。
 */
public class MultiRingProgressView extends View {
    
    /**
     * The two ring paints are shared by all three rings, so each draw call sets the color right
     * before drawing.
     */
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single animator drives all three rings; starting a new animation cancels the one already
     * running.
     */
    private ValueAnimator progressAnimator;
    
    // 尺寸参数
    private float strokeWidthPx;
    private float strokeGapPx;
    private float centerSizePx;
    
    // 外环（最大）
    private float outerProgress = 0f;
    // 中环
    private float middleProgress = 0f;
    // 内环（最小）
    private float innerProgress = 0f;
    
    // 目标值（用于动画）
    private float targetInnerProgress = 0f;
    /**
     * Target fractions are already clamped to 0..1 by the setters, and the animator reads them on
     * every frame.
     */
    private float targetMiddleProgress = 0f;
    private float targetOuterProgress = 0f;
    
    // 当前值和总值
    private float innerCurrent = 0f;
    /**
     * The maxima start at 100 and are replaced by each setter call.
     */
    private float innerMax = 100f;
    private float middleCurrent = 0f;
    private float middleMax = 100f;
    private float outerCurrent = 0f;
    private float outerMax = 100f;
    
    /**
     * Each track color is its ring's progress color with alpha 0x33, about 20% opacity.
     */
    private static final int BACKGROUND_COLOR_INNER = Color.parseColor("#33F29E44");  // 内环背景
    private static final int BACKGROUND_COLOR_MIDDLE = Color.parseColor("#335DBDEB"); // 中环背景
    private static final int BACKGROUND_COLOR_OUTER = Color.parseColor("#33C0DB6E");  // 外环背景
    // 进度颜色
    private static final int PROGRESS_COLOR_INNER = Color.parseColor("#F29E44");  // 内环：橙色
    private static final int PROGRESS_COLOR_MIDDLE = Color.parseColor("#5DBDEB"); // 中环：蓝色
    private static final int PROGRESS_COLOR_OUTER = Color.parseColor("#C0DB6E");  // 外环：黄绿色
    
    private static final int ANIMATION_DURATION = 1000; // 动画时长（毫秒）
    
    public MultiRingProgressView(Context context) {
        super(context);
        init(context);
    }
    
    public MultiRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public MultiRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    /**
     * Sizes must be converted to pixels before setupPaints runs, because it reads strokeWidthPx.
     * At density 2.0 this gives a 28 px stroke, an 8 px gap and a 40 px center hole.
     */
    private void init(Context context) {
        // dp转px系数
        float dpScale = context.getResources().getDisplayMetrics().density;
        this.strokeWidthPx = 14 * dpScale; // 环进度宽
        this.strokeGapPx = 4 * dpScale;   // 环间距  
        this.centerSizePx = 20 * dpScale; // 内圆直径
        
        setupPaints();
    }
    
    private void setupPaints() {
        // 背景环画笔
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidthPx);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        
        // 进度环画笔
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidthPx);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        
        // 中心圆画笔（透明）
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.TRANSPARENT);
    }
    
    /**
     * 启动进度动画
     */
    private void startProgressAnimation() {
        // Cancelling first stops two update listeners from writing the same fields, and the new
        // run starts from wherever the old one had reached.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        
        // The start values are captured once, because the progress fields change on every frame
        // and reading them inside the listener would compound the motion.
        final float startInnerProgress = innerProgress;
        final float startMiddleProgress = middleProgress;
        final float startOuterProgress = outerProgress;
        
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setDuration(ANIMATION_DURATION);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener((final ValueAnimator animation) -> {
            // getAnimatedFraction returns the fraction after the DecelerateInterpolator is
            // applied, so each ring moves fast at first and slows near its target.
            float fraction = animation.getAnimatedFraction();
            
            // The result of AppUtils.interpolate for this frame's fraction replaces the displayed
            // value. A ring whose target equals its start value is given the same start and target
            // as arguments.
            innerProgress = AppUtils.interpolate(targetInnerProgress, startInnerProgress, fraction, startInnerProgress);
            middleProgress = AppUtils.interpolate(targetMiddleProgress, startMiddleProgress, fraction, startMiddleProgress);
            outerProgress = AppUtils.interpolate(targetOuterProgress, startOuterProgress, fraction, startOuterProgress);
            
            invalidate();
        });
        progressAnimator.start();
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops frame callbacks from invalidating a view that is no longer on
        // screen.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算推荐尺寸
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        
        // 计算所需的最小半径（根据最大环的半径）
        float minRadius = centerSizePx / 2f + strokeGapPx + strokeWidthPx + strokeGapPx + strokeWidthPx + strokeGapPx + strokeWidthPx;
        int minSize = (int) Math.ceil(minRadius * 2 + paddingLeft + paddingRight);
        
        int width = resolveSize(minSize, widthMeasureSpec);
        int height = resolveSize(minSize, heightMeasureSpec);
        // 保持正方形
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        
        // 计算各环的半径（从内到外）
        // 中心圆半径
        float whiteRadius = centerSizePx / 2f;
        // 内环（最小）
        float innerRadius = whiteRadius + strokeGapPx + strokeWidthPx / 2f;
        // 中环
        float middleRadius = innerRadius + strokeWidthPx / 2f + strokeGapPx + strokeWidthPx / 2f;
        // 外环（最大）
        float outerRadius = middleRadius + strokeWidthPx / 2f + strokeGapPx + strokeWidthPx / 2f;

        // 绘制中心圆（透明）
        canvas.drawCircle(centerX, centerY, whiteRadius, centerPaint);
        
        // 绘制背景环（由内向外依次：内环、中环、外环）
        drawBackgroundRing(canvas, centerX, centerY, innerRadius, BACKGROUND_COLOR_INNER);
        drawBackgroundRing(canvas, centerX, centerY, middleRadius, BACKGROUND_COLOR_MIDDLE);
        drawBackgroundRing(canvas, centerX, centerY, outerRadius, BACKGROUND_COLOR_OUTER);
        
        // 绘制进度环（由内向外依次：内环、中环、外环）
        drawProgressArc(canvas, centerX, centerY, innerRadius, innerProgress, PROGRESS_COLOR_INNER);
        drawProgressArc(canvas, centerX, centerY, middleRadius, middleProgress, PROGRESS_COLOR_MIDDLE);
        drawProgressArc(canvas, centerX, centerY, outerRadius, outerProgress, PROGRESS_COLOR_OUTER);
    }
    
    /**
     * 绘制背景环
     */
    private void drawBackgroundRing(Canvas canvas, float centerX, float centerY, float radius, int color) {
        backgroundPaint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
    }
    
    /**
     * 绘制进度弧
     */
    private void drawProgressArc(Canvas canvas, float centerX, float centerY, float radius, float progress, int color) {
        // A zero or negative fraction draws no arc, leaving only the track.
        if (progress <= 0) return;
        
        // 创建圆形区域（从顶部开始顺时针）
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        progressPaint.setColor(color);
        // -90° is 12 o'clock and a positive sweep is clockwise. For example, 0.25 sweeps 90° to 3
        // o'clock, and values above 1 are capped at a full circle.
        float sweepAngle = 360f * Math.min(progress, 1f); // 顺时针
        canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);
    }
    
    /**
     * 设置内环进度
     * @param current 当前值
     * @param max 最大值
     */
    public void setInnerProgress(float current, float max) {
        this.innerCurrent = current;
        this.innerMax = max;
        // A max of zero or less gives 0. Otherwise the ratio is clamped, so 150 of 100 becomes 1.
        // The animation that follows restarts all three rings, but the other two keep their values
        // because their start and target are equal.
        this.targetInnerProgress = max > 0 ? clamp01(current / max) : 0f;
        startProgressAnimation();
    }
    
    /**
     * 设置中环进度
     * @param current 当前值
     * @param max 最大值
     */
    public void setMiddleProgress(float current, float max) {
        this.middleCurrent = current;
        this.middleMax = max;
        this.targetMiddleProgress = max > 0 ? clamp01(current / max) : 0f;
        startProgressAnimation();
    }
    
    /**
     * 设置外环进度
     * @param current 当前值
     * @param max 最大值
     */
    public void setOuterProgress(float current, float max) {
        this.outerCurrent = current;
        this.outerMax = max;
        this.targetOuterProgress = max > 0 ? clamp01(current / max) : 0f;
        startProgressAnimation();
    }
    
    /**
     * 设置所有进度（带动画）
     * @param outerCurrent 外环当前值
     * @param outerMax 外环最大值
     * @param middleCurrent 中环当前值
     * @param middleMax 中环最大值
     * @param innerCurrent 内环当前值
     * @param innerMax 内环最大值
     */
    public void setAllProgress(float outerCurrent, float outerMax, float middleCurrent, float middleMax, float innerCurrent, float innerMax) {
        // This overload always animates.
        setAllProgress(outerCurrent, outerMax, middleCurrent, middleMax, innerCurrent, innerMax, true);
    }
    
    /**
     * 设置所有进度（可选择是否带动画）
     * @param outerCurrent 外环当前值
     * @param outerMax 外环最大值
     * @param middleCurrent 中环当前值
     * @param middleMax 中环最大值
     * @param innerCurrent 内环当前值
     * @param innerMax 内环最大值
     * @param animate 是否带动画
     */
    public void setAllProgress(float outerCurrent, float outerMax, float middleCurrent, float middleMax, float innerCurrent, float innerMax, boolean animate) {
        // The log prints the inner values first, although the parameters come in outer-first
        // order.
        Log.d("MultiRingProgressView", "setAllProgress: " + innerCurrent + ", " + innerMax + ", " + middleCurrent + ", " + middleMax + ", " + outerCurrent + ", " + outerMax);
        this.innerCurrent = innerCurrent;
        this.innerMax = innerMax;
        this.middleCurrent = middleCurrent;
        this.middleMax = middleMax;
        this.outerCurrent = outerCurrent;
        this.outerMax = outerMax;
        this.targetInnerProgress = innerMax > 0 ? clamp01(innerCurrent / innerMax) : 0f;
        this.targetMiddleProgress = middleMax > 0 ? clamp01(middleCurrent / middleMax) : 0f;
        this.targetOuterProgress = outerMax > 0 ? clamp01(outerCurrent / outerMax) : 0f;
        
        if (animate) {
            startProgressAnimation();
        } else {
            // Without animation the targets are copied directly into the displayed values,
            // followed by a single redraw.
            this.innerProgress = this.targetInnerProgress;
            this.middleProgress = this.targetMiddleProgress;
            this.outerProgress = this.targetOuterProgress;
            invalidate();
        }
    }
    
    /**
     * 将值限制在 0-1 之间
     */
    private float clamp01(float value) {
        // This keeps a ratio inside 0..1; for example -0.2 becomes 0 and 1.3 becomes 1.
        return Math.max(0f, Math.min(1f, value));
    }
}
