/*
 * Builds a scrolling month list entirely in code: a title row, an equal-width weekday header and a
 * RecyclerView filling the rest, all driven by one MenstrualCalendarDayAdapter. The adapter maps
 * position 12 to the current month. The title is recomputed from the first visible position on
 * every scroll, and again by a posted CalendarViewRunnable after data changes. Callers set the
 * provider and the listener, then call initCalendar; taps travel from the adapter through the
 * listener field to the outside.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * The period calendar of the calendar sheet: a year-month title, the week names (Sunday first) and
 * a vertical list of months (MenstrualCalendarDayAdapter: twelve months back to the months ahead),
 * each day marked by its phase from the provider. A tapped day goes to the listener.
 */
public class CustomMenstrualCalendarView extends FrameLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private final TextView yearMonthTitle;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final MenstrualCalendarDayAdapter adapter = new MenstrualCalendarDayAdapter();
    private OnDateSelectedListener listener;

    public CustomMenstrualCalendarView(Context context) {
        this(context, null);
    }

    public CustomMenstrualCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        yearMonthTitle = new TextView(context);
        yearMonthTitle.setTextSize(14);
        yearMonthTitle.setTextColor(ContextCompat.getColor(context, R.color.text_main));
        // setPadding takes pixels. The header and the list use the same 28 px side padding, which
        // keeps the weekday columns over the day columns.
        yearMonthTitle.setPadding(28, 16, 28, 16);
        root.addView(yearMonthTitle);

        LinearLayout weekTitleLayout = new LinearLayout(context);
        for (String day : getResources().getStringArray(R.array.english_week_string_array)) {
            TextView weekTitle = new TextView(context);
            weekTitle.setText(day);
            weekTitle.setGravity(Gravity.CENTER);
            weekTitle.setTextColor(Color.GRAY);
            // Width 0 with weight 1 splits the row equally, one column for each name in the string
            // array, whatever its length.
            weekTitleLayout.addView(weekTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        weekTitleLayout.setPadding(28, 0, 28, 0);
        root.addView(weekTitleLayout);

        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding(28, 0, 28, 28);
        adapter.setRecyclerViewOptimizations(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Runs on every scroll step, so the title follows the month at the top even during
                // a fling.
                syncYearMonthFromPosition(CustomMenstrualCalendarView.this);
            }
        });
        // Height 0 with weight 1 lets the list take whatever height the title and weekday rows
        // leave.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The listener field is read at tap time, so it may be set before or after initCalendar.
        adapter.setOnDateSelectedListener(date -> {
            if (listener != null) {
                listener.onDateSelected(date);
            }
        });
    }

    /** Entry point of CalendarViewRunnable (mode 0): the title follows the first month shown. */
    static void syncYearMonthFromPosition(CustomMenstrualCalendarView view) {
        // Gives NO_POSITION while the adapter is empty or the list has not been laid out yet; the
        // title is then left as it was.
        int position = view.layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Calendar month = Calendar.getInstance();
        // The adapter's position 12 is the current month.
        month.add(Calendar.MONTH, position - 12);
        // Example: first visible position 15 is three months after the current one, and position 0
        // is twelve months before it. MONTH is zero-based and printed without padding, so March
        // shows as "-3".
        view.yearMonthTitle.setText(month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1));
    }

    /** Entry point of CalendarViewRunnable (other modes). */
    static void notifyAdapterAndUpdateYearMonth(CustomMenstrualCalendarView view) {
        // Rebinds every month before reading the title, so both reflect the new data.
        view.adapter.notifyDataSetChanged();
        syncYearMonthFromPosition(view);
    }

    public void setMenstrualPhaseProvider(MenstrualCalendarDayAdapter.MenstrualPhaseProvider provider) {
        adapter.setMenstrualPhaseProvider(provider);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows months months, twelve of them before the current one, and scrolls to the current one. */
    public void initCalendar(List<String> availableDates, int months) {
        adapter.setYears(months);
        // Copying into a HashSet collapses duplicate dates and keeps later changes to the caller's
        // list from reaching the adapter.
        adapter.setAvailableDates(new HashSet<>(availableDates));
        adapter.notifyDataSetChanged();
        // Lands on the current month when at least 13 rows exist. With fewer, for example months =
        // 6, it goes to the last row, 5.
        recyclerView.scrollToPosition(Math.min(12, months - 1));
        // Posted rather than run now, so the title is read from the first visible position after
        // the list has laid out the scroll.
        recyclerView.post(new CalendarViewRunnable(this, 0));
    }

    public void updateAvailableDates(List<String> availableDates) {
        adapter.setAvailableDates(new HashSet<>(availableDates));
        // Only the set is swapped here; the posted runnable does the rebind and the title update
        // on a later main-thread pass.
        recyclerView.post(new CalendarViewRunnable(this, 1));
    }

    /** Rebinds every month, so changed phases show. */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setSelectedDateWithoutScroll(String date) {
        // The selection is stored before every month rebinds; the scroll position is left where it
        // is.
        adapter.setSelectedDate(date);
        adapter.notifyDataSetChanged();
    }

    /** Redraws the months on screen. */
    public void invalidateViews() {
        // Touches only the month views currently attached and does not rebind them, so they redraw
        // their current bindings; data changes need notifyDataChanged instead.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).invalidate();
        }
    }
}
