// Stand-in for gzuliyujiang AndroidPicker (com.github.gzuliyujiang.wheelview, not served here): WheelView.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items, five in view, the middle one selected. Dragging scrolls it and it
 * settles on the nearest item; tapping an item above or below the middle selects it. The listener
 * hears of each scroll and of each new selection.
 */
public class WheelView extends View {
    private static final int VISIBLE = 5;
    private List<?> data = new ArrayList<>();
    private int defaultPosition;
    private int currentPosition;
    private float scrollY;
    private float downY;
    private float lastY;
    private boolean dragged;
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float itemHeight;
    private boolean curtainEnabled;
    private int curtainCorner;
    private float curtainRadius;
    private int textAlign;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.6f;
        paint.setTextSize(textSize);
        curtainPaint.setColor(0x1A000000);
    }

    /** The items; the default position is selected. */
    public void setData(List<?> data) {
        this.data = data != null ? data : new ArrayList<>();
        select(defaultPosition, false);
    }

    /** Selects position now and after each setData. */
    public void setDefaultPosition(int position) {
        defaultPosition = position;
        select(position, false);
    }

    /** Selects position (kept inside the items), telling the listener when notify is set. */
    private void select(int position, boolean notify) {
        int target = Math.max(0, Math.min(position, data.size() - 1));
        boolean changed = target != currentPosition;
        currentPosition = target;
        scrollY = target * itemHeight;
        invalidate();
        if (notify && changed && listener != null) {
            listener.onWheelSelected(this, target);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The selected item, or null when there are none. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    private String formatItem(int position) {
        Object item = data.get(position);
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    /** A shaded band behind the selected item. */
    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    /** Which corners of the band are round: 1 all, 4 the left ones, 5 the right ones, else none. */
    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    /** 3 aligns the items left, 4 right, anything else centres them. */
    public void setTextAlign(int align) {
        textAlign = align;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < data.size(); i++) {
            textWidth = Math.max(textWidth, paint.measureText(formatItem(i)));
        }
        int width = (int) (textWidth + textSize * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        if (curtainEnabled) {
            float r = curtainRadius;
            // Only corners 1, 4 and 5 are drawn round here; the library's TOP (2) and BOTTOM (3)
            // modes round the top or bottom corners, but here they give a square band.
            float left = curtainCorner == 1 || curtainCorner == 4 ? r : 0;
            float right = curtainCorner == 1 || curtainCorner == 5 ? r : 0;
            Path band = new Path();
            band.addRoundRect(new RectF(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2),
                    new float[] {left, left, right, right, right, right, left, left}, Path.Direction.CW);
            canvas.drawPath(band, curtainPaint);
        }
        float x;
        if (textAlign == 3) {
            paint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft() + textSize / 2;
        } else if (textAlign == 4) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = getWidth() - getPaddingRight() - textSize / 2;
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int first = (int) Math.floor(scrollY / itemHeight) - VISIBLE / 2 - 1;
        for (int i = Math.max(0, first); i < data.size() && i <= first + VISIBLE + 2; i++) {
            float y = centerY + i * itemHeight - scrollY;
            float distance = Math.abs(y - centerY) / itemHeight;
            paint.setColor(distance < 0.5f ? Color.BLACK : Color.GRAY);
            paint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance * 0.3f)));
            canvas.drawText(formatItem(i), x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    private void disallowIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                disallowIntercept(true);
                downY = lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > itemHeight / 4) {
                    dragged = true;
                    if (listener != null) {
                        listener.onWheelScrollStateChanged(this, 1);
                    }
                }
                if (dragged) {
                    scrollY = Math.max(0, Math.min(scrollY - (event.getY() - lastY), (data.size() - 1) * itemHeight));
                    if (listener != null) {
                        listener.onWheelScrolled(this, (int) scrollY);
                    }
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowIntercept(false);
                // On release the wheel jumps straight to the nearest or tapped item, whereas the
                // library's WheelView flings with a velocity tracker and a scroller and animates
                // onto the item.
                int target = dragged ? Math.round(scrollY / itemHeight)
                        : currentPosition + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                select(target, true);
                if (dragged && listener != null) {
                    listener.onWheelScrollStateChanged(this, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
