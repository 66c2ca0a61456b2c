// Stand-in for haibin CalendarView (com.haibin.calendarview, not served here): WeekView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One week, Sunday first: the week of the selected day of its calendar view, or of today when it
 * stands alone. Subclasses draw each day through the hooks.
 */
public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar selected = mDelegate != null ? mDelegate.getSelectedCalendar() : null;
        java.util.Calendar day = java.util.Calendar.getInstance();
        if (selected != null) {
            day.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        }
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        int month = selected != null ? selected.getMonth() : day.get(java.util.Calendar.MONTH) + 1;
        for (int i = 0; i < 7; i++) {
            Calendar c = new Calendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH), day.get(java.util.Calendar.MONTH) + 1 == month);
            int x = i * mItemWidth;
            boolean isSelected = selected != null ? c.isSameDay(selected) : c.isCurrentDay();
            // hasScheme is always false here and onDrawScheme is never called, unlike the library,
            // which draws the scheme of each day that has one and passes that on to onDrawSelected
            // and onDrawText.
            if (isSelected) {
                onDrawSelected(canvas, c, x, false);
            }
            onDrawText(canvas, c, x, false, isSelected);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** Draws the selected day's background; true lets the scheme be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
