// Stand-in for haibin CalendarView (com.haibin.calendarview, not served here): WeekBar.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/** The row of weekday names above the month; subclasses bring their own views. */
public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        if (getClass() == WeekBar.class) {
            String[] names = new DateFormatSymbols().getShortWeekdays();
            for (int day = java.util.Calendar.SUNDAY; day <= java.util.Calendar.SATURDAY; day++) {
                TextView name = new TextView(context);
                name.setGravity(Gravity.CENTER);
                name.setText(names[day]);
                addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }
}
