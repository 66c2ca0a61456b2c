/*
 * Draws a single ring that fills the view: a faint full-circle track with an arc over it whose
 * sweep is a 0..100 progress value. onSizeChanged fits the drawing rectangle to the view, and
 * setProgress clamps the value and triggers a redraw. There is no custom measuring, so a
 * non-square view draws an ellipse.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * OTA升级圆环进度条（仅绘制圆环，不含文字）
 * 使用Canvas直接绘制圆环
 */
public class OtaCircularProgressView extends View {

    // 进度值 [0, 100]
    private int progress = 0;

    /**
     * Both paints use the same stroke width, so the track and the arc line up exactly.
     */
    private Paint backgroundPaint;
    private Paint progressPaint;

    private RectF rectF;

    // 颜色常量
    private static final int BACKGROUND_COLOR = 0x33C0DB6E;  // 背景圆环颜色 (20% opaque)
    private static final int PROGRESS_COLOR = 0xffc0db6e;   // 进度弧颜色

    public OtaCircularProgressView(Context context) {
        super(context);
        init();
    }

    public OtaCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtaCircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The 16 dp stroke is converted to pixels once, for example 32 px at density 2.0.
        final float strokeWidth = 16 * getResources().getDisplayMetrics().density;

        // 初始化背景圆环画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(BACKGROUND_COLOR);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化进度圆环画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(PROGRESS_COLOR);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化圆形区域
        rectF = new RectF();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算圆形区域
        final float halfStroke = progressPaint.getStrokeWidth() / 2;
        // The rectangle is inset by half a stroke, so the stroke's outer edge touches the view
        // bounds instead of being clipped. At 32 px stroke in a 200 px view, the bounds are
        // 16..184.
        rectF.set(halfStroke, halfStroke, w - halfStroke, h - halfStroke);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The track is a closed circle, so its start angle does not change what is drawn.
        final float startAngle = 0f;     // 背景起始角度
        final float backgroundSweep = 360f; // 背景弧线全周

        // 绘制背景圆环
        canvas.drawArc(rectF, startAngle, backgroundSweep, false, backgroundPaint);

        // 绘制进度圆环（从顶部开始）
        if (progress > 0) {
            // Integer progress is divided as a float. For example, 25 gives 90°, drawn clockwise
            // from 12 o'clock.
            final float sweepAngle = 360f * (progress / 100f);
            canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
        }
    }

    /**
     * 设置进度值
     * @param progress 进度值，范围 [0, 100]
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, so -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * 获取当前进度值
     * @return 进度值，范围 [0, 100]
     */
    public int getProgress() {
        return progress;
    }
}
