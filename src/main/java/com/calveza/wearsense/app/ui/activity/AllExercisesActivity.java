/*
 * Shows the workout history in four modes, week, month, year and all time, switched with four
 * buttons, with past periods paged on a 120-page date strip. Each page change or mode change hands
 * a date range to the single io thread, where the query helpers read the saved workouts through
 * SportRecordDao and sum distance and kcal, plus time per kind of workout for year and total. Each
 * answer is posted to the UI thread, where showPeriod or showEmpty redraws the summary,
 * distribution and record list. mode is the shared state that decides the range, the label, and
 * whether flings and total answers take effect.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.SportRecordDao;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.databinding.ActivityAllExercisesBinding;
import com.calveza.wearsense.app.databinding.ItemAllExerciseRecordBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import statusbar.StatusBarHelper;

/**
 * The workout history: the saved workouts of a week, month or year (swipe the date strip, or the
 * page, to go back in time) with their total distance and kcal, and over all time with the totals
 * and the time spent per kind of workout.
 */
public class AllExercisesActivity extends AppCompatActivity {
    /**
     * The mode values double as indexes into the button array in selectMode, so their order must
     * match it.
     */
    private static final int MODE_WEEK = 0;
    private static final int MODE_MONTH = 1;
    private static final int MODE_YEAR = 2;
    private static final int MODE_TOTAL = 3;
    /** Pages of the date strip; the last one is the current week, month or year. */
    private static final int PAGE_COUNT = 120;

    /**
     * SimpleDateFormat is not thread-safe, so the week label format is held per thread rather than
     * shared.
     */
    private static final ThreadLocal DAY_HEADER_FORMAT = new AllExercisesThreadLocal(new AllExercisesSupplier(), 0);

    private ActivityAllExercisesBinding binding;
    /**
     * A single worker runs the queries one at a time in submission order, so two queries never
     * overlap.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final RecordAdapter recordAdapter = new RecordAdapter();
    private final DatePageAdapter pageAdapter = new DatePageAdapter();
    /**
     * Shared state read by range, pageLabel, the touch handlers and populateTotalData; it changes
     * only in selectMode on the UI thread.
     */
    private int mode = MODE_WEEK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllExercisesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupStatusBar();

        binding.btnYearly.setOnClickListener(new AllExercisesClickListener(this, 0));
        binding.btnWeekly.setOnClickListener(new AllExercisesClickListener(this, 1));
        binding.btnMonthly.setOnClickListener(new AllExercisesClickListener(this, 2));
        binding.btnTotal.setOnClickListener(new AllExercisesClickListener(this, 3));
        binding.backButton.setOnClickListener(new AllExercisesClickListener(this, 4));

        binding.recyclerRecords.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll on its own but moves with the page.
        binding.recyclerRecords.setNestedScrollingEnabled(false);
        binding.recyclerRecords.setAdapter(recordAdapter);

        binding.viewPagerDate.setAdapter(pageAdapter);
        // Every selected page, whether reached by a jump from selectMode or by a fling, starts a
        // load.
        binding.viewPagerDate.registerOnPageChangeCallback(new PageChangeListener(this));

        // A horizontal fling on the date strip or on the page moves one period back or forward.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture and so
                // report flings.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // e1 may be null when the down event was missed; mostly vertical flings are
                // ignored so they stay scrolls.
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A finger moving left goes one period newer (+1 page); moving right goes one
                // period older.
                shiftPeriod(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
        // The strip and the page share one detector, so a fling on either moves the period the
        // same way.
        binding.relDateChoose.setOnTouchListener(new AllExercisesTouchListener(gestureDetector, binding.viewPagerDate));
        binding.scrollContainer.setOnTouchListener(new AllExercisesTouchListener(this, gestureDetector));

        // Starts in week mode on the newest page, which also runs the first query.
        selectMode(MODE_WEEK);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new queries but lets queued ones finish.
        io.shutdown();
    }

    private void setupStatusBar() {
        // From Android 11 the helper makes the bar transparent; older versions lay content out
        // behind the bar using system UI flags. In both cases the follow-up is posted so it runs
        // after the current setup has finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyTransparentStatusBar(getWindow());
            getWindow().getDecorView().post(new AllExercisesActionRunnable(this, 2));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new AllExercisesActionRunnable(this, 1));
        }
    }

    // ---------------------------------------------------------------- entry points of the helpers

    static void clearStatusBarColor(AllExercisesActivity activity) {
        // Makes the status bar see-through so the layout drawn behind it shows.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void clearStatusBarColorLegacy(AllExercisesActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void onYearlyClick(AllExercisesActivity activity, View view) {
        activity.selectMode(MODE_YEAR);
    }

    static void onWeeklyClick(AllExercisesActivity activity, View view) {
        activity.selectMode(MODE_WEEK);
    }

    static void onMonthlyClick(AllExercisesActivity activity, View view) {
        activity.selectMode(MODE_MONTH);
    }

    static void onTotalClick(AllExercisesActivity activity, View view) {
        activity.selectMode(MODE_TOTAL);
    }

    static void onBackClick(AllExercisesActivity activity, View view) {
        activity.finish();
    }

    /** The date strip swipes only while it shows (not in the total view). */
    static boolean dispatchDateTouch(GestureDetector gestureDetector, View target, View view, MotionEvent event) {
        return target.getVisibility() == View.VISIBLE && gestureDetector.onTouchEvent(event);
    }

    /** The page watches for flings but leaves the touches to the scroll view. */
    static boolean onContainerTouch(AllExercisesActivity activity, GestureDetector gestureDetector, View view, MotionEvent event) {
        // In total mode there is no period to move, so flings are not tracked.
        if (activity.mode != MODE_TOTAL) {
            gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    static SimpleDateFormat createDayHeaderFormat() {
        return new SimpleDateFormat("MM/dd", Locale.getDefault());
    }

    /** The English title (the app's key for a kind of workout) of a ring sport type code. */
    static String mapExerciseName(String sportType) {
        // Codes arrive as text; any code not listed falls back to Outdoor Running, the same
        // default that iconRes and localizedTitle use.
        switch (sportType) {
            case "5":
                return "Indoor Walking";
            case "7":
                return "Indoor Cycling";
            case "8":
                return "Indoor Running";
            case "9":
                return "Outdoor Walking";
            case "11":
                return "Outdoor Cycling";
            default:
                return "Outdoor Running";
        }
    }

    // Queries, run on the activity's own thread; each posts its answer to the UI thread.

    static void invokeQueryWeekData(AllExercisesActivity activity, long start, long end) {
        List<SportRecordEntity> records = activity.newestFirst(start, end);
        // An empty period shows the no-data state instead of a zero summary.
        if (records.isEmpty()) {
            activity.runOnUiThread(new AllExercisesActionRunnable(activity, 4));
            return;
        }
        activity.runOnUiThread(new ActivityArgsRunnable(activity, records, totalDistance(records), totalCalorie(records), 0));
    }

    static void invokeQueryMonthData(AllExercisesActivity activity, long start, long end) {
        List<SportRecordEntity> records = activity.newestFirst(start, end);
        if (records.isEmpty()) {
            activity.runOnUiThread(new AllExercisesActionRunnable(activity, 5));
            return;
        }
        // The month title is formatted from the range start, so it names the month that was
        // queried.
        String month = new SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(new Date(start));
        activity.runOnUiThread(new AllExercisesTask(activity, records, month, totalDistance(records), totalCalorie(records), 1));
    }

    static void invokeQueryYearData(AllExercisesActivity activity, long start, long end) {
        ArrayList<SportRecordEntity> records = activity.newestFirst(start, end);
        if (records.isEmpty()) {
            activity.runOnUiThread(new AllExercisesActionRunnable(activity, 0));
            return;
        }
        // Year answers also carry the duration per kind of workout for the distribution card.
        activity.runOnUiThread(new AllExercisesTask(activity, records, durationByExercise(records), totalDistance(records), totalCalorie(records), 0));
    }

    static void invokeQueryTotalData(AllExercisesActivity activity, long start, long end) {
        ArrayList<SportRecordEntity> records = activity.newestFirst(start, end);
        if (records.isEmpty()) {
            activity.runOnUiThread(new AllExercisesActionRunnable(activity, 3));
            return;
        }
        // newestFirst reversed the DAO's order, so the last element is the DAO's first row; its
        // date opens the all-time range label.
        long first = records.get(records.size() - 1).getDate();
        activity.runOnUiThread(new ClockOrExerciseTask(activity, first, totalDistance(records), totalCalorie(records), durationByExercise(records), 1));
    }

    static void invokeShowTotalRange(AllExercisesActivity activity, long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        // Builds the label as start date, dash, end date, both in yyyy/MM/dd.
        activity.runOnUiThread(new ActivityActionRunnable(16, activity, format.format(new Date(start)) + " - " + format.format(new Date(end))));
    }

    // Answers, on the UI thread.

    static void populateWeekItems(AllExercisesActivity activity, List records, Float distance, Float calorie) {
        // The title is the label of whichever page the strip shows now.
        activity.showPeriod(records, activity.pageLabel(activity.binding.viewPagerDate.getCurrentItem()), distance, calorie, null);
    }

    static void populateMonthItems(AllExercisesActivity activity, List records, String month, Float distance, Float calorie) {
        activity.showPeriod(records, month, distance, calorie, null);
    }

    static void populateYearItems(AllExercisesActivity activity, ArrayList records, HashMap durations, Float distance, Float calorie) {
        activity.showPeriod(records, activity.pageLabel(activity.binding.viewPagerDate.getCurrentItem()), distance, calorie, durations);
    }

    static void populateTotalData(AllExercisesActivity activity, long firstDate, Float distance, Float calorie, HashMap durations) {
        // A total answer that arrives after another mode was chosen is dropped, so it cannot cover
        // the newly selected period.
        if (activity.mode != MODE_TOTAL) {
            return;
        }
        // Total shows no record list, only the summary and the per-kind distribution.
        activity.showPeriod(Collections.emptyList(), activity.getString(AppResources.string.Total), distance, calorie, durations);
        // The range label runs from the earliest workout's date to the start of today.
        invokeShowTotalRange(activity, firstDate, TimeUtils.getTodayZeroTimestamp());
    }

    static void showTotalLabel(AllExercisesActivity activity, String range) {
        activity.binding.txtTotalNote.setText(range);
    }

    static void showWeekEmptyState(AllExercisesActivity activity) {
        activity.showEmpty();
    }

    static void showMonthEmptyState(AllExercisesActivity activity) {
        activity.showEmpty();
    }

    static void showYearEmptyState(AllExercisesActivity activity) {
        activity.showEmpty();
    }

    static void showTotalEmptyState(AllExercisesActivity activity) {
        activity.showEmpty();
    }

    // ---------------------------------------------------------------- periods

    private void selectMode(int newMode) {
        // mode is stored first because range, pageLabel and the page adapter's rebinding all read
        // it.
        mode = newMode;
        Button[] buttons = {binding.btnWeekly, binding.btnMonthly, binding.btnYearly, binding.btnTotal};
        for (int i = 0; i < buttons.length; i++) {
            // Index i is selected exactly when it equals newMode, and unselected buttons are
            // dimmed to half opacity; e.g. in month mode only btnMonthly is opaque.
            buttons[i].setSelected(i == newMode);
            buttons[i].setAlpha(i == newMode ? 1f : 0.5f);
        }
        // Cleared so an earlier total range label does not linger while a new query runs.
        binding.txtTotalNote.setText("");
        binding.txtTotalNote.setVisibility(newMode == MODE_TOTAL ? View.VISIBLE : View.GONE);
        if (newMode == MODE_TOTAL) {
            binding.viewPagerDate.setVisibility(View.GONE);
            // Total has no pages: the strip hides and the io thread is handed the whole range from
            // 0 to today's start.
            io.execute(new AllExercisesRunnable(this, 0, TimeUtils.getTodayZeroTimestamp(), 0));
            return;
        }
        binding.viewPagerDate.setVisibility(View.VISIBLE);
        // Rebinds every page label, since the labels depend on the new mode.
        pageAdapter.notifyDataSetChanged();
        // A change of page loads the page through PageChangeListener; the same page loads here.
        if (binding.viewPagerDate.getCurrentItem() == PAGE_COUNT - 1) {
            loadPage(PAGE_COUNT - 1);
        } else {
            // Moving to a different page without animation fires onPageSelected once, which starts
            // the load for the newest page.
            binding.viewPagerDate.setCurrentItem(PAGE_COUNT - 1, false);
        }
    }

    private void shiftPeriod(int by) {
        // by is +1 or -1; e.g. on page 119 a left fling asks for 120, which is out of range, so
        // nothing moves past the newest period.
        int page = binding.viewPagerDate.getCurrentItem() + by;
        if (mode != MODE_TOTAL && page >= 0 && page < PAGE_COUNT) {
            binding.viewPagerDate.setCurrentItem(page);
        }
    }

    private void loadPage(int page) {
        // Total's range never comes from the strip, so page changes are ignored.
        if (mode == MODE_TOTAL) {
            return;
        }
        long[] range = range(page);
        int query = mode == MODE_WEEK ? 3 : mode == MODE_MONTH ? 1 : 2;
        io.execute(new AllExercisesRunnable(this, range[0], range[1], query));
    }

    /** First and last day (their day starts) of the page's week (Monday to Sunday), month or year. */
    private long[] range(int page) {
        // back is 0 for the newest page and negative for older ones, e.g. page 117 gives -2, two
        // periods earlier.
        int back = page - (PAGE_COUNT - 1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.getTodayZeroTimestamp());
        if (mode == MODE_WEEK) {
            // Calendar numbers Sunday 1 and Monday 2, so a Wednesday (4) moves back 2 days to
            // Monday and a Sunday moves back 6 to the Monday before, making weeks run Monday to
            // Sunday.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            calendar.add(Calendar.DAY_OF_MONTH, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
            calendar.add(Calendar.WEEK_OF_YEAR, back);
            long start = calendar.getTimeInMillis();
            // The end is the Sunday six days later.
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            return new long[]{start, calendar.getTimeInMillis()};
        }
        // Month and year pages both start from the first of the current month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (mode == MODE_MONTH) {
            calendar.add(Calendar.MONTH, back);
            long start = calendar.getTimeInMillis();
            // getActualMaximum gives the month's true length, e.g. 30 for April or 28 or 29 for
            // February.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            return new long[]{start, calendar.getTimeInMillis()};
        }
        // Year pages snap to 1 January before moving back whole years; the end is 31 December of
        // that year.
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.add(Calendar.YEAR, back);
        long start = calendar.getTimeInMillis();
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return new long[]{start, calendar.getTimeInMillis()};
    }

    private String pageLabel(int page) {
        long[] range = range(page);
        if (mode == MODE_WEEK) {
            // Week labels join the MM/dd forms of the Monday and the Sunday with a dash.
            SimpleDateFormat format = (SimpleDateFormat) DAY_HEADER_FORMAT.get();
            return format.format(new Date(range[0])) + " - " + format.format(new Date(range[1]));
        }
        // Month pages show the year and month and year pages only the year, both taken from the
        // range start.
        return new SimpleDateFormat(mode == MODE_MONTH ? "yyyy/MM" : "yyyy", Locale.getDefault()).format(new Date(range[0]));
    }

    // ---------------------------------------------------------------- data

    private ArrayList<SportRecordEntity> newestFirst(long start, long end) {
        // Called by the query helpers on the io thread, so the blocking read stays off the UI
        // thread.
        SportRecordDao dao = AppDatabase.getInstance(getApplicationContext()).sportRecordDao();
        List<SportRecordEntity> records = dao.getRecordsByDateRange(start, end);
        // A null result becomes an empty list; reversing the copy leaves the DAO's list untouched
        // and puts its last row first.
        ArrayList<SportRecordEntity> list = records == null ? new ArrayList<>() : new ArrayList<>(records);
        Collections.reverse(list);
        return list;
    }

    private static Float totalDistance(List<SportRecordEntity> records) {
        float metres = 0f;
        for (SportRecordEntity record : records) {
            // Distances are summed in metres; showPeriod converts to km only for display.
            metres += record.getDistance();
        }
        return metres;
    }

    private static Float totalCalorie(List<SportRecordEntity> records) {
        float kcal = 0f;
        for (SportRecordEntity record : records) {
            kcal += record.getCalorie();
        }
        return kcal;
    }

    /** Seconds spent per kind of workout, keyed by its English title. */
    private static HashMap<String, Long> durationByExercise(List<SportRecordEntity> records) {
        HashMap<String, Long> durations = new HashMap<>();
        SwitchFunction toTitle = new SwitchFunction(0);
        for (SportRecordEntity record : records) {
            // merge adds the durations of repeated kinds, e.g. two outdoor runs of 600 s and 900 s
            // give 1500 s under one key.
            durations.merge((String) toTitle.apply(String.valueOf(record.getSportType())), record.getDuration(), Long::sum);
        }
        return durations;
    }

    // ---------------------------------------------------------------- views

    private void showPeriod(List<SportRecordEntity> records, String title, Float distanceMetres, Float calorie, Map<String, Long> durations) {
        binding.linearNoData.setVisibility(View.GONE);
        binding.summaryCard.setVisibility(View.VISIBLE);
        binding.txtSummaryTitle.setText(title);
        // Metres to km with two decimals, e.g. 5250 → 5.25.
        binding.txtTotalDistance.setText(String.format(Locale.getDefault(), "%.2f %s", distanceMetres / 1000f, getString(AppResources.string.km)));
        // kcal is rounded to a whole number for display.
        binding.txtTotalCalorie.setText(String.format(Locale.getDefault(), "%.0f %s", calorie, getString(AppResources.string.kcal)));

        binding.distContainer.removeAllViews();
        // The distribution card shows only when durations are given, which the year and total
        // answers do.
        binding.distributionCard.setVisibility(durations == null ? View.GONE : View.VISIBLE);
        if (durations != null) {
            // HashMap order is unspecified, so the rows can appear in any order.
            for (Map.Entry<String, Long> entry : durations.entrySet()) {
                TextView row = new TextView(this);
                row.setTextColor(getColor(AppResources.color.text_main));
                // Seconds become whole minutes by integer division, e.g. 1500 s → 25 and 59 s → 0.
                row.setText(localizedTitle(entry.getKey()) + "  " + entry.getValue() / 60 + " " + getString(AppResources.string.time_min));
                binding.distContainer.addView(row);
            }
        }

        // An empty list, as in total mode, hides both the list and its end note.
        recordAdapter.submit(records);
        binding.recyclerRecords.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        binding.txtNoMoreRecords.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showEmpty() {
        // Clearing the adapter keeps an earlier period's rows from reappearing when the list is
        // shown again.
        recordAdapter.submit(Collections.emptyList());
        binding.linearNoData.setVisibility(View.VISIBLE);
        binding.summaryCard.setVisibility(View.GONE);
        binding.distributionCard.setVisibility(View.GONE);
        binding.recyclerRecords.setVisibility(View.GONE);
        binding.txtNoMoreRecords.setVisibility(View.GONE);
    }

    /**
     * Turns an English key into the string for the current locale; unknown keys fall back to
     * outdoor running, as in mapExerciseName.
     */
    private String localizedTitle(String title) {
        switch (title) {
            case "Indoor Walking":
                return getString(AppResources.string.exercise_indoor_walking1);
            case "Indoor Cycling":
                return getString(AppResources.string.exercise_indoor_cycling1);
            case "Indoor Running":
                return getString(AppResources.string.exercise_indoor_running1);
            case "Outdoor Walking":
                return getString(AppResources.string.exercise_outdoor_walking1);
            case "Outdoor Cycling":
                return getString(AppResources.string.exercise_outdoor_cycling1);
            default:
                return getString(AppResources.string.exercise_outdoor_running1);
        }
    }

    /**
     * Uses the same sport codes and fallback as mapExerciseName.
     */
    private static int iconRes(int sportType) {
        switch (sportType) {
            case 5:
                return AppResources.drawable.sport_indoor_walk;
            case 7:
                return AppResources.drawable.sport_indoor_biking;
            case 8:
                return AppResources.drawable.sport_indoor_running;
            case 9:
                return AppResources.drawable.sport_outdoor_walk;
            case 11:
                return AppResources.drawable.sport_outdoor_biking;
            default:
                return AppResources.drawable.sport_outdoor_running;
        }
    }

    /** Tells the activity which week, month or year the date strip now shows. */
    static class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        private final AllExercisesActivity activity;

        PageChangeListener(AllExercisesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            // The follow-up is posted rather than run inside the callback, so it happens after
            // ViewPager2 has finished handling the page change.
            activity.binding.viewPagerDate.post(new ViewActionRunnable(this, position, 1));
        }

        static void dispatchPageSelected(PageChangeListener listener, int position) {
            // Loads the period of the newly current page.
            listener.activity.loadPage(position);
        }
    }

    /** The date strip: one label a page. */
    private class DatePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView label = new TextView(parent.getContext());
            // Each label fills its page so the text sits centred in the strip.
            label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            label.setGravity(android.view.Gravity.CENTER);
            label.setTextColor(getColor(AppResources.color.text_main));
            return new RecyclerView.ViewHolder(label) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(pageLabel(position));
        }

        @Override
        public int getItemCount() {
            // The last page is always the current period, computed from today, so which period a
            // page holds depends on the day it is bound.
            return PAGE_COUNT;
        }
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        private final List<SportRecordEntity> records = new ArrayList<>();

        void submit(List<SportRecordEntity> newRecords) {
            // Rows are copied into the adapter's own list, so later changes to the caller's list
            // do not affect what is shown.
            records.clear();
            records.addAll(newRecords);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemAllExerciseRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SportRecordEntity record = records.get(position);
            ItemAllExerciseRecordBinding row = holder.row;
            // iconRes and mapExerciseName read the same sport code, so the icon and the title
            // agree.
            row.imgIcon.setImageResource(iconRes(record.getSportType()));
            row.txtTitle.setText(localizedTitle(mapExerciseName(String.valueOf(record.getSportType()))));
            // The start is in epoch milliseconds and is shown to the minute.
            row.txtTimeRight.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(record.getStartTime())));
            row.txtDistance.setText(String.format(Locale.getDefault(), "%.2f %s", record.getDistance() / 1000f, getString(AppResources.string.km)));
            // The duration in seconds is split into minutes and remainder, e.g. 754 s → 12 min 34
            // sec.
            row.txtDuration.setText(record.getDuration() / 60 + " " + getString(AppResources.string.time_min) + " " + record.getDuration() % 60 + " " + getString(AppResources.string.time_sec));
            row.txtCalorie.setText(String.format(Locale.getDefault(), "%.0f %s", record.getCalorie(), getString(AppResources.string.kcal)));
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemAllExerciseRecordBinding row;

            Holder(ItemAllExerciseRecordBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
