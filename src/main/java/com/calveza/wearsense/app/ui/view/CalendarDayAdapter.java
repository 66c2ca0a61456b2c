/*
 * Renders one RecyclerView item per month Calendar, each drawn as a title plus a GridLayout of day
 * cells. onBindViewHolder hands the month, the dates that have data, the selected date and the
 * listener to MonthViewHolder.bind, which builds cells only once the grid has a width. Dates are
 * compared as yyyy-MM-dd strings, so the available set and the selected date must use that form.
 * The setters only store values; the caller must notify the adapter for visible rows to change.
 */
package com.calveza.wearsense.app.ui.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.activity.AllExercisesTask;
import com.calveza.wearsense.app.ui.activity.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CalendarDayAdapter extends RecyclerView.Adapter<CalendarDayAdapter.MonthViewHolder> {
    /**
     * Held by reference, not copied: setMonthList keeps the caller's list and getMonthList returns
     * it, so edits on either side change what the adapter shows once notified.
     */
    private List<Calendar> monthList = new ArrayList<>();
    private OnDateSelectedListener listener;
    private Set<String> availableDates = new HashSet<>();
    /**
     * Empty by default, so no cell matches and nothing is drawn as selected; a null from
     * setSelectedDate behaves the same, because bind calls dateStr.equals(selectedDate).
     */
    private String selectedDate = "";

    public void setMonthList(List<Calendar> list) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.monthList = list != null ? list : new ArrayList<>();
    }

    public List<Calendar> getMonthList() {
        return monthList;
    }

    public void setAvailableDates(Set<String> dates) {
        this.availableDates = dates != null ? dates : new HashSet<>();
    }

    public void setSelectedDate(String date) {
        this.selectedDate = date;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        // Each day cell captures the listener when it is bound, so a new listener only reaches
        // cells bound after this call.
        this.listener = listener;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        Calendar month = monthList.get(position);
        // Padding is set after bind, so it applies even when bind defers building the grid.
        holder.bind(month, availableDates, selectedDate, listener);
        float density = holder.monthTitle.getContext().getResources().getDisplayMetrics().density;
        holder.monthTitle.setPadding((int) (8 * density), 0, 0, 0);
        Log.d("CalendarDayAdapter", AppUtils.newBuilderWithParts("Binding position=", position, " | ").append(month.get(Calendar.YEAR)).append("-").append(month.get(Calendar.MONTH) + 1).append(" | Title: ").append(new SimpleDateFormat("MMMM", Locale.getDefault()).format(month.getTime())).toString());
    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        private TextView monthTitle;
        public GridLayout grid;

        public MonthViewHolder(View itemView) {
            super(itemView);
            grid = itemView.findViewById(R.id.gridLayout);
            monthTitle = itemView.findViewById(R.id.monthTitle);
        }

        public static void bindAfterLayout(MonthViewHolder holder, Calendar month, Set<String> availableDates, String selectedDate, OnDateSelectedListener listener) {
            holder.bindAfterLayoutInternal(month, availableDates, selectedDate, listener);
        }

        public static void notifyDateSelected(OnDateSelectedListener listener, String dateStr, View dayView) {
            notifyDateSelectedInternal(listener, dateStr, dayView);
        }

        public void bind(Calendar month, Set<String> availableDates, String selectedDate, OnDateSelectedListener listener) {
            // Clearing first stops a recycled holder from keeping the previous month's cells; on a
            // deferred bind the grid stays empty until the retry.
            grid.removeAllViews();

            // The cell size depends on the grid width, so wait until the grid has been laid out.
            if (grid.getWidth() == 0) {
                // The posted task carries this holder and the original arguments; the title is not
                // restyled until the grid is built.
                grid.post(new AllExercisesTask(this, month, availableDates, selectedDate, listener, 2));
                return;
            }

            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) monthTitle.getLayoutParams();
            titleParams.topMargin = (int) (18 * monthTitle.getContext().getResources().getDisplayMetrics().density);
            monthTitle.setLayoutParams(titleParams);

            String[] months = monthTitle.getContext().getResources().getStringArray(R.array.calendar_month_names);
            int monthIndex = month.get(Calendar.MONTH);

            // Calendar.MONTH runs 0 to 11 and indexes the resource array; if the array is shorter,
            // the month name comes from the default locale instead.
            if (months != null && monthIndex >= 0 && monthIndex < months.length) {
                monthTitle.setText(months[monthIndex]);
            } else {
                SimpleDateFormat monthTitleFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
                monthTitle.setText(monthTitleFormat.format(month.getTime()));
            }
            monthTitle.setVisibility(View.VISIBLE);
            monthTitle.setTextSize(20.0F);
            monthTitle.setTextColor(ContextCompat.getColor(monthTitle.getContext(), R.color.text_main));

            // Integer division, so a 1080 px grid gives 154 px cells and the remaining 2 px go
            // unused.
            int dayWidth = grid.getWidth() / 7;
            // Cloned so that setting the day does not move the month Calendar still held in the
            // adapter's list.
            Calendar firstDayCal = (Calendar) month.clone();
            firstDayCal.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the blank cells before the 1st
            // in a Sunday-first week; a month starting on Wednesday (4) gets 3 blanks.
            int firstDayOfWeek = firstDayCal.get(Calendar.DAY_OF_WEEK) - 1;
            int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);

            // Empty cells before the first day of the month.
            for (int i = 0; i < firstDayOfWeek; i++) {
                TextView emptyView = new TextView(grid.getContext());
                GridLayout.LayoutParams emptyParams = new GridLayout.LayoutParams();
                emptyParams.width = 0;
                emptyParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
                emptyParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0F);
                grid.addView(emptyView, emptyParams);
            }

            for (int day = 1; day <= daysInMonth; day++) {
                Calendar dayCal = (Calendar) month.clone();
                dayCal.set(Calendar.DAY_OF_MONTH, day);
                String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dayCal.getTime());
                TextView dayView = new TextView(grid.getContext());
                dayView.setText(String.valueOf(day));
                dayView.setGravity(Gravity.CENTER);
                dayView.setPadding(0, 0, 0, 0);

                boolean isToday = isToday(dayCal);
                boolean hasData = availableDates.contains(dateStr);
                boolean selected = dateStr.equals(selectedDate);
                int hasDataColor = ContextCompat.getColor(dayView.getContext(), R.color.calendar_has_data);
                int hintColor = ContextCompat.getColor(dayView.getContext(), R.color.text_note);

                // Branches are checked in order: a selected date without data is not drawn as
                // selected and falls through to the today, data or plain styles, and today wins
                // over the dot for dates with data.
                if (selected && hasData) {
                    dayView.setBackgroundResource(R.drawable.bg_calendar_date_selected);
                    dayView.setTextColor(-1);
                } else if (isToday) {
                    Drawable todayBackground = ContextCompat.getDrawable(dayView.getContext(), R.drawable.bg_calendar_today);
                    if (hasData) {
                        DrawableCompat.setTint(todayBackground, hasDataColor);
                    } else {
                        DrawableCompat.setTint(todayBackground, hintColor);
                    }
                    dayView.setBackground(todayBackground);
                    dayView.setTextColor(hasData ? hasDataColor : hintColor);
                } else if (hasData) {
                    dayView.setTextColor(hasDataColor);
                    Drawable dotDrawable = ContextCompat.getDrawable(dayView.getContext(), R.drawable.dot_indicator);
                    DrawableCompat.setTint(dotDrawable, hasDataColor);
                    dayView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dotDrawable);
                    dayView.setCompoundDrawablePadding(4);
                } else {
                    dayView.setTextColor(Color.GRAY);
                    dayView.setBackground(null);
                }

                // Every day notifies on click, with or without data; the adapter does not change
                // selectedDate itself, so the highlight moves only after the caller sets it and
                // rebinds.
                dayView.setOnClickListener(v -> notifyDateSelected(listener, dateStr, v));

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // Square cells one seventh of the grid wide, each with a 16dp top margin.
                params.width = dayWidth;
                params.height = dayWidth;
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0F);
                float density = dayView.getContext().getResources().getDisplayMetrics().density;
                params.setMargins(0, (int) (16 * density), 0, 0);
                grid.addView(dayView, params);
            }
        }

        private boolean isToday(Calendar cal) {
            // Compared against the current clock on each call, so a row bound before midnight
            // keeps the old today until it is rebound.
            Calendar today = Calendar.getInstance();
            return cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == today.get(Calendar.MONTH) && cal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
        }

        private void bindAfterLayoutInternal(Calendar month, Set<String> availableDates, String selectedDate, OnDateSelectedListener listener) {
            bind(month, availableDates, selectedDate, listener);
        }

        private static void notifyDateSelectedInternal(OnDateSelectedListener listener, String dateStr, View dayView) {
            // A null listener makes the click do nothing.
            if (listener != null) listener.onDateSelected(dateStr);
        }
    }
}
