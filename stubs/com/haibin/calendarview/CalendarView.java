// Stand-in for haibin CalendarView (com.haibin.calendarview, not served here): CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A month calendar between a first and a last date: a week bar over a month view. It opens on
 * today's month with today selected; a tap selects a day inside the range (one outside it is
 * reported as out of range) and moves to that day's month; scrollToPre/Next and sideways swipes
 * change the month, reported to the month listener.
 */
public class CalendarView extends LinearLayout {
    /** Told the year and month (1 to 12) now shown. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Told of a selected day, or of a tapped day outside the range. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private int minKey = 19710101;
    private int maxKey = 20551231;
    private int year;
    private int month;
    private Calendar selected;
    private View weekBar;
    private MonthView monthView;
    private int selectedThemeColor = 0x80CFCFCF;
    private int selectedTextColor = 0xFFFFFFFF;
    private int[] textColors;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selected = new Calendar(year, month, today.get(java.util.Calendar.DAY_OF_MONTH), true);
        setWeekBar(WeekBar.class);
        monthView = new MonthView(context) {
            @Override
            protected void onLoopStart(int x, int y) {
            }

            @Override
            protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
                return true;
            }

            @Override
            protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            }

            @Override
            protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                        isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                                : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        };
        installMonthView(monthView);
    }

    private static <T extends View> T create(Class<?> cls, Context context) {
        try {
            @SuppressWarnings("unchecked")
            T view = (T) cls.getConstructor(Context.class).newInstance(context);
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        }
    }

    /** Shows an instance of cls (a WeekBar, made with its Context constructor) above the month. */
    public void setWeekBar(Class<?> cls) {
        if (weekBar != null) {
            removeView(weekBar);
        }
        weekBar = create(cls, getContext());
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Draws the month with an instance of cls (a MonthView, made with its Context constructor). */
    public void setMonthView(Class<?> cls) {
        removeView(monthView);
        installMonthView(create(cls, getContext()));
    }

    private void installMonthView(MonthView view) {
        monthView = view;
        view.mDelegate = this;
        applyColors();
        fillMonth();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The first and the last day that can be shown and selected (months 1 to 12). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        if (selected != null && (selected.key() < minKey || selected.key() > maxKey)) {
            selected = null;
        }
        int shown = year * 100 + month;
        if (shown < minKey / 100) {
            year = minYear;
            month = minMonth;
        } else if (shown > maxKey / 100) {
            year = maxYear;
            month = maxMonth;
        }
        fillMonth();
    }

    /** The selected day's background and text colours. */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        // The lunar colour argument is ignored here; the library uses it for the selected day's
        // lunar text.
        this.selectedThemeColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        applyColors();
    }

    /** Text colours of today, the month's days and other months' days (there are no lunar texts). */
    public void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthTextColor,
            int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        // Both lunar colours are ignored here, as no lunar text is drawn; the library applies them
        // to lunar texts.
        textColors = new int[] {curDayTextColor, curMonthTextColor, otherMonthTextColor};
        applyColors();
    }

    private void applyColors() {
        monthView.mSelectedPaint.setColor(selectedThemeColor);
        monthView.mSelectTextPaint.setColor(selectedTextColor);
        if (textColors != null) {
            monthView.mCurDayTextPaint.setColor(textColors[0]);
            monthView.mCurMonthTextPaint.setColor(textColors[1]);
            monthView.mSchemeTextPaint.setColor(textColors[1]);
            monthView.mOtherMonthTextPaint.setColor(textColors[2]);
        }
        monthView.invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** The selected day, or null when none is. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    /** Shows year/month when it lies in the range, telling the month listener. */
    private void showMonth(int newYear, int newMonth) {
        int shown = newYear * 100 + newMonth;
        if (shown < minKey / 100 || shown > maxKey / 100 || (newYear == year && newMonth == month)) {
            return;
        }
        // The selection is left as it was here; in its default select mode the library selects a
        // day of the newly shown month and reports it to onCalendarSelect with isClick false.
        year = newYear;
        month = newMonth;
        fillMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    void onDayClicked(Calendar day) {
        if (day.key() < minKey || day.key() > maxKey) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = new Calendar(day.getYear(), day.getMonth(), day.getDay(), true);
        showMonth(day.getYear(), day.getMonth());
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, true);
        }
    }

    /** The six weeks around the month shown, Sunday first. */
    private void fillMonth() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.mItems.clear();
        for (int i = 0; i < 42; i++) {
            int m = day.get(java.util.Calendar.MONTH) + 1;
            monthView.mItems.add(new Calendar(day.get(java.util.Calendar.YEAR), m, day.get(java.util.Calendar.DAY_OF_MONTH), m == month));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
    }
}
