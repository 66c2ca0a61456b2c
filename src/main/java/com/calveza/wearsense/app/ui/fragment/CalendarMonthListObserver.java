/*
 * Debounced observer for the calendar's month list: a list arriving within 200 ms of the last
 * applied one is held and replayed when the window ends, and an applied list is copied, sorted by
 * time and passed to the calendar view with the model's current available dates. It reads the
 * fragment's binding, config and model through the fragment's static getters, and its handler uses
 * the main looper, so replays run on the UI thread.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 防抖的月份列表观察者，排序后刷新日历。
 */
class CalendarMonthListObserver implements Observer<List<Calendar>> {
    final CalendarBottomSheetFragment fragment;
    private long lastUpdateTime = 0;
    private static final long DEBOUNCE_DELAY = 200;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only the newest deferred list is kept; earlier ones inside the same window are replaced.
     */
    private List<Calendar> pendingMonthList;
    private final Runnable pendingUpdate = new Runnable() {
        @Override
        public void run() {
            // A replay is skipped once the fragment has no view, so a deferred list does not touch
            // views that are gone.
            if (fragment.getView() != null) onChanged(pendingMonthList);
        }
    };

    public CalendarMonthListObserver(CalendarBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Calendar> monthList) {
        long currentTime = System.currentTimeMillis();
        // Lists arriving within 200 ms of the last applied update are deferred until the delay has passed.
        handler.removeCallbacks(pendingUpdate);
        if (currentTime - lastUpdateTime < DEBOUNCE_DELAY) {
            pendingMonthList = monthList;
            // Waits only for the rest of the window: applied at 1000 ms and arriving at 1150 ms,
            // the replay is posted 50 ms later.
            handler.postDelayed(pendingUpdate, DEBOUNCE_DELAY - (currentTime - lastUpdateTime));
            return;
        }

        // Set before the empty check, so a null or empty list still starts a new window without
        // redrawing anything.
        lastUpdateTime = currentTime;

        if (monthList != null && !monthList.isEmpty()) {
            // Sorting a copy leaves the list held by the LiveData untouched.
            List<Calendar> sortedMonthList = new ArrayList<>(monthList);
            Collections.sort(sortedMonthList, CalendarMonthListObserver::compareByDate);

            Set<String> availableDates = CalendarBottomSheetFragment.getViewModel(fragment).getAvailableDates().getValue();
            // Null available dates become an empty list rather than a null argument.
            CalendarBottomSheetFragment.getBinding(fragment).calendarView.initCalendar(CalendarBottomSheetFragment.getConfig(fragment), sortedMonthList, new ArrayList<>(availableDates != null ? availableDates : Collections.emptySet()));

            Log.d("CalendarBottomSheet", "Month list updated with " + sortedMonthList.size() + " months, first: " + formatCalendar(sortedMonthList.get(0)) + ", last: " + formatCalendar(sortedMonthList.get(sortedMonthList.size() - 1)));
        }
    }

    /**
     * Calendar.compareTo orders by instant in milliseconds, so earlier months come first.
     */
    static int compareByDate(Calendar c1, Calendar c2) {
        return c1.compareTo(c2);
    }

    private String formatCalendar(Calendar cal) {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(cal.getTime());
    }
}
