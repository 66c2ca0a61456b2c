/*
 * Replaces the checkbox's standard look with a radio-style circle: a 10 dp outlined ring, plus a
 * filled dot when checked. Colors come from a color selector looked up by name at runtime, with
 * built-in defaults if the lookup fails. Every setChecked call re-picks the colors and triggers a
 * redraw. onDraw does not call the superclass, so the standard button and text are not drawn.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

public class RadioCheckBox extends AppCompatCheckBox {

    private Paint circlePaint;
    private Paint fillPaint;
    private RectF rectF;
    private float strokeWidth;
    private float circleRadius;

    public RadioCheckBox(Context context) { super(context); init(); }
    public RadioCheckBox(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public RadioCheckBox(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(); }

    /**
     * Clearing the background and state animator stops the standard press effects from drawing
     * behind the custom circle.
     */
    private void init() {
        // 确保这个控件可以被点击
        setClickable(true);
        setFocusable(false);
        setFocusableInTouchMode(false);
        
        // 禁用背景和状态动画
        setBackground(null);
        setStateListAnimator(null);

        // 调整画笔配置
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // 2dp 的边框宽度
        final float density = getResources().getDisplayMetrics().density;
        // At density 2.0 the stroke is 4 px and the radius 20 px.
        strokeWidth = 2 * density; 
        // 圆半径 10dp
        circleRadius = 10 * density; 

        circlePaint.setStrokeWidth(strokeWidth);
        
        // 从selector的check_box_selector获取颜色
        updateColors();
    }
    
    /**
     * The paints may still be null if this runs before init has created them.
     */
    private void updateColors() {
        if (circlePaint == null || fillPaint == null) {
            return;
        }
        
        // 从selector获取颜色
        int checkedColor = 0xffc0db6e;
        int uncheckedColor = 0xFFCCCCCC;
        try {
            // getIdentifier returns 0 when no color named check_box_selector exists. Loading id 0
            // throws, and the catch keeps the default colors.
            ColorStateList colorStateList = getResources().getColorStateList(
                getResources().getIdentifier("check_box_selector", "color", getContext().getPackageName()));
            if (colorStateList != null) {
                checkedColor = colorStateList.getColorForState(new int[]{android.R.attr.state_checked}, 0xffc0db6e);
                // An empty state set resolves to the selector's default entry, which is used as
                // the unchecked color.
                uncheckedColor = colorStateList.getColorForState(new int[]{}, 0xFFCCCCCC);
            }
        } catch (Exception e) {
            // 如果获取失败，使用默认值
        }
        
        // The outline and the dot always share one color, picked by the current checked state.
        if (isChecked()) {
            circlePaint.setColor(checkedColor);
            fillPaint.setColor(checkedColor);
        } else {
            circlePaint.setColor(uncheckedColor);
            fillPaint.setColor(uncheckedColor);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final float w2 = w / 2f;
        final float h2 = h / 2f;
        // onDraw draws nothing until the first size pass has created this rectangle.
        rectF = new RectF(w2 - circleRadius, h2 - circleRadius, w2 + circleRadius, h2 + circleRadius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (rectF == null) { return; }

        // 注意：绘制中心在 getWidth/2
        final float cx = getWidth() / 2f;
        final float cy = getHeight() / 2f;

        // 绘制外圈边框
        canvas.drawCircle(cx, cy, circleRadius, circlePaint);

        // 绘制内部实心圆（选中状态）
        if (isChecked()) {
            // 内部半径 = 外圈半径 - 边框宽度 - 中间留出的缝隙
            canvas.drawCircle(cx, cy, circleRadius - strokeWidth - 2f, fillPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return super.onTouchEvent(event); }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The guard skips calls that arrive before init has created the paints.
        if (circlePaint != null && fillPaint != null) {
            updateColors();
            invalidate();
        }
    }
    
    /**
     * The color is applied only while the box is checked, and the next setChecked call replaces it
     * with the selector color.
     */
    public void setCheckedColor(int color) {
        if (isChecked()) {
            circlePaint.setColor(color);
            fillPaint.setColor(color);
            invalidate();
        }
    }
    
    /**
     * Only the outline changes here; the fill keeps its color, and the next setChecked call resets
     * both.
     */
    public void setUncheckedColor(int color) {
        if (!isChecked()) {
            circlePaint.setColor(color);
            invalidate();
        }
    }
}
