/*
 * A RecyclerView adapter that shows one item per year in yearList, each with a title and a
 * four-by-three grid of month cells keyed as "yyyy-MM". bind sets the title, clears the grid and
 * posts a CalendarCallbackRunnable. Cells are built by bindInternal, which needs the grid's
 * measured width to space the columns; bindWhenLaidOut defers work while that width is still 0.
 * Each cell is styled by whether it is selected, is the current month or has data, and a tap
 * reports its key to the listener. availableMonths, selectedMonth and the listener are shared by
 * every holder, and each adapter setter rebinds all items.
 */
package com.calveza.wearsense.app.ui.view;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelpers;

import com.calveza.wearsense.app.R;
import androidx.core.content.ContextCompat;
import picker.CalendarDispatchRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MonthCalendarAdapter extends RecyclerView.Adapter<MonthCalendarAdapter.YearViewHolder> {

    /**
     * Labels indexed by month - 1, so month 1 shows "1".
     */
    private static final String[] MONTH_NAMES = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private OnMonthSelectedListener listener;
    private List<Integer> yearList = new ArrayList<>();
    /**
     * Month keys in "yyyy-MM" form that have data. Every holder is handed this same set when it
     * binds.
     */
    private Set<String> availableMonths = new HashSet<>();
    /**
     * The empty string matches no month key, so no cell is highlighted until a month is set.
     */
    private String selectedMonth = "";

    public interface OnMonthSelectedListener {
        void onMonthSelected(String monthDate);
    }


    public static class YearViewHolder extends RecyclerView.ViewHolder {
        private TextView yearTitle;
        private GridLayout gridLayout;

        public YearViewHolder(@NonNull View itemView) {
            super(itemView);
            yearTitle = itemView.findViewById(R.id.yearTitle);
            gridLayout = itemView.findViewById(R.id.gridLayout);
        }

        /**
         * Only computes and logs the expected item height; no view is changed.
         */
        public static void updateDate(YearViewHolder holder, int cellSize, int rowSpacing, int year) {
            int totalHeight = holder.calculateTotalHeight(cellSize, rowSpacing);
            Log.d("MonthCalendar", "Calculated total height for year " + year + ": " + totalHeight);
        }

        /**
         * A width of 0 means the grid has not been laid out yet. Instead of binding, it requests a
         * layout and queues a CalendarCallbackRunnable with mode 1 on the grid's message queue.
         */
        public static void bindWhenLaidOut(YearViewHolder holder, int year, Set<String> availableMonths, String selectedMonth, OnMonthSelectedListener listener) {
            if (holder.gridLayout.getWidth() > 0) {
                holder.bindInternal(year, availableMonths, selectedMonth, listener);
            } else {
                holder.gridLayout.requestLayout();
                holder.gridLayout.post(new CalendarCallbackRunnable(holder, year, availableMonths, selectedMonth, listener,1));
            }
        }

        /**
         * Skips the width check. bindInternal still returns early when the width is not positive.
         */
        public static void bindNow(YearViewHolder holder, int year, Set<String> availableMonths, String selectedMonth, OnMonthSelectedListener listener) {
            holder.bindInternal(year, availableMonths, selectedMonth, listener);
        }

        private void bindInternal(int year, Set<String> availableMonths, String selectedMonth, OnMonthSelectedListener listener) {
            int gridWidth = gridLayout.getWidth();
            StringHelpers.logDebugInt("GridLayout width: ", gridWidth, "MonthCalendar");
            // Column spacing is derived from this width, so binding before layout would place
            // every cell wrongly; it logs and leaves the grid empty.
            if (gridWidth <= 0) {
                Log.w("MonthCalendar", "GridLayout width is invalid: " + gridWidth);
                return;
            }

            float density = gridLayout.getContext().getResources().getDisplayMetrics().density;
            int cellSize = (int) (60 * density); // 60dp fixed cell size
            int rowSpacing = (int) (20 * density); // 20dp row spacing
            int horizontalMargin = (int) (16 * density); // 添加水平边距
            // Three gaps share the width left after the side margins and four cells. At density 3
            // on a 1080px grid: (1080 - 96 - 720) / 3 = 88px. A grid narrower than the margins
            // plus four cells makes this negative.
            int columnSpacing = (gridWidth - 2 * horizontalMargin - 4 * cellSize) / 3; // 均匀分布4列

            Log.d("MonthCalendar", StringHelpers.buildFiveParts(cellSize,"Cell size: ", rowSpacing,", row spacing: ",", column spacing: ")
                    .append(columnSpacing).append(", ").append("side margin: ").append(horizontalMargin)
                    .toString());

            // 设置GridLayout的padding
            gridLayout.setPadding(horizontalMargin, 0, horizontalMargin, 0);
            // All twelve cells are rebuilt on each bind, so styling from an earlier bind never
            // carries over.
            gridLayout.removeAllViews();

            for (int m = 1; m <= 12; m++) {
                // Builds the same "yyyy-MM" key format used by availableMonths, selectedMonth and
                // the click callback, for example 2 in a given year gives "...-02".
                String monthDate = String.format(Locale.getDefault(), "%04d-%02d", year, m);

                TextView tv = createMonthView(m, monthDate, cellSize, availableMonths, selectedMonth, listener);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = cellSize;
                lp.height = cellSize;
                // Month m goes in column (m - 1) % 4 and row (m - 1) / 4. For July, m = 7 gives
                // column 2, row 1, for three rows of four.
                lp.columnSpec = GridLayout.spec((m - 1) % 4, 1f);
                lp.rowSpec = GridLayout.spec((m - 1) / 4, 1f);



                // 设置列间距（每个item之间）
                if ((m - 1) % 4 != 0) {
                    // The first column gets no left margin, so only the side padding sets its
                    // edge; each later column is pushed right by the column spacing.
                    lp.setMargins(columnSpacing, 0, 0, 0);
                }

                // 设置行间距（第一行以外的item）
                if (m > 4) {
                    // Months 1 to 4 form the first row and get no top margin.
                    lp.topMargin = rowSpacing;
                }

                gridLayout.addView(tv, lp);
            }

            gridLayout.requestLayout();

            // Queues a CalendarDispatchRunnable carrying the cell size, row spacing, year and mode
            // 2, so it runs after this bind returns.
            itemView.post(new CalendarDispatchRunnable(this, cellSize,rowSpacing, year, 2));
        }

        private TextView createMonthView(int month, String monthDate, int cellSize, Set<String> availableMonths, String selectedMonth, OnMonthSelectedListener listener) {
            TextView tv = new TextView(gridLayout.getContext());
            tv.setText(MONTH_NAMES[month - 1]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);

            // 设置固定大小
            tv.setWidth(cellSize);
            tv.setHeight(cellSize);

            tv.setIncludeFontPadding(false); // 去除字体默认padding
            tv.setGravity(Gravity.CENTER);

            boolean hasData = availableMonths.contains(monthDate);
            boolean isSelected = monthDate.equals(selectedMonth);
            boolean isCurrentMonth = isCurrentMonth(monthDate);

            Log.d("MonthCalendar", "Month: " + monthDate + ", hasData: " + hasData + ", isSelected: " + isSelected + ", isCurrent: " + isCurrentMonth);

            int primaryColor = Color.parseColor("#BEDF5A");
            int textColor = ContextCompat.getColor(gridLayout.getContext(), R.color.text_main);
            int textSecondary = ContextCompat.getColor(gridLayout.getContext(), R.color.text_secondary);
            int textNote = ContextCompat.getColor(gridLayout.getContext(), R.color.text_note);

            // Branches are checked in order: selection wins over everything else, then the current
            // month, then data. A selected month looks the same with or without data.
            if (isSelected && hasData) {
                tv.setBackgroundResource(R.drawable.bg_calendar_date_selected);
                tv.setTextColor(Color.WHITE);
                Log.d("MonthCalendar", "Selected month with data: " + monthDate);
            } else if (isSelected) {
                tv.setBackgroundResource(R.drawable.bg_calendar_date_selected);
                tv.setTextColor(Color.WHITE);
                Log.d("MonthCalendar", "Selected month without data: " + monthDate);
            } else if (isCurrentMonth && hasData) {
                tv.setBackgroundResource(R.drawable.bg_calendar_today);
                tv.setTextColor(primaryColor);
                // The "today" background is tinted to the primary colour only when the drawable is
                // present.
                if (tv.getBackground() != null) {
                    tv.getBackground().setTint(primaryColor);
                }
                Log.d("MonthCalendar", "Current month with data: " + monthDate);
            } else if (isCurrentMonth) {
                tv.setBackground(null);
                tv.setTextColor(textSecondary);
                Log.d("MonthCalendar", "Current month without data: " + monthDate);
            } else if (hasData) {
                tv.setTextColor(primaryColor);
                tv.setBackground(null);
                // Only months with data that are neither selected nor current get the dot drawn
                // under the number.
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.dot_indicator);
                tv.setCompoundDrawablePadding(4);
                Log.d("MonthCalendar", "Has data: " + monthDate);
            } else {
                tv.setTextColor(textSecondary);
                tv.setBackground(null);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                Log.d("MonthCalendar", "No data: " + monthDate);
            }


            // The click fires for every month, whether it has data or not; the listener decides
            // what to do with the key.
            tv.setOnClickListener(v -> {
                Log.d("MonthCalendar", "Month clicked: " + monthDate + ", hasData: " + hasData);
                if (listener != null) {
                    listener.onMonthSelected(monthDate);
                }
            });

            return tv;
        }

        /**
         * The current month is read from the device clock on each call and formatted as "yyyy-MM"
         * for a direct string match. Any exception makes the month count as not current.
         */
        private boolean isCurrentMonth(String monthDate) {
            try {
                java.util.Calendar currentCal = java.util.Calendar.getInstance();
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM", Locale.getDefault());
                String currentMonth = sdf.format(currentCal.getTime());
                return monthDate.equals(currentMonth);
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Adds the title height, 28dp top and bottom padding, 8dp margin and three rows with two
         * gaps. At density 3 with 180px cells and 60px spacing: grid 660px, plus 84 + 24 + 84 =
         * 192px, plus the title.
         */
        private int calculateTotalHeight(int cellSize, int rowSpacing) {
            int yearTitleHeight = yearTitle.getHeight();
            int paddingTop = (int)(28 * yearTitle.getContext().getResources().getDisplayMetrics().density);
            int marginBottom = (int)(8 * yearTitle.getContext().getResources().getDisplayMetrics().density);

            // 3 rows with spacing: first row starts at 0, second and third have rowSpacing
            int gridHeight = cellSize * 3 + rowSpacing * 2;

            int paddingBottom = (int)(28 * yearTitle.getContext().getResources().getDisplayMetrics().density);

            return yearTitleHeight + paddingTop + marginBottom + gridHeight + paddingBottom;
        }

        public void bind(int year, Set<String> availableMonths, String selectedMonth, OnMonthSelectedListener listener) {
            yearTitle.setText(String.valueOf(year));
            yearTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_main));

            // The grid is cleared at once so a recycled holder does not show the previous year's
            // cells while the posted work waits.
            gridLayout.removeAllViews();

            gridLayout.post(new CalendarCallbackRunnable(this, year, availableMonths, selectedMonth, listener,0));
        }
    }

    public MonthCalendarAdapter() {
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.listener = listener;
    }

    public void setYearList(List<Integer> yearList) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.yearList = yearList == null ? new ArrayList<>() : yearList;
        notifyDataSetChanged();
    }

    public void setAvailableMonths(Set<String> availableMonths) {
        // A null set becomes empty, so every month then counts as having no data.
        this.availableMonths = availableMonths == null ? new HashSet<>() : availableMonths;
        notifyDataSetChanged();
    }

    public void setSelectedMonth(String selectedMonth) {
        this.selectedMonth = selectedMonth;
        // A null value is kept; monthDate.equals(null) is false, so no month is highlighted.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_calendar, parent, false);
        return new YearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YearViewHolder holder, int position) {
        int year = yearList.get(position);
        holder.bind(year, availableMonths, selectedMonth, listener);
    }

    @Override
    public int getItemCount() {
        return yearList.size();
    }
}
