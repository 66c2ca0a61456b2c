// Stand-in for haibin CalendarView (com.haibin.calendarview, not served here): MonthView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Six weeks, Sunday first, around the month its calendar view shows. Tapping a day selects it;
 * a sideways swipe moves to the next or previous month. Subclasses draw each day through the hooks.
 */
public abstract class MonthView extends BaseView {
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean selected = isSelected(c);
            if (selected) {
                // hasScheme is always false and onDrawScheme never runs here; the library calls it
                // for days that carry a scheme.
                onDrawSelected(canvas, c, x, y, false);
            }
            onDrawText(canvas, c, x, y, false, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || mDelegate == null || mItemWidth == 0) {
            return true;
        }
        float dx = event.getX() - downX;
        // Swipes are read by the month view here; in the library a ViewPager pages the months.
        if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
            if (dx < 0) {
                mDelegate.scrollToNext();
            } else {
                mDelegate.scrollToPre();
            }
            return true;
        }
        int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
        if (index >= 0 && index < mItems.size()) {
            mDelegate.onDayClicked(mItems.get(index));
        }
        return true;
    }

    /** Before each day is drawn, at its top left corner. */
    protected abstract void onLoopStart(int x, int y);

    /** Draws the selected day's background; true lets the scheme be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
