/*
 * Draws a five-part ring showing the shares of fatigue levels over a light grey full circle,
 * starting at 12 o'clock and going clockwise. onSizeChanged builds the arc bounds, inset by half
 * the stroke plus 5px, and onDraw draws nothing until those bounds exist. setPercentages takes
 * fractions from 0 to 1, scales them down when their total is above 1, and triggers a redraw.
 * setStrokeWidth updates both paints, but the inset used for the bounds is the one computed at the
 * last size change.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/*
 * 疲劳程度饼图View
 */

public class FatiguePieChart extends View {
    // 五个扇形的比例
    private float[] percentages; // 5个区间的百分比值，顺序：非常疲劳，疲劳，一般疲劳，不怎么疲劳，很不疲劳

    // 绘制用的画笔
    private Paint arcPaint; // 扇形画笔
    /**
     * Draws the full 360-degree track under the coloured arcs, so any share not covered by the
     * five values shows as grey.
     */
    private Paint backgroundPaint; // 背景画笔

    // 绘制区域
    private RectF rectF;

    // 从上方开始绘制
    private float startAngle = -90;

    // 线宽，默认为20f
    private float strokeWidth = 20f;

    // 区间对应颜色数组
    // 浅绿色：非常疲劳 -> 浅蓝色：疲劳 -> 黄色：一般疲劳 -> 紫色：不怎么疲劳 -> 蓝色：很不疲劳
    private final int[] COLORS = {
            Color.parseColor("#C0DB6E"), // 非常疲劳: 浅绿色
            Color.parseColor("#5DBDEB"), // 疲劳: 浅蓝色
            Color.parseColor("#FED53F"), // 一般疲劳: 黄色
            Color.parseColor("#9385D9"), // 不怎么疲劳: 紫色
            Color.parseColor("#7E99CA")  // 很不疲劳: 蓝色
    };

    public FatiguePieChart(Context context) {
        super(context);
        init();
    }

    public FatiguePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FatiguePieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 初始化扇形画笔
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth); // 设置扇形宽度
        arcPaint.setStrokeCap(Paint.Cap.BUTT); // 平头笔帽

        // 初始化背景画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.parseColor("#F0F0F0")); // 浅灰色背景

        // 初始化百分比数组
        percentages = new float[5];
        for (int i = 0; i < percentages.length; i++) {
            percentages[i] = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bounds are created only in onSizeChanged, so a draw before the view has a size is
        // skipped.
        if (rectF == null) {
            return;
        }

        // 绘制背景圆环
        canvas.drawArc(rectF, 0, 360, false, backgroundPaint);

        // 绘制各个区间的扇形
        float currentAngle = startAngle;
        // Each share is a fraction of the ring, e.g. 0.25 becomes a 90-degree arc; zero or
        // negative values are skipped and do not move the running angle.
        for (int i = 0; i < percentages.length; i++) {
            // 只有百分比大于0时才绘制
            if (percentages[i] > 0) {
                // 计算这一部分占的角度
                float sweepAngle = percentages[i] * 360;

                // 设置颜色
                arcPaint.setColor(COLORS[i]);

                // 绘制扇形部分
                canvas.drawArc(rectF, currentAngle, sweepAngle, false, arcPaint);

                // 更新起始角度
                currentAngle += sweepAngle;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算绘制区域，根据线宽调整位置
        float padding = 5; // 额外内边距，使圆环完整可见

        // For example, a 20px stroke with 5px padding gives an inset of 15, so a 200x200 view gets
        // bounds from 15 to 185 and the outer stroke edge stays 5px inside the view.
        float innerRadius = strokeWidth / 2 + padding;
        rectF = new RectF(innerRadius, innerRadius, w - innerRadius, h - innerRadius);
    }

    /**
     * 设置五个区间的百分比
     *
     * @param veryTired     非常疲劳的百分比 (0-1)
     * @param tired         疲劳的百分比 (0-1)
     * @param normal        一般疲劳的百分比 (0-1)
     * @param notVeryTired  不怎么疲劳的百分比 (0-1)
     * @param notAtAllTired 很不疲劳的百分比 (0-1)
     */
    public void setPercentages(float veryTired, float tired, float normal,
                               float notVeryTired, float notAtAllTired) {
        // 更新百分比
        percentages[0] = veryTired;      // 非常疲劳
        percentages[1] = tired;          // 疲劳
        percentages[2] = normal;         // 一般疲劳
        percentages[3] = notVeryTired;   // 不怎么疲劳
        percentages[4] = notAtAllTired;  // 很不疲劳

        // 确保所有百分比加起来不超过1
        float total = veryTired + tired + normal + notVeryTired + notAtAllTired;
        // A total above 1 is scaled proportionally, e.g. 0.6 + 0.6 = 1.2 becomes 0.5 and 0.5 (a
        // full ring); a total at or below 1 is kept as given and the remainder shows the grey
        // track.
        if (total > 1) {
            // 如果超过1，按比例缩放
            for (int i = 0; i < percentages.length; i++) {
                percentages[i] = percentages[i] / total;
            }
        }

        // 刷新视图
        invalidate();
    }

    /**
     * 设置扇形圆环的宽度
     *
     * @param width 扇形圆环宽度（像素）
     */
    public void setStrokeWidth(float width) {
        // The new width takes effect on both paints at once, but rectF keeps the inset from the
        // last onSizeChanged call.
        strokeWidth = width;
        arcPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
