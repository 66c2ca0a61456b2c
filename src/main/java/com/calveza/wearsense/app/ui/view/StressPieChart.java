/*
 * Custom view that draws a ring of up to four stroked arcs, one per share passed to
 * setPercentages, starting at twelve o'clock and going clockwise. setPercentages stores the four
 * shares and invalidates the view. onDraw then turns each positive share into an arc of share ×
 * 360 degrees, each arc starting where the previous one ended.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calveza.wearsense.app.R;

public class StressPieChart extends View {

    public StressPieChart(Context context) {
        super(context);
        init();
    }

    private Paint paint;
    private RectF rectF;
    /**
     * Indexed in the order relax, normal, medium, higher, matching colors.
     */
    private float[] percentages = new float[4];
    private int[] colors = new int[4];
    private float strokeWidth;

    private void init(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        rectF = new RectF();
        colors[0] = getResources().getColor(R.color.relax);
        colors[1] = getResources().getColor(R.color.normal);
        colors[2] = getResources().getColor(R.color.medium);
        colors[3] = getResources().getColor(R.color.higher);
        // Ring thickness in pixels, from a dimension resource.
        strokeWidth = getResources().getDimension(R.dimen.dp_8);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The total only decides whether anything is drawn; shares are not divided by it, so 0.25
        // sweeps 90 degrees and shares adding up to more than 1 overlap.
        float total = percentages[0] + percentages[1] + percentages[2] + percentages[3];
        if(total == 0){
            return;
        }
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Subtracting half the stroke keeps the ring inside the view. Example: a 200 by 150 px
        // view with a 16 px stroke gives centre (100, 75) and radius 67.
        int radius = Math.min(centerX, centerY) - (int)strokeWidth / 2;
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float startAngle = -90;
        for (int i = 0; i < 4; i++) {
            // Zero or negative shares are skipped and do not move the start angle.
            if (percentages[i] > 0) {
                paint.setColor(colors[i]);
                paint.setStrokeWidth(strokeWidth);
                float sweepAngle = percentages[i] * 360;
                canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
                startAngle += sweepAngle;
            }
        }
    }

    public void setPercentages(float relax, float normal, float medium, float higher) {
        percentages[0] = relax;
        percentages[1] = normal;
        percentages[2] = medium;
        percentages[3] = higher;
        invalidate();
    }

    public StressPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StressPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
