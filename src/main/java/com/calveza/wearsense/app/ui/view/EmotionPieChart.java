/*
 * Draws a ring of up to three arcs for positive, neutral and negative emotion shares, starting at
 * 12 o'clock and going clockwise. setPercentages stores the three values and triggers a redraw;
 * onDraw turns each positive value into an arc, with each unit worth 3.6 degrees. Inputs that sum
 * to 100 close the ring, and smaller sums leave a gap.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calveza.wearsense.app.R;

/*
 * 情绪饼图View
 */

public class EmotionPieChart extends View {

    // 三个扇形的比例
    private float[] percentages = new float[3]; // 正面, 中性, 负面
    /**
     * Indices match percentages: 0 positive, 1 neutral, 2 negative.
     */
    private int[] colors = new int[3]; // 对应的颜色
    private Paint paint;
    private RectF rectF;
    private float strokeWidth;

    public EmotionPieChart(Context context) {
        super(context);
        init();
    }

    public EmotionPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmotionPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);

        // 初始化RectF
        rectF = new RectF();

        // 设置默认颜色 - 使用资源中定义的颜色
        colors[0] = getResources().getColor(R.color.positive);
        colors[1] = getResources().getColor(R.color.neutral);
        colors[2] = getResources().getColor(R.color.negative);

        // 使用dimens.xml里定义的描边宽度
        strokeWidth = getResources().getDimension(R.dimen.dp_8);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 如果所有比例都为0，不绘制
        if (percentages[0] + percentages[1] + percentages[2] == 0) {
            return;
        }

        // In Canvas angles, -90 degrees points straight up.
        float startAngle = -90; // 从上方开始

        // 绘制扇形
        int centerX = getWidth() / 2;

        int centerY = getHeight() / 2;

        // The cast binds before the division, so half the stroke is cut down to a whole number of
        // pixels; for example, a 200x160 view with a 16px stroke gives a radius of min(100, 80) -
        // 8 = 72, which keeps the stroke inside the view.
        int radius = Math.min(centerX, centerY) - (int) strokeWidth / 2;
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        for (int i = 0; i < 3; i++) {
            if (percentages[i] > 0) {
                paint.setColor(colors[i]);
                paint.setStrokeWidth(strokeWidth);
                // For example, 25 gives a 90-degree arc; zero or negative shares are skipped and
                // do not move the start angle.
                float sweepAngle = percentages[i] * 3.6f;
                canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
                startAngle += sweepAngle;
            }
        }
    }

    /**
     * 设置情绪比例
     *
     * @param positive 正面情绪比例 (0-100)
     * @param neutral  中性情绪比例 (0-100)
     * @param negative 负面情绪比例 (0-100)
     */
    public void setPercentages(float positive, float neutral, float negative) {
        percentages[0] = positive;
        percentages[1] = neutral;
        percentages[2] = negative;
        invalidate();
    }
}
