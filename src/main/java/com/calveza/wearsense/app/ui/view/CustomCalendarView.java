/*
 * Shows a scrollable list of months as a calendar screen and keeps a year/month header in step
 * with the scroll position. The constructor builds the whole view tree in code: a header row with
 * a "back to today" control, the year and month labels, a weekday row, and a vertical RecyclerView
 * backed by CalendarDayAdapter. initCalendar hands sorted months, available dates and the stored
 * selection to the adapter, then scrolls to the newest month once layout completes, with a 200 ms
 * delayed fallback. A scroll listener updates the title from the first fully visible month. Date
 * taps from the adapter are forwarded to an outer listener.
 */
package com.calveza.wearsense.app.ui.view;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;

import com.calveza.wearsense.app.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All child views are created in init, so instances work the same from code or from XML inflation,
 * and no layout resource is needed.
 */
public class CustomCalendarView extends FrameLayout {

    private TextView yearTitle;
    private TextView monthTitle;
    private LinearLayout weekTitleLayout;
    private RecyclerView recyclerView;
    /**
     * Assigned once in init during construction, so it is already set before any public method can
     * run.
     */
    private CalendarDayAdapter adapter;
    private CalendarConfig config;
    private OnDateSelectedListener listener;

    private OnBackToTodayListener backToTodayListener;

    /**
     * Starts empty and is passed to the adapter on every initCalendar, so a selection made before
     * the data arrives survives reloads.
     */
    private String selectedDate = "";

    /**
     * Starts as an immutable empty set and is replaced by a fresh HashSet copy in each
     * initCalendar call.
     */
    private Set<String> availableDates = Collections.emptySet();

    /**
     * Index of the month shown in the header, or -1 when none has been shown; updateYearMonthTitle
     * compares against it to skip redundant redraws.
     */
    private int currentTitlePosition = -1;

    // Initialization state
    private boolean isInitialized = false;
    /**
     * Set true on the first global layout after initCalendar and cleared again by initCalendar and
     * cleanup.
     */
    private boolean isLayoutCompleted = false;
    /**
     * Fallback runnable posted on recyclerView; the reference is kept so initCalendar,
     * scheduleDelayedInitialization and cleanup can remove it before it runs.
     */
    private Runnable pendingInitialization;

    /**
     * Receives the date string exactly as the adapter reports it; this view neither parses nor
     * checks it.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    /**
     * Fired after the "back to today" tap has requested the scroll, not after the scroll finishes.
     */
    public interface OnBackToTodayListener {
        void onBackToToday();
    }

    public CustomCalendarView(Context context) {
        super(context);
        init(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The four rows are added to rootLayout in a fixed order: header, year/month labels, weekday
     * names, then the month list.
     */
    private void init(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // setPadding takes raw pixels, so the 28 px insets used throughout look smaller on denser
        // screens.
        titleLayout.setPadding(28, 28, 28, 0);

        TextView title = new TextView(context);
        title.setText(R.string.Historical_Data);
        title.setTextSize(18);
        title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.text_main));
        title.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
        // Zero width with weight 1 makes the title take all the spare width, which pushes the
        // back-to-today text to the right edge.
        title.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        ));
        title.setPadding(28, 28, 28, 0);

        TextView backToToday = new TextView(context);
        backToToday.setText(R.string.Back_today);
        backToToday.setTextSize(16);
        backToToday.setTextColor(ContextCompat.getColor(backToToday.getContext(), R.color.back_Today_color));
        backToToday.setGravity(Gravity.END);
        backToToday.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // scrollToToday takes a View, so it matches View.OnClickListener and can be passed as a
        // method reference.
        backToToday.setOnClickListener(this::scrollToToday);
        backToToday.setPadding(28, 0, 28, 28);

        titleLayout.addView(title);
        titleLayout.addView(backToToday);

        LinearLayout yearMonthLayout = new LinearLayout(context);
        yearMonthLayout.setOrientation(LinearLayout.HORIZONTAL);
        yearMonthLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        yearTitle = new TextView(context);
        yearTitle.setTextSize(14);
        yearTitle.setTextColor(ContextCompat.getColor(context, R.color.text_main));
        yearTitle.setGravity(Gravity.START);
        yearTitle.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        yearTitle.setPadding(28, 16, 0, 16);

        monthTitle = new TextView(context);
        monthTitle.setTextSize(14);
        monthTitle.setTextColor(ContextCompat.getColor(context, R.color.text_main));
        monthTitle.setPadding(0, 16, 0, 16);
        monthTitle.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        yearMonthLayout.addView(yearTitle);
        yearMonthLayout.addView(monthTitle);
        yearMonthLayout.setPadding(28, 4, 28, 0);

        weekTitleLayout = new LinearLayout(context);
        weekTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        weekTitleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // One equal-width column is created per array entry, so the weekday row has as many
        // columns as the string array has items.
        String[] weekDays = getResources().getStringArray(R.array.english_week_string_array);
        for (String day : weekDays) {
            TextView weekTitle = new TextView(context);
            weekTitle.setText(day);
            weekTitle.setGravity(Gravity.CENTER);
            weekTitle.setTextSize(14);
            weekTitle.setTextColor(Color.GRAY);
            weekTitle.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
            ));
            weekTitleLayout.addView(weekTitle);
        }
        weekTitleLayout.setPadding(28, 0, 28, 0);
        weekTitleLayout.setBackgroundColor(ContextCompat.getColor(weekTitleLayout.getContext(), R.color.week_Title_Layout_color));

        recyclerView = new RecyclerView(context);
        // Not reversed, so position 0 is at the top; with the earliest-first sort in initCalendar,
        // the newest month is at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Zero height with weight 1 gives the list all the height left below the three header
        // rows.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
        ));

        adapter = new CalendarDayAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(28, 0, 28, 28);

        // Keep the year/month title in sync while scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with dx and dy of 0 when a layout pass
                // changes the visible range, so the title can change without any user scroll.
                updateYearMonthTitle();
            }
        });

        rootLayout.addView(titleLayout);
        rootLayout.addView(yearMonthLayout);
        rootLayout.addView(weekTitleLayout);
        rootLayout.addView(recyclerView);

        addView(rootLayout);

        // listener is read when each tap arrives, so setOnDateSelectedListener can be called
        // before or after this wiring.
        adapter.setOnDateSelectedListener(new CalendarDayAdapter.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                if (listener != null) {
                    listener.onDateSelected(date);
                }
            }
        });
    }

    /**
     * Jumps to the last adapter position. After initCalendar's ascending sort, that is the newest
     * month, and the scroll listener then updates the header.
     */
    private void scrollToToday(View button) {
        if (recyclerView != null && adapter != null) {
            int todayPosition = adapter.getItemCount() - 1;
            recyclerView.scrollToPosition(todayPosition);

            if (backToTodayListener != null) {
                backToTodayListener.onBackToToday();
            }
        }
    }

    /**
     * Removes the pending fallback and resets the title and initialization flags. The adapter data
     * and both listeners are kept, so the next scroll event will not touch the header until
     * initCalendar runs again.
     */
    public void cleanup() {
        // Cancel pending delayed initialization
        if (pendingInitialization != null) {
            recyclerView.removeCallbacks(pendingInitialization);
            pendingInitialization = null;
        }
        isInitialized = false;
        isLayoutCompleted = false;
        currentTitlePosition = -1;
    }

    public List<Calendar> getMonthList() {
        // Returns the adapter's list, which after initCalendar holds the months in sorted order.
        return adapter != null ? adapter.getMonthList() : new ArrayList<>();
    }

    /**
     * Example: months supplied as March, January, February are sorted to January, February, March.
     * targetPosition is 2, and the header shows March's year and "-3" right away, before any
     * layout. availableDates is copied into a HashSet, so duplicates collapse and later changes to
     * the caller's list have no effect; a null list for either argument makes the copy throw
     * NullPointerException.
     */
    public void initCalendar(CalendarConfig config, List<Calendar> monthList, List<String> availableDates) {
        this.config = config;
        this.availableDates = new HashSet<>(availableDates);

        // Reset initialization state
        isInitialized = false;
        // Cleared here so both the layout callback and the fallback treat this call as a fresh
        // start.
        isLayoutCompleted = false;

        // Cancel any previous delayed initialization
        if (pendingInitialization != null) {
            recyclerView.removeCallbacks(pendingInitialization);
            pendingInitialization = null;
        }

        if (config != null) {
            applyConfig(config);
        }

        // Sort chronologically, earliest first
        List<Calendar> sortedList = new ArrayList<>(monthList);
        // Calendar.compareTo orders by the exact instant in milliseconds, so entries in the same
        // month still sort by their time fields.
        Collections.sort(sortedList, (first, second) -> first.compareTo(second));

        // Set the complete data in one go
        adapter.setMonthList(sortedList);
        adapter.setAvailableDates(this.availableDates);
        // Reapplies the stored selection so a reload keeps the highlighted day.
        adapter.setSelectedDate(selectedDate);

        adapter.notifyDataSetChanged();

        // Reset so the next title update always redraws, even if it lands on the index that was
        // shown before the reload.
        currentTitlePosition = -1;

        if (!sortedList.isEmpty()) {
            // Target the latest month
            int targetPosition = sortedList.size() - 1;
            // Sets the header before the list has laid out, so the newest month is shown even if
            // no scroll event follows.
            updateYearMonthTitleImmediately(targetPosition);

            // Scroll only once the layout has completed
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed on its first call so the scroll happens once per
                            // initCalendar and not on every later relayout.
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            isLayoutCompleted = true;

                            // Posting defers the scroll until after the current layout pass has
                            // finished, when scrollToPosition can take effect.
                            recyclerView.post(() -> {
                                if (recyclerView.getAdapter() != null
                                        && recyclerView.getAdapter().getItemCount() > 0) {
                                    recyclerView.scrollToPosition(targetPosition);
                                    updateYearMonthTitleImmediately(targetPosition);
                                    // Once this is true, the fallback runnable skips its own
                                    // scroll.
                                    isInitialized = true;
                                    Log.d("CalendarView", "Calendar initialized - Position: " +
                                            targetPosition + ", Total months: " + sortedList.size());
                                }
                            });
                        }
                    }
            );

            // Delayed initialization as a fallback
            scheduleDelayedInitialization(targetPosition);
        }
    }

    private void scheduleDelayedInitialization(int targetPosition) {
        // Removing the earlier runnable leaves at most one fallback queued at a time.
        if (pendingInitialization != null) {
            recyclerView.removeCallbacks(pendingInitialization);
        }

        pendingInitialization = new Runnable() {
            @Override
            public void run() {
                if (!isInitialized) {
                    recyclerView.scrollToPosition(targetPosition);
                    updateYearMonthTitleImmediately(targetPosition);
                    isInitialized = true;
                    Log.d("CalendarView", "Delayed initialization completed, position: " + targetPosition);
                }
            }
        };

        // Delay 200 ms so the layout can settle
        recyclerView.postDelayed(pendingInitialization, 200);
    }

    /**
     * Stored even when the adapter is unavailable, so the next initCalendar applies it;
     * notifyDataSetChanged redraws every month so the old highlight is cleared.
     */
    public void setSelectedDate(String date) {
        this.selectedDate = date;
        if (adapter != null) {
            adapter.setSelectedDate(date);
            adapter.notifyDataSetChanged();
        }
    }

    private void applyConfig(CalendarConfig config) {
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnBackToTodayListener(OnBackToTodayListener listener) {
        this.backToTodayListener = listener;
    }

    /**
     * Updates the year/month title from the first completely visible month.
     */
    private void updateYearMonthTitle() {
        // Returns only while no title has been shown and initialization hasn't completed: before
        // the first initCalendar, after cleanup, or after an empty month list.
        if (currentTitlePosition == -1 && !isInitialized) {
            return; // Not initialized yet, leave the title alone
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        // Completely visible positions
        int firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition();

        if (firstCompletelyVisible == RecyclerView.NO_POSITION ||
                lastCompletelyVisible == RecyclerView.NO_POSITION) {
            return;
        }

        // Adapter data source
        List<Calendar> monthList = adapter.getMonthList();
        if (monthList == null || monthList.isEmpty()) return;

        // Bounds check
        if (firstCompletelyVisible < monthList.size()) {
            updateTitleIfNeeded(firstCompletelyVisible, monthList);
        }
    }

    /**
     * Returns the index of the item with the largest visible height, provided that height is at
     * least 60% of the list height, or -1 if none qualifies. Example: with a list height of 1000
     * the threshold is 600; items visible for 400 and 650 px give the second one. With a height of
     * 0, any item with positive visible height can win.
     */
    private int findDominantByThreshold(LinearLayoutManager layoutManager,
                                        int first, int last) {

        int screenHeight = recyclerView.getHeight();
        float threshold = screenHeight * 0.6f; // 60% of the view height

        Log.d("CalendarView", "Screen height: " + screenHeight + ", threshold: " + threshold);
        Log.d("CalendarView", "First visible: " + first + ", last visible: " + last);

        int dominantPosition = -1;
        float maxVisibleHeight = 0;

        for (int i = first; i <= last; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view == null) continue;

            float visibleHeight = calculateVisibleHeightSimple(view);
            Log.d("CalendarView", "Position " + i + " visible height: " + visibleHeight);

            // Record it if it reaches the threshold and is the tallest so far
            if (visibleHeight >= threshold && visibleHeight > maxVisibleHeight) {
                maxVisibleHeight = visibleHeight;
                dominantPosition = i;
                Log.d("CalendarView", "New dominant position: " + dominantPosition + " with height: " + visibleHeight);
            }
        }

        Log.d("CalendarView", "Final dominant position: " + dominantPosition);
        return dominantPosition;
    }

    /**
     * Clamps the item's top and bottom to the list's 0..height range. Example: top -100 and bottom
     * 500 in an 800 px list gives 0..500, so 500 px are visible; an item fully off-screen gives 0.
     */
    private float calculateVisibleHeightSimple(View view) {
        if (view == null) return 0;

        // Item position inside the RecyclerView
        int itemTop = view.getTop();
        int itemBottom = view.getBottom();
        int recyclerViewHeight = recyclerView.getHeight();

        // Visible part inside the RecyclerView viewport
        int visibleTop = Math.max(itemTop, 0);
        int visibleBottom = Math.min(itemBottom, recyclerViewHeight);

        // Visible height inside the RecyclerView viewport
        return Math.max(0, visibleBottom - visibleTop);
    }

    /**
     * Logs the year and month on every call but redraws the labels only when the index differs
     * from currentTitlePosition.
     */
    private void updateTitleIfNeeded(int dominantPosition, List<Calendar> monthList) {
        if (dominantPosition >= monthList.size()) {
            Log.d("CalendarView", "Position out of bounds: " + dominantPosition);
            return;
        }

        // Calendar at this position
        Calendar currentCal = monthList.get(dominantPosition);
        int latestYear = currentCal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the usual 1 to 12.
        int latestMonth = currentCal.get(Calendar.MONTH) + 1;

        Log.d("CalendarView", "Updating title - Position: " + dominantPosition +
                ", Year: " + latestYear + ", Month: " + latestMonth);

        // Refresh the UI only when the position has changed
        if (dominantPosition != currentTitlePosition) {
            currentTitlePosition = dominantPosition;
            updateYearMonthUI(currentCal);
        } else {
            Log.d("CalendarView", "Position unchanged, skipping update");
        }
    }

    /**
     * Finds the visible item closest to the vertical center.
     */
    private int findCenterPosition(LinearLayoutManager layoutManager) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        if (firstVisible == RecyclerView.NO_POSITION ||
                lastVisible == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        // Vertical center of the view
        int screenCenter = recyclerView.getHeight() / 2;
        int closestPosition = RecyclerView.NO_POSITION;
        int minDistance = Integer.MAX_VALUE;

        // Find the item nearest to the center
        for (int i = firstVisible; i <= lastVisible; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view == null) continue;

            // Distance from the item center to the view center
            int itemCenter = (view.getTop() + view.getBottom()) / 2;
            int distance = Math.abs(itemCenter - screenCenter);

            if (distance < minDistance) {
                minDistance = distance;
                closestPosition = i;
            }
        }

        return closestPosition;
    }

    /**
     * Updates the title immediately (used during initialization).
     */
    private void updateYearMonthTitleImmediately(int position) {
        List<Calendar> monthList = adapter.getMonthList();
        if (monthList == null || position >= monthList.size()) return;

        currentTitlePosition = position;
        updateYearMonthUI(monthList.get(position));

        Log.d("CalendarView", "Immediate title update - Position: " + position +
                ", Year: " + monthList.get(position).get(Calendar.YEAR) +
                ", Month: " + (monthList.get(position).get(Calendar.MONTH) + 1));
    }



    /**
     * Shows the year and month in the title views.
     */
    private void updateYearMonthUI(Calendar calendar) {
        // The year is shown as a plain number and the month as "-" plus its unpadded number, e.g.
        // month 3 becomes "-3". A null Calendar leaves both labels unchanged.
        if (calendar == null) return;

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        if (yearTitle != null) {
            yearTitle.setText(String.valueOf(year));
        }

        if (monthTitle != null) {
            monthTitle.setText("-" + month);
        }

        Log.d("CalendarView", "UI updated - Year: " + year + ", Month: " + month);
    }
}
