// Stand-in for haibin CalendarView (com.haibin.calendarview, not served here): BaseView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What month and week views share: the days they show, the item size and the paints their
 * drawing hooks use. Each day gets onDrawSelected (when selected), onDrawScheme (for marked
 * days, of which there are none here) and onDrawText.
 */
public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The calendar view it belongs to, or null when it stands alone. */
    CalendarView mDelegate;
    final List<Calendar> mItems = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(Color.WHITE);
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getContext().getResources().getDisplayMetrics()));
        return p;
    }

    /** Before each drawing pass. */
    protected void onPreviewHook() {
    }

    boolean isSelected(Calendar c) {
        return c.isSameDay(mDelegate != null ? mDelegate.getSelectedCalendar() : null);
    }

    /** Item size and text baseline for a width, then the days are drawn by the subclass. */
    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
    }
}
