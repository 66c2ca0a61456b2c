/*
 * Shows a scrolling list of month grids for a menstrual calendar, one RecyclerView item per month.
 * onCreateViewHolder records the list's inner width, and onBindViewHolder turns the item position
 * into a month offset from now. MonthViewHolder.bind then sizes the cells from that width, writes
 * the month title and fills a fixed grid of 42 DateView cells. Each cell asks the optional
 * MenstrualPhaseProvider for its date's phase, marks the selected day and today, and passes clicks
 * to the OnDateSelectedListener as a yyyy-MM-dd string. The adapter's fields are handed to each
 * bind, so changes to them show only on the next bind; of the setters, only
 * setMenstrualPhaseProvider forces a rebind.
 */
package com.calveza.wearsense.app.ui.view;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Each item is one month, and the item count is the years field; see onBindViewHolder for how a
 * position becomes a month.
 */
public class MenstrualCalendarDayAdapter extends RecyclerView.Adapter<MenstrualCalendarDayAdapter.MonthViewHolder> {
    /**
     * Returned as the item count, so it is the number of month items the list shows.
     */
    private int years = 3;
    private Set<String> availableDates = new HashSet<>();
    /**
     * Compared with each cell's yyyy-MM-dd string to decide which cell shows the selection
     * background.
     */
    private String selectedDate = "";
    private OnDateSelectedListener listener;
    @Nullable
    private MenstrualPhaseProvider phaseProvider;

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    public interface MenstrualPhaseProvider {
        /**
         * Get menstrual phase for a specific date
         * @param date date in format "yyyy-MM-dd"
         * @return menstrual phase: negative for none, 0 for menstrual, 2 for ovulation
         */
        int getMenstrualPhaseForDate(String date);
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public GridLayout grid;
        private TextView monthTitle;
        /**
         * Six weeks of seven days is enough for any month: at most 6 leading blanks plus 31 days
         * fill 37 cells.
         */
        private DateView[] dateViews = new DateView[42];
        /**
         * Set once the 42 cells are built; later binds reuse them and only resize them.
         */
        private boolean isViewsInitialized = false;
        /**
         * Cell size used by the last build or resize, so bind can skip resizing while the width
         * stays the same.
         */
        private int currentCellSize = 0;
        /** The list's inner width when the holder was made: a new month is sized at once, not after a layout pass. */
        int listWidth;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            grid = itemView.findViewById(AppResources.id.gridLayout);
            monthTitle = itemView.findViewById(AppResources.id.monthTitle);
        }

        /**
         * Builds the 42 cells on first use and only resizes them on later calls. Each cell is
         * cellSize square in the grid with a 16dp top margin, and its frame is 80% of that, so a
         * 150px cell holds a 120px frame.
         */
        private void initializeDateViews(int cellSize) {
            if (isViewsInitialized) {
                updateDateViewSizes(cellSize);
                return;
            }

            // Clears whatever the inflated layout placed in the grid, so the grid holds only these
            // cells, in index order.
            grid.removeAllViews();
            for (int i = 0; i < 42; i++) {
                dateViews[i] = new DateView(grid.getContext());
                final int dateViewSize = (int)(cellSize * 0.8f);
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(dateViewSize, dateViewSize);
                containerParams.gravity = Gravity.CENTER;
                dateViews[i].frame.setLayoutParams(containerParams);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
                textParams.topMargin = (int)(2 * grid.getContext().getResources().getDisplayMetrics().density);
                dateViews[i].todayLabel.setLayoutParams(textParams);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = cellSize;
                params.height = cellSize;
                // A column weight of 1 lets the columns share leftover width evenly.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                int margin = (int)(16 * grid.getContext().getResources().getDisplayMetrics().density);
                params.setMargins(0, margin, 0, 0);
                grid.addView(dateViews[i].container, params);
            }
            isViewsInitialized = true;
        }

        /**
         * Reads the clock on every call and compares only year, month and day, so the time of day
         * does not matter.
         */
        private boolean isToday(Calendar calendar) {
            Calendar today = Calendar.getInstance();
            return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
        }

        /**
         * Replaces each frame's params and updates the grid params in place; a taller cell for
         * today is restored afterwards by updateDateViews.
         */
        private void updateDateViewSizes(int cellSize) {
            for (int i = 0; i < 42; i++) {
                if(dateViews[i] != null) {
                    final int dateViewSize = (int)(cellSize * 0.8f);
                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(dateViewSize, dateViewSize);
                    containerParams.gravity = Gravity.CENTER;
                    dateViews[i].frame.setLayoutParams(containerParams);
                    GridLayout.LayoutParams params = (GridLayout.LayoutParams)dateViews[i].container.getLayoutParams();
                    params.width = cellSize;
                    params.height = cellSize;
                    dateViews[i].container.setLayoutParams(params);
                }
            }
        }

        /**
         * Fills the grid for the month in calendar: leading blank cells, then one visible cell per
         * day, then blanks to the end. Blank cells are INVISIBLE, not GONE, so they keep their
         * grid space and the weekday columns stay aligned.
         */
        private void updateDateViews(Calendar calendar, Set<String> availableDates, String selectedDate, OnDateSelectedListener listener, @Nullable MenstrualPhaseProvider phaseProvider, int cellSize) {
            Calendar tempCal = (Calendar) calendar.clone();
            tempCal.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK is 1 for Sunday, so this is the number of blank cells before day 1 in a
            // grid whose weeks start on Sunday; a month that starts on a Wednesday (4) gets 3
            // blanks.
            int startDay = tempCal.get(Calendar.DAY_OF_WEEK) - 1;
            int posIndex = 0;
            
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Taken once per bind and used below to tell earlier menstrual days from later ones.
            Calendar currentMonth = Calendar.getInstance();
            for (int k = 0; k < startDay; k++) {
                if (posIndex < dateViews.length) {
                    dateViews[posIndex].container.setVisibility(View.INVISIBLE);
                    posIndex++;
                }
            }

            for (int i = 1; i <= daysInMonth && posIndex < dateViews.length; i++, posIndex++) {
                Calendar dayCal = (Calendar) calendar.clone();
                dayCal.set(Calendar.DAY_OF_MONTH, i);
                // This is the same yyyy-MM-dd format that the provider and the listener receive
                // and that selectedDate is compared with.
                String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dayCal.getTime());
                
                final DateView dateView = dateViews[posIndex];
                dateView.container.setVisibility(View.VISIBLE);
                dateView.dateStr = dateStr;
                
                boolean isToday = isToday(dayCal);
                boolean isSelected = dateStr.equals(selectedDate);
                // Stays -1, meaning no phase, when no provider is set.
                int menstrualPhase = -1;
                
                if (phaseProvider != null) {
                    menstrualPhase = phaseProvider.getMenstrualPhaseForDate(dateStr);
                }
                
                // Check if this date is in the future (after current date)
                boolean isFutureDate = dayCal.after(currentMonth);
                
                dateView.dayText.setText(String.valueOf(i));
                
                // Set selection background
                if (isSelected) {
                    dateView.selectedBg.setBackgroundResource(AppResources.drawable.menstrual_calendar_date_selected);
                    dateView.selectedBg.setVisibility(View.VISIBLE);
                } else {
                    dateView.selectedBg.setVisibility(View.GONE);
                }
                
                // Set menstrual phase background: 2 = ovulation, 0 = menstrual
                if (menstrualPhase >= 0) {
                    // Only phases 2 and 0 get an icon; any other non-negative value, such as 1 or
                    // 3, hides the icon just as a negative value does.
                    if (menstrualPhase == 2) {
                        dateView.phaseBg.setBackgroundResource(AppResources.drawable.icon_ovulation);
                        dateView.phaseBg.setVisibility(View.VISIBLE);
                    } else if (menstrualPhase == 0) {
                        // Menstrual days after the moment captured at the start of the bind use
                        // icon_no_menstrual, the rest icon_menstrual. The comparison uses full
                        // timestamps, and dayCal carries the time of day of the calendar passed to
                        // bind.
                        if (isFutureDate) {
                            // Future dates
                            dateView.phaseBg.setBackgroundResource(AppResources.drawable.icon_no_menstrual);
                        } else {
                            // Past dates
                            dateView.phaseBg.setBackgroundResource(AppResources.drawable.icon_menstrual);
                        }
                        dateView.phaseBg.setVisibility(View.VISIBLE);
                    } else {
                        dateView.phaseBg.setVisibility(View.GONE);
                    }
                } else {
                    dateView.phaseBg.setVisibility(View.GONE);
                }
                
                // Today's cell is 1.3 times as tall to make room for the label under the frame, so
                // a 150px cell becomes 195px. Every other cell is set back to cellSize, since
                // cells are reused from month to month.
                if (isToday) {
                    dateView.todayLabel.setVisibility(View.VISIBLE);
                    GridLayout.LayoutParams params = (GridLayout.LayoutParams)dateView.container.getLayoutParams();
                    params.height = (int)(cellSize * 1.3f);
                    dateView.container.setLayoutParams(params);
                } else {
                    dateView.todayLabel.setVisibility(View.GONE);
                    GridLayout.LayoutParams params = (GridLayout.LayoutParams)dateView.container.getLayoutParams();
                    params.height = cellSize;
                    dateView.container.setLayoutParams(params);
                }
                
                // Set click listener for all dates
                final String finalDateStr = dateStr;
                // The listener captured here is the one passed to this bind, so a later
                // setOnDateSelectedListener takes effect only after a rebind; a null listener
                // makes clicks do nothing.
                dateView.container.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDateSelected(finalDateStr);
                    }
                });
            }
            // Hides the cells after the last day, so a shorter month leaves no days over from the
            // previous bind.
            for (int i = posIndex; i < dateViews.length; i++) {
                if(dateViews[i] != null) {
                    dateViews[i].container.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Before the first layout the grid width is 0, and the list's width stands for it. Without
         * either, binding is retried after the next layout pass, as long as the width stays 0.
         */
        public void bind(Calendar calendar, Set<String> availableDates, String selectedDate, OnDateSelectedListener listener, @Nullable MenstrualPhaseProvider phaseProvider) {
            if (grid.getWidth() == 0 && listWidth == 0) {
                grid.post(() -> bind(calendar, availableDates,
                        selectedDate, listener, phaseProvider));
                return;
            }

            // The screen density converts the 9dp title margin to pixels; the margin is set again
            // on every bind.
            final float density = monthTitle.getContext().getResources().getDisplayMetrics().density;
            
            final ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) monthTitle.getLayoutParams();
            titleParams.topMargin = (int) (9 * density);
            monthTitle.setLayoutParams(titleParams);

            final String[] monthNames = monthTitle.getContext().getResources().getStringArray(AppResources.array.calendar_month_names);
            int month = calendar.get(Calendar.MONTH);
            // Falls back to the locale's full month name when the resource array is null or has no
            // entry for this month index.
            if (monthNames != null && month >= 0 && month < monthNames.length) {
                monthTitle.setText(monthNames[month]);
            } else {
                SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
                monthTitle.setText(monthFormat.format(calendar.getTime()));
            }

            monthTitle.setVisibility(View.VISIBLE);
            // With one argument, setTextSize takes sp units.
            monthTitle.setTextSize(20);
            monthTitle.setTextColor(ContextCompat.getColor(monthTitle.getContext(), AppResources.color.text_main));

            // Prefers the grid's laid-out width and falls back to the list width recorded at
            // creation; a width of 1050px gives a cellSize of 150.
            int availableWidth = grid.getWidth() != 0 ? grid.getWidth() : listWidth;
            int cellSize = availableWidth / 7;
            
            // Builds or resizes the cells only on the first bind or when the width has changed, so
            // rebinds while scrolling leave the cell sizes alone.
            if (!isViewsInitialized || currentCellSize != cellSize) {
                initializeDateViews(cellSize);
                currentCellSize = cellSize;
            }
            updateDateViews(
                    calendar, availableDates, selectedDate,
                    listener, phaseProvider, cellSize
            );
        }

        /**
         * One calendar cell: a vertical LinearLayout holding a FrameLayout and, below it, the
         * today label. The FrameLayout stacks the selection background, the phase icon and the day
         * number, with the later children drawn on top.
         */
        public static class DateView {
            TextView dayText;
            TextView todayLabel;
            View selectedBg;
            View phaseBg;
            LinearLayout container;
            FrameLayout frame;
            /**
             * The yyyy-MM-dd string of the day last bound into this cell.
             */
            String dateStr;

            public DateView(Context context) {
                this.container = new LinearLayout(context);
                
                container.setOrientation(LinearLayout.VERTICAL);
                container.setGravity(Gravity.CENTER_HORIZONTAL);

                this.frame = new FrameLayout(context);
                this.selectedBg = new View(context);
                this.phaseBg = new View(context);
                this.dayText = new TextView(context);
                this.todayLabel = new TextView(context);

                this.dayText.setGravity(Gravity.CENTER);
                this.dayText.setTypeface(ResourcesCompat.getFont(
                        context,
                        AppResources.font.roboto_condensed_medium
                ));
                this.dayText.setTextColor(ContextCompat.getColor(context,
                        AppResources.color.text_main));
                
                this.todayLabel.setText(context.getResources().getString(AppResources.string.today));
                this.todayLabel.setTextSize(10);
                this.todayLabel.setGravity(Gravity.CENTER);
                this.todayLabel.setTextColor(ContextCompat.getColor(context,
                        AppResources.color.text_main));
                todayLabel.setTypeface(ResourcesCompat.getFont(
                        context,
                        AppResources.font.roboto_condensed_medium
                ));
                // Hidden until updateDateViews finds that the cell is today.
                this.todayLabel.setVisibility(View.GONE);

                this.frame.addView(
                        this.selectedBg,
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));

                this.frame.addView(
                        this.phaseBg,
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));

                this.frame.addView(
                        this.dayText,
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER));

                this.container.addView(this.frame);
                this.container.addView(this.todayLabel);
            }
        }
    }

    /**
     * A null set is replaced by an empty one; the set is stored as given and is used from the next
     * bind on.
     */
    public void setAvailableDates(Set<String> dates) {
        this.availableDates = dates != null ? dates : new HashSet<>();
    }

    /**
     * Keeps up to 10 off-screen month views ready to rebind and removes the item animator, so
     * rebinding after notifyDataSetChanged runs without change animations.
     */
    public void setRecyclerViewOptimizations(RecyclerView recyclerView) {
        if(recyclerView != null) {
            recyclerView.setItemViewCacheSize(10);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recyclerView.setItemAnimator(null);
        }
    }

    @Override
    public @NonNull MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_calendar_day, parent, false);
        MonthViewHolder holder = new MonthViewHolder(view);
        // The list's inner width at creation; it is 0 if the list has not been laid out yet, and
        // then bind waits for the grid's own width.
        holder.listWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        return holder;
    }
    
    /**
     * Set menstrual phase provider
     */
    public void setMenstrualPhaseProvider(@Nullable MenstrualPhaseProvider phaseProvider) {
        this.phaseProvider = phaseProvider;
        // Rebinds every month, so each cell asks the new provider, or clears its icon when the
        // provider is null.
        notifyDataSetChanged();
    }
    
    /**
     * Set date selection listener
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * No rebind follows, so the new selection shows only when months are next bound.
     */
    public void setSelectedDate(String date) {
        this.selectedDate = date;
    }

    /**
     * Sets the item count, that is, the number of months shown, without notifying the list.
     */
    public void setYears(int years) {
        this.years = years;
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        // Position 0 is twelve months before the current month and each position adds one, so
        // position 12 would be the current month; the day and time of day stay those of now.
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.add(Calendar.MONTH, position - 12);
        
        holder.bind(
                tempCalendar, availableDates, selectedDate, listener, phaseProvider
        );
        
        final float density = holder.monthTitle.getContext().getResources().getDisplayMetrics().density;
        // Applied right after bind returns, even when bind has only posted a retry, so the title
        // padding is set at once.
        holder.monthTitle.setPadding((int) (8 * density), 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return years;
    }
}
