/*
 * setProgress clamps the sweep and requests a redraw, and onDraw paints a single arc with a
 * round-capped stroke.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The ring drawn round a workout button while it is held: the arc sweeps from the top, clockwise,
 * by the progress in degrees (0 to 360).
 */
public class CircularProgressView extends View {
    private static final int PROGRESS_COLOR = 0xffc0db6e;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress = 0f;

    /**
     * Only a Context constructor exists, so the view is created in code rather than inflated from
     * layout XML.
     */
    public CircularProgressView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(PROGRESS_COLOR);
    }

    public void setProgress(float degrees) {
        // For example, 400 becomes 360, a full circle, and -10 becomes 0.
        progress = Math.max(0f, Math.min(360f, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke, because a stroke is centred on its path; this keeps the ring's outer
        // edge on the view's edge.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90f, progress, false, paint);
    }
}
