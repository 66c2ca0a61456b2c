/*
 * Setting the progress clamps it and requests a redraw, and onDraw draws the full track circle,
 * then the coloured arc on top within the same bounds.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring's battery level on the Home toolbar: a grey track with an arc of progress percent
 * (green, or red at 20 and below).
 */
public class CircularBatteryProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircularBatteryProgressBar(Context context) {
        this(context, null);
    }

    public CircularBatteryProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels, e.g. 6 px at density 2.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[] {track, arc}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        // The arc's colour depends on the level, so it is picked in onDraw.
        track.setColor(Color.LTGRAY);
    }

    /** Battery percent, kept within 0..100. */
    public void setProgress(int progress) {
        // For example, 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth();
        // Inset by the full stroke width on each side, e.g. a 40 px view with a 6 px stroke draws
        // within 6..34.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        // 20 is still red; 21 turns green.
        arc.setColor(progress <= 20 ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x43, 0xA0, 0x47));
        // Starts at the top (-90 degrees) and sweeps clockwise, e.g. 50 gives 180 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, arc);
    }
}
