package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring of four phase arcs, plus a dot marking the current day and the day and phase text in the
 * centre.
 */
public class MenstrualCycleProgressView extends View {
    
    // Menstrual cycle phases
    public static final int PHASE_MENSTRUAL = 0;
    public static final int PHASE_FOLLICULAR = 1;
    public static final int PHASE_OVULATION = 2;
    public static final int PHASE_LUTEAL = 3;
    
    // Colors for different phases
    private final int[] PHASE_COLORS = {
        Color.parseColor("#FF5C8D"),  // Menstrual - pink
        Color.parseColor("#5C8DFF"),  // Follicular - blue
        Color.parseColor("#8D5CFF"),  // Ovulation - purple
        Color.parseColor("#5CFF8D")   // Luteal - green
    };
    
    /**
     * Indexed by the PHASE_* constants; currentPhase must stay within 0–3.
     */
    private final String[] PHASE_NAMES = {
        "Menstrual phase",
        "Follicular phase",
        "Ovulation phase",
        "Luteal phase"
    };
    
    // Paints
    private Paint circlePaint;
    private Paint progressPaint;
    private Paint textPaint;
    private Paint phaseTextPaint;
    
    // Current state
    private int currentPhase = PHASE_MENSTRUAL;
    private int currentDay = 3;
    private int cycleLength = 28;
    /**
     * Defaults sum to 28, matching cycleLength. If the sum differs, the arcs leave a gap or
     * overlap.
     */
    private int[] phaseLengths = {5, 9, 3, 11}; // Days per phase
    
    // Circle properties
    private RectF circleRect;
    private float centerX, centerY;
    private float radius;
    
    public MenstrualCycleProgressView(Context context) {
        super(context);
        init();
    }
    
    public MenstrualCycleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public MenstrualCycleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        // Circle background paint
        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#1E1E1E"));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        
        // Progress paint
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(20f);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        
        // Day text paint
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(48f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        
        // Phase name text paint
        phaseTextPaint = new Paint();
        phaseTextPaint.setColor(Color.WHITE);
        phaseTextPaint.setTextSize(20f);
        phaseTextPaint.setTextAlign(Paint.Align.CENTER);
        phaseTextPaint.setAntiAlias(true);
        
        circleRect = new RectF();
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Draw inner circle (background)
        canvas.drawCircle(centerX, centerY, radius + 10, circlePaint);
        
        // Calculate start angle and sweep angle for each phase
        float startAngle = -90f; // Start from top
        float sweepAngle;
        
        // Draw each phase section
        for (int i = 0; i < 4; i++) {
            // Each sweep is its share of 360°, e.g. 5 / 28 × 360 ≈ 64.3°. cycleLength must be > 0
            // and phaseLengths must have at least 4 entries.
            sweepAngle = (float) phaseLengths[i] / cycleLength * 360f;
            
            progressPaint.setColor(PHASE_COLORS[i]);
            canvas.drawArc(circleRect, startAngle, sweepAngle, false, progressPaint);
            
            startAngle += sweepAngle;
        }
        
        // Draw progress dot
        // Calculate angle based on current day
        float currentAngle = -90f; // Start from top
        int daysBefore = 0;
        
        // Calculate angle for current phases
        for (int i = 0; i < currentPhase; i++) {
            // The dot starts at the end of all earlier phases' arcs.
            currentAngle += (float) phaseLengths[i] / cycleLength * 360f;
            daysBefore += phaseLengths[i];
        }
        
        // Add angle for days within current phase
        float phaseProgress = (float) (currentDay - daysBefore);
        currentAngle += phaseProgress / cycleLength * 360f;
        
        // Convert angle to x,y coordinates for dot
        float dotX = (float) (centerX + (radius + 20) * Math.cos(Math.toRadians(currentAngle)));
        float dotY = (float) (centerY + (radius + 20) * Math.sin(Math.toRadians(currentAngle)));
        
        // Draw dot
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(PHASE_COLORS[currentPhase]);
        canvas.drawCircle(dotX, dotY, 12f, progressPaint);
        progressPaint.setStyle(Paint.Style.STROKE);
        
        // Draw day number
        canvas.drawText("Day " + currentDay, centerX, centerY - 10f, textPaint);
        
        // Draw phase name
        canvas.drawText(PHASE_NAMES[currentPhase], centerX, centerY + 30f, phaseTextPaint);
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        centerX = w / 2f;
        centerY = h / 2f;
        // 40% of the shorter side leaves room for the stroke and the dot outside the ring. For
        // example, 500×400 → radius 160, dot reaching 160 + 20 + 12 = 192, which is under the 200
        // half-height.
        radius = Math.min(w, h) * 0.4f;
        
        circleRect.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        );
    }
    
    /**
     * Set current day in the cycle
     */
    public void setCurrentDay(int day) {
        this.currentDay = day;
        invalidate();
    }
    
    /**
     * Set current phase (0=menstrual, 1=follicular, 2=ovulation, 3=luteal)
     */
    public void setCurrentPhase(int phase) {
        this.currentPhase = phase;
        invalidate();
    }
    
    /**
     * Set cycle and phase data
     */
    public void setCycleData(int currentPhase, int currentDay, int cycleLength, int[] phaseLengths) {
        this.currentPhase = currentPhase;
        this.currentDay = currentDay;
        this.cycleLength = cycleLength;
        // The array is stored without copying, and it is read on every draw.
        this.phaseLengths = phaseLengths;
        invalidate();
    }
    
    /**
     * Set the cycle length in days
     */
    public void setCycleLength(int cycleLength) {
        this.cycleLength = cycleLength;
        invalidate();
    }
    
    /**
     * Set the phase lengths in days
     */
    public void setPhaseLengths(int[] phaseLengths) {
        this.phaseLengths = phaseLengths;
        invalidate();
    }
}
