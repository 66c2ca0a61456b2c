/*
 * Draws a ring split into four coloured segments with equal gaps between them, each a faint track
 * with an optional solid fill along part of it, plus two centred text lines for a day number and a
 * phase name. Sizes are kept in pixels, converted from dp with the screen density read in init.
 * onSizeChanged fixes the ring's bounds and turns the gap length into an angle; onDraw shares the
 * remaining angle among the segments by their proportions, starting at the top and going
 * clockwise. Setters store values and then call invalidate, or requestLayout where a size changes.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

import androidx.core.content.ContextCompat;

public class MenstrualCycleView extends View {
    private Paint arcPaint;
    private Paint fillArcPaint;
    private TextPaint titlePaint;
    private TextPaint subtitlePaint;
    private RectF arcRect;

    private String dayNumber = "--";
    private String phaseName = "--";
    /**
     * Shares of the ring angle left after the gaps. They sum to 1 (7, 3, 9 and 9 parts of 28), so
     * the segments and gaps close the circle.
     */
    private float[] proportions = {0.25f, 0.10714286f, 0.32142857f, 0.32142857f};
    /**
     * Fraction of each segment's sweep drawn in solid colour, from 0 to 1; with all zeros only the
     * faint tracks show.
     */
    private float[] fillProportions = {0f, 0f, 0f, 0f};
    /**
     * Gap length along the ring in pixels; gapAngle is that length in radians for the current
     * radius.
     */
    private float gapSize;
    private float gapAngle;
    private float lineWidth = 18f;
    private float density;

    /**
     * Track colours: the fill colours at alpha 51 of 255, which is 20% opacity.
     */
    private int[] colors = {
            Color.argb(51, 246, 128, 180),
            Color.argb(51, 190, 223, 90),
            Color.argb(51, 160, 143, 247),
            Color.argb(51, 255, 212, 56)
    };
    private int[] fillColors = {
            Color.rgb(246, 128, 180),
            Color.rgb(190, 223, 90),
            Color.rgb(160, 143, 247),
            Color.rgb(255, 212, 56)
    };

    public MenstrualCycleView(Context context) {
        super(context);
        init(context, null);
    }

    public MenstrualCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        density = context.getResources().getDisplayMetrics().density;
        lineWidth *= density;
        gapSize = 38f * density;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(lineWidth);

        fillArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillArcPaint.setStyle(Paint.Style.STROKE);
        fillArcPaint.setStrokeCap(Paint.Cap.ROUND);
        fillArcPaint.setStrokeWidth(lineWidth);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextSize(32f * density);
        titlePaint.setColor(ContextCompat.getColor(context, AppResources.color.text_main));
        titlePaint.setTextAlign(Paint.Align.CENTER);

        subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        subtitlePaint.setTextSize(14f * density);
        subtitlePaint.setColor(ContextCompat.getColor(context, AppResources.color.text_secondary));
        subtitlePaint.setTextAlign(Paint.Align.CENTER);

        arcRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: a 200px view with an 18px line has radius 91. A 38px gap gives 0.4176 rad,
        // about 23.9°, so four gaps take 95.7° and the segments share 264.3°; the first segment,
        // at 0.25, sweeps about 66.1°.
        float totalGapAngle = (float) Math.toDegrees(gapAngle) * 4;
        float totalArcAngle = 360f - totalGapAngle;
        float currentAngle = -90f;

        for (int i = 0; i < 4; i++) {
            float sweep = totalArcAngle * proportions[i];
            arcPaint.setColor(colors[i]);
            canvas.drawArc(arcRect, currentAngle, sweep, false, arcPaint);

            // The fill starts where the segment starts, so 0.5 covers its first half.
            if (fillProportions[i] > 0f) {
                fillArcPaint.setColor(fillColors[i]);
                canvas.drawArc(arcRect, currentAngle, sweep * fillProportions[i], false, fillArcPaint);
            }

            // Moves past this segment and one gap before the next segment starts.
            currentAngle += sweep + (float) Math.toDegrees(gapAngle);
        }

        float centerY = getHeight() / 2f;
        // Title height, subtitle height and 32dp of spacing form one block, which is centred
        // vertically on the view.
        float textBlockHeight = (titlePaint.descent() - titlePaint.ascent()) +
                (subtitlePaint.descent() - subtitlePaint.ascent()) +
                (32f * density);
        float titleTop = centerY - (textBlockHeight / 2f);

        float titleMid = titleTop + (titlePaint.descent() - titlePaint.ascent()) / 2f;
        // ascent is negative, so subtracting it moves the baseline down from titleMid.
        float dayY = titleMid - titlePaint.ascent();
        canvas.drawText(dayNumber, getWidth() / 2f, dayY, titlePaint);

        float subtitleY = titleMid + (32f * density) + (subtitlePaint.descent() - subtitlePaint.ascent()) - subtitlePaint.ascent();
        canvas.drawText(phaseName, getWidth() / 2f, subtitleY, subtitlePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 100dp square. resolveSize keeps an exact size from the parent, caps the result
        // at an at-most limit, and uses 100dp when the size is unspecified.
        int desiredWidth = (int) (100f * density);
        int width = View.resolveSize(desiredWidth,
                        widthMeasureSpec);
        int height = View.resolveSize(desiredWidth,
                        heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float centerX = w / 2f;
        float centerY = h / 2f;
        // Inset by half the stroke width so the line stays inside the view.
        float radius = Math.min(w, h) / 2f - (lineWidth / 2f);

        arcRect.set(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);

        // When the view is no wider than the line, the radius is 0 or less, and gapAngle keeps its
        // last value rather than dividing by it.
        if (radius > 0) {
            gapAngle = gapSize / radius;
        }
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
        invalidate();
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
        invalidate();
    }

    /**
     * onDraw reads exactly four entries, so arrays of any other length are ignored; an accepted
     * array is kept by reference.
     */
    public void setProportions(float[] proportions) {
        if (proportions.length == 4) {
            this.proportions = proportions;
            invalidate();
        }
    }

    public void setFillProportions(float[] fillProportions) {
        if (fillProportions.length == 4) {
            this.fillProportions = fillProportions;
            invalidate();
        }
    }

    /**
     * gapAngle is derived from this pixel value only in onSizeChanged.
     */
    public void setGapSize(float gapSizeDp) {
        this.gapSize = gapSizeDp * density;
        requestLayout();
    }

    public void setLineWidth(float lineWidthDp) {
        this.lineWidth = lineWidthDp * density;
        arcPaint.setStrokeWidth(lineWidth);
        fillArcPaint.setStrokeWidth(lineWidth);
        requestLayout();
    }

    public void setColors(int[] colors) {
        if (colors.length == 4) {
            this.colors = colors;
            invalidate();
        }
    }

    public void setFillColors(int[] fillColors) {
        if (fillColors.length == 4) {
            this.fillColors = fillColors;
            invalidate();
        }
    }

    public void setTitleSize(float textSizeDp) {
        titlePaint.setTextSize(textSizeDp * density);
        invalidate();
    }

    public void setSubtitleSize(float textSizeDp) {
        subtitlePaint.setTextSize(textSizeDp * density);
        invalidate();
    }

    public void setTitleColor(int color) {
        titlePaint.setColor(color);
        invalidate();
    }

    public void setSubtitleColor(int color) {
        subtitlePaint.setColor(color);
        invalidate();
    }
}
