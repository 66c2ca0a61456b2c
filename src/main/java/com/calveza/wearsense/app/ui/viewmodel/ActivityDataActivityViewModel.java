/*
 * Supplies step, calorie and distance figures for a chart showing one day, one week or one month,
 * chosen by a date string and a chart mode. date and chartMode feed a MediatorLiveData of (date,
 * mode) pairs, and onQueryPairChanged turns a pair into a call to queryDaily, queryWeekly or
 * queryMonthly. The daily path attaches a DAO LiveData as the single source of dailyState. The
 * weekly and monthly paths turn the string into start and end midnights, start a new thread, and
 * build per-day slots and totals from a blocking DAO list, sent with postValue. pickedDay is read
 * by the date parsers to choose the year of "MM/dd" strings, and setPickedDay clears the date so
 * the next setDate goes through.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.base.DailyActivityAgg;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityDataActivityViewModel extends AndroidViewModel implements ChartViewModel {

    private final AppDatabase db;
    /**
     * Set once in the constructor and used by every query; the range query returns a plain List
     * and blocks, so the code that uses it sends results with postValue.
     */
    private final HealthDataDao healthDataDao;

    // ==== 通用状态 ====
    private final MutableLiveData<ChartMode> _chartMode = new MutableLiveData<>(ChartMode.DAILY);
    /**
     * Starts as DAILY, so a date set before any mode change runs the daily query.
     */
    public LiveData<ChartMode> chartMode = _chartMode;
    public LiveData<ChartMode> getChartMode() { return chartMode; }

    private final MutableLiveData<String> _date = new MutableLiveData<>();
    /**
     * Starts empty; while it is null no (date, mode) pair is formed, so nothing is queried until
     * the screen sets a date.
     */
    public LiveData<String> date = _date;
    public LiveData<String> getDate() { return date; }

    /** Midnight of the last day of the period last picked in the calendar (the day itself, or the
     *  Saturday of a picked week), or 0 while the pager shows the periods ending today. "MM/dd" dates are
     *  read in the latest year that puts them on or before it, here and in the screen's week readers. */
    private long pickedDay;
    public long getPickedDay() { return pickedDay; }

    /**
     * Called by the screen's pick handlers before they set the date. When the day changes, the same
     * "MM/dd" names another day, so the date is forgotten and setting it again loads that day.
     */
    public void setPickedDay(long day) {
        if (day != pickedDay) {
            pickedDay = day;
            // A null date forms no pair, so no query runs here; it also lets setDate accept a
            // string equal to the one held before.
            _date.setValue(null);
        }
    }

    // ==== Daily 状态 ====
    public static class ActivityDailyDataState {
        public boolean hasData;
        public int steps;
        public int calories;
        public int distanceM;

        /**
         * hasData false marks a day with no record, so a view can tell it apart from a recorded
         * zero.
         */
        public static ActivityDailyDataState empty() {
            ActivityDailyDataState s = new ActivityDailyDataState();
            s.hasData = false;
            s.steps = 0;
            s.calories = 0;
            s.distanceM = 0;
            return s;
        }
    }

    /**
     * Holds at most one DAO source at a time; dailySource remembers it so queryDaily can detach
     * it.
     */
    private final MediatorLiveData<ActivityDailyDataState> dailyState = new MediatorLiveData<>();
    private LiveData<DailyActivityAgg> dailySource;
    public LiveData<ActivityDailyDataState> getDailyState() { return dailyState; }

    // ==== Weekly / Monthly 状态 ====
    public static class ActivityRangeDataState {
        public boolean hasData;

        /**
         * Index 0 is the range's first day, and each next index is the next calendar day.
         */
        public List<Integer> stepsByDay;      // size = number of days
        public List<Integer> caloriesByDay;   // size = number of days
        public List<Integer> distanceMByDay;  // size = number of days

        public int totalSteps;
        public int totalCalories;
        public int totalDistanceM;

        /**
         * The lists are mutable so the loaders can fill them with set(i, ...); a negative days
         * makes Collections.nCopies throw IllegalArgumentException.
         */
        public static ActivityRangeDataState empty(int days) {
            ActivityRangeDataState s = new ActivityRangeDataState();
            s.hasData = false;
            s.stepsByDay = new ArrayList<>(Collections.nCopies(days, 0));
            s.caloriesByDay = new ArrayList<>(Collections.nCopies(days, 0));
            s.distanceMByDay = new ArrayList<>(Collections.nCopies(days, 0));
            s.totalSteps = 0;
            s.totalCalories = 0;
            s.totalDistanceM = 0;
            return s;
        }
    }

    /**
     * Written with postValue, so background loaders may update it; if several posts arrive before
     * the main thread runs, observers see only the last.
     */
    private final MediatorLiveData<ActivityRangeDataState> weeklyState = new MediatorLiveData<>();
    public LiveData<ActivityRangeDataState> getWeeklyState() { return weeklyState; }

    private final MediatorLiveData<ActivityRangeDataState> monthlyState = new MediatorLiveData<>();
    public LiveData<ActivityRangeDataState> getMonthlyState() { return monthlyState; }

    public ActivityDataActivityViewModel(Application application) {
        super(application);
        this.db = AppDatabase.getInstance(application);
        // The DAO must be set before the pair pipeline is built below, because every query that
        // pipeline starts reads healthDataDao.
        this.healthDataDao = db.healthDataDao();

        // 初始化Daily查询
        initDailyQuery();
    }

    // ==== ChartViewModel 接口 ====
    @Override
    public void setChartMode(ChartMode mode) {
        Log.d("ActivityDataVM", "设置模式: " + mode);
        // A mode tap shows the periods ending today again.
        setPickedDay(0);
        // Because setPickedDay(0) runs first, a previously picked day clears the date, and this
        // mode then forms no pair until the screen sets a date. With no picked day, the held date
        // is kept. Example: pickedDay 0 and date "03/14", switching to WEEKLY gives the pair
        // ("03/14", WEEKLY) at once.
        _chartMode.setValue(mode);
        // 查询由observeForever处理
    }

    @Override
    public void setDate(String newDate) {
        // Null or an unchanged string is ignored, so the same query is not run twice; the reset in
        // setPickedDay is what lets an equal string back in.
        if (newDate == null || newDate.equals(_date.getValue())) {
            return;
        }
        Log.d("ActivityDataVM", "设置日期: " + newDate);
        _date.setValue(newDate);
        // 查询由observeForever处理
    }

    // ====================== Daily 版本 ======================
    private void initDailyQuery() {
        // Holds the latest (date, mode) pair; it changes only when both a date and a mode are
        // known.
        MediatorLiveData<Pair<String, ChartMode>> combined = new MediatorLiveData<>();


        combined.addSource(date, new ActivityModeObserver(this, combined, 0));
        combined.addSource(chartMode, new ActivityModeObserver(this, combined, 1));

        // 日期或模式变化时分派查询
        combined.observeForever(new ActivityDataObserver(this, 1));
    }

    // Entry points of ActivityModeObserver, ActivityDataObserver, DispatchRunnable and DeferredCallRunnable.
    static void onDateChangedForDaily(ActivityDataActivityViewModel model, MediatorLiveData<Pair<String, ChartMode>> combined, String d) {
        model.onDateChangedForDaily(combined, d);
    }

    static void combineDateAndMode(ActivityDataActivityViewModel model, MediatorLiveData<Pair<String, ChartMode>> combined, ChartMode mode) {
        model.combineDateAndMode(combined, mode);
    }

    static void onQueryPairChanged(ActivityDataActivityViewModel model, Pair<String, ChartMode> pair) {
        model.onQueryPairChanged(pair);
    }

    static void onDailyAggLoaded(ActivityDataActivityViewModel model, DailyActivityAgg agg) {
        model.onDailyAggLoaded(agg);
    }

    static void onWeeklyRangeReady(ActivityDataActivityViewModel model, Pair<Long, Long> range) {
        model.onWeeklyRangeReady(range);
    }

    static void onMonthlyRangeReady(ActivityDataActivityViewModel model, Pair<Long, Long> range, int days) {
        model.onMonthlyRangeReady(range, days, 86400000L);
    }

    /**
     * A new date is paired with the mode held at that moment; a null date, as set by setPickedDay,
     * is skipped.
     */
    private void onDateChangedForDaily(MediatorLiveData<Pair<String, ChartMode>> combined, String d) {
        if (d != null) {
            combined.setValue(new Pair<>(d, _chartMode.getValue()));
        }
    }

    /**
     * A new mode is paired with the held date, and nothing is emitted while the date is null.
     */
    private void combineDateAndMode(MediatorLiveData<Pair<String, ChartMode>> combined, ChartMode mode) {
        String currentDate = _date.getValue();
        if (currentDate != null) {
            combined.setValue(new Pair<>(currentDate, mode));
        }
    }

    /**
     * A null pair is ignored, and a mode other than the three named ones starts no query.
     */
    private void onQueryPairChanged(Pair<String, ChartMode> pair) {
        if (pair == null) {
            return;
        }
        String d = pair.first;
        ChartMode m = pair.second;
        if (m == ChartMode.DAILY) {
            queryDaily(d);
        } else if (m == ChartMode.WEEKLY) {
            queryWeekly(d);
        } else if (m == ChartMode.MONTHLY) {
            queryMonthly(d);
        }
    }

    /**
     * A missing row gives the empty state with hasData false.
     */
    private void onDailyAggLoaded(DailyActivityAgg agg) {
        // 始终创建新的State对象，避免空指针
        ActivityDailyDataState state = new ActivityDailyDataState();
        if (agg != null) {
            state.hasData = true;
            long totalSteps = Math.max(0L, agg.step);
            // The step total is floored at 0 and capped at Integer.MAX_VALUE, so 3000000000 steps
            // show as 2147483647.
            state.steps = totalSteps > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) totalSteps;

            // Negative calories or distance become 0.
            state.calories = Math.max(0, agg.calorie);
            state.distanceM = Math.max(0, agg.distance);
            Log.d("queryDaily", "steps: " + state.steps + ", calories: " + state.calories + ", distanceM: " + state.distanceM);
        } else {
            state = ActivityDailyDataState.empty();
        }
        // setValue fits here because MediatorLiveData calls its source observers on the main
        // thread.
        dailyState.setValue(state);
    }


    // ====================== Weekly 实现 ======================
    private void queryWeekly(String dateStr) {
        Log.d("queryWeekly", "input: " + dateStr);

        Pair<Long, Long> range = parseDateRangeOrDefaultToWeek(dateStr);

        // The range is fixed before the thread starts, so a later setPickedDay cannot change which
        // week this request reads.
        new Thread(new DispatchRunnable(0, this, range)).start();
    }

    private void onWeeklyRangeReady(Pair<Long, Long> range) {
        // A blocking list read, which is why the finished state is sent with postValue rather than
        // setValue.
        List<DailyActivityAgg> list = healthDataDao.getDayActivityAggMaxByRange(range.first, range.second);
        Log.d("queryWeekly", "list: " + (list == null ? 0 : list.size()));

        // Both ends are day starts, so a Monday-to-Sunday range gives about 6 days of millis,
        // rounded / 86400000 + 1 = 7 slots.
        int days = (int) Math.round((range.second - range.first) / 86400000.0) + 1;
        ActivityRangeDataState state = ActivityRangeDataState.empty(days);

        if (list != null && !list.isEmpty()) {
            state.hasData = true;

            // Keyed by each row's date. A slot is filled only when that key equals one of the day
            // starts walked below, so rows stamped at any other time of day are left out.
            Map<Long, int[]> map = new HashMap<>();
            for (DailyActivityAgg o : list) {
                int[] arr = map.getOrDefault(o.date, new int[]{0, 0, 0});

                // 获取步数 - 确保不为负数
                int steps = clampSteps(o.step);
                int calories = Math.max(0, o.calorie);
                int distance = Math.max(0, o.distance);

                // Several rows for one day keep the largest of each value: steps of 500 and 800
                // give 800, not 1300.
                arr[0] = Math.max(arr[0], steps);
                arr[1] = Math.max(arr[1], calories);
                arr[2] = Math.max(arr[2], distance);
                map.put(o.date, arr);
            }

            long curMs = range.first;
            // nextDayStart adds a calendar day, so after a 23- or 25-hour daylight-saving day the
            // walk still lands on midnight keys.
            for (int i = 0; i < days; i++, curMs = nextDayStart(curMs)) {
                int[] a = map.get(curMs);

                int stepsForDay = (a == null) ? 0 : a[0];
                int caloriesForDay = (a == null) ? 0 : a[1];
                int distanceForDay = (a == null) ? 0 : a[2];


                state.stepsByDay.set(i, stepsForDay);
                state.caloriesByDay.set(i, caloriesForDay);
                state.distanceMByDay.set(i, distanceForDay);

                // Totals are plain int sums of the day values, each of which is already clamped to
                // 0 or above.
                state.totalSteps += stepsForDay;
                state.totalCalories += caloriesForDay;
                state.totalDistanceM += distanceForDay;
                Log.d("queryWeekly", "Day " + (i+1) + ": steps=" + stepsForDay + ", cal=" + caloriesForDay + ", distM=" + distanceForDay);
            }

            Log.d("queryWeekly", "Total values - totalSteps: " + state.totalSteps + ", totalCalories: " + state.totalCalories + ", totalDistanceM: " + state.totalDistanceM);
        } else {
            Log.d("queryWeekly", "No data found - hasData: false");
        }
        Log.d("queryWeekly", "Posting state - hasData: " + state.hasData + ", totalSteps: " + state.totalSteps + ", totalCalories: " + state.totalCalories + ", totalDistanceM: " + state.totalDistanceM);
        // With no rows, the posted state still has days zero slots and hasData false.
        weeklyState.postValue(state);
    }

    // ====================== Monthly 实现 ======================
    private void queryMonthly(String dateStr) {
        Log.d("queryMonthly", "input: " + dateStr);

        Pair<Long, Long> range = parseDateRangeOrDefaultToMonth(dateStr);
        // The day count is worked out on the calling thread and handed in. A 31-day month spans
        // about 30 × 86400000 ms, which rounds to 30, giving 31.
        int days = (int) Math.round((range.second - range.first) / 86400000.0) + 1;

        // 在后台线程中执行数据库操作
        new Thread(new DeferredCallRunnable(this, range, days)).start();
    }

    /**
     * Uses the same merge and walk as onWeeklyRangeReady, except that the slot count days comes
     * from the caller.
     */
    private void onMonthlyRangeReady(Pair<Long, Long> range, int days, long dayMs) {
        Log.d("queryMonthly", "range: " + range.first + " - " + range.second);
        List<DailyActivityAgg> list = healthDataDao.getDayActivityAggMaxByRange(range.first, range.second);
        Log.d("queryMonthly", "list: " + (list == null ? 0 : list.size()));

        ActivityRangeDataState state = ActivityRangeDataState.empty(days);

        if (list != null && !list.isEmpty()) {
            state.hasData = true;

            Map<Long, int[]> map = new HashMap<>();
            for (DailyActivityAgg o : list) {
                int[] arr = map.getOrDefault(o.date, new int[]{0, 0, 0});

                // 获取步数 - 确保不为负数
                int steps = clampSteps(o.step);
                int calories = Math.max(0, o.calorie);
                int distance = Math.max(0, o.distance);

                arr[0] = Math.max(arr[0], steps);
                arr[1] = Math.max(arr[1], calories);
                arr[2] = Math.max(arr[2], distance);
                map.put(o.date, arr);
            }

            long curMs = range.first;
            for (int i = 0; i < days; i++, curMs = nextDayStart(curMs)) {
                int[] a = map.get(curMs);
                int steps = (a == null) ? 0 : a[0];
                int cal = (a == null) ? 0 : a[1];
                int dist = (a == null) ? 0 : a[2];

                state.stepsByDay.set(i, steps);
                state.caloriesByDay.set(i, cal);
                state.distanceMByDay.set(i, dist);

                state.totalSteps += steps;
                state.totalCalories += cal;
                state.totalDistanceM += dist;
            }
        }
        monthlyState.postValue(state);
    }

    /**
     * "MM/dd - MM/dd" gives both ends through getDayTimestamp and TimeUtils.weekInOrder. Anything
     * else is taken as one day, and getWeekRange returns its Monday-to-Sunday week.
     */
    private Pair<Long, Long> parseDateRangeOrDefaultToWeek(String dateStr) {
        if (dateStr != null && dateStr.contains(" - ")) {
            String[] range = dateStr.split(" - ");
            long[] week = TimeUtils.weekInOrder(getDayTimestamp(range[0]), getDayTimestamp(range[1]));
            return new Pair<>(week[0], week[1]);
        }
        return getWeekRange(dateStr);
    }

    /**
     * Formats are tried in order: an "MM/dd - MM/dd" span, then "yyyy-MM" or "yyyy/MM", then
     * "MM/yyyy" or "MM-yyyy", and last one day whose month comes from getMonthRange. A failed
     * numeric parse falls through to the next form. Example: "2024/02" gives the midnights of 1
     * and 29 February, so the caller counts 29 days.
     */
    private Pair<Long, Long> parseDateRangeOrDefaultToMonth(String dateStr) {
        if (dateStr != null && dateStr.contains(" - ")) {
            String[] range = dateStr.split(" - ");
            long[] week = TimeUtils.weekInOrder(getDayTimestamp(range[0]), getDayTimestamp(range[1]));
            return new Pair<>(week[0], week[1]);
        }
        if (dateStr != null && (dateStr.matches("\\d{4}-\\d{2}") || dateStr.matches("\\d{4}/\\d{2}"))) {
            try {
                String[] parts = dateStr.contains("-") ? dateStr.split("-") : dateStr.split("/");
                int year = Integer.parseInt(parts[0]);
                // Calendar is lenient by default, so a month such as 13 rolls into the next year
                // instead of failing.
                int month = Integer.parseInt(parts[1]) - 1;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                resetToDayStart(calendar);
                long startMillis = calendar.getTimeInMillis();
                // getActualMaximum reads the month just set, so the end is the midnight of its
                // last day: 28, 29, 30 or 31.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                resetToDayStart(calendar);
                long endMillis = calendar.getTimeInMillis();
                return new Pair<>(startMillis, endMillis);
            } catch (Exception ignored) {
            }
        }
        // An "MM/dd" string has only two digits after the slash, so it never matches here and goes
        // on to getMonthRange.
        if (dateStr != null && (dateStr.matches("\\d{2}/\\d{4}") || dateStr.matches("\\d{2}-\\d{4}"))) {
            try {
                String[] parts = dateStr.contains("/") ? dateStr.split("/") : dateStr.split("-");
                int month = Integer.parseInt(parts[0]) - 1;
                int year = Integer.parseInt(parts[1]);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                resetToDayStart(calendar);
                long startMillis = calendar.getTimeInMillis();
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                resetToDayStart(calendar);
                long endMillis = calendar.getTimeInMillis();
                return new Pair<>(startMillis, endMillis);
            } catch (Exception ignored) {
            }
        }
        return getMonthRange(dateStr);
    }


    /**
     * Each call replaces the previous source of dailyState with the DAO LiveData for that day's start.
     */
    private void queryDaily(String d) {
        Log.d("queryDaily", "dateStr: " + d);
        long time = getDayTimestamp(d);
        LiveData<DailyActivityAgg> liveData =
                healthDataDao.getDayActivityAggMax(time);
        // Detaching the old source first means a late update for the previous day cannot overwrite
        // the newly chosen day.
        if (dailySource != null) {
            dailyState.removeSource(dailySource);
        }
        dailySource = liveData;
        dailyState.addSource(liveData, new ActivityDataObserver(this, 0));
    }


    /**
     * Negative counts become 0, and counts above Integer.MAX_VALUE become Integer.MAX_VALUE.
     */
    private int clampSteps(long step) {
        long s = Math.max(0, step);
        return (s > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int) s;
    }

    /**
     * Only "MM/dd" is read, and it is applied to the year of the picked day (today while none is
     * picked), or the previous one when it would lie after that day. Anything else, or a parse
     * failure, yields that day at 00:00 local time.
     */
    private long getDayTimestamp(String dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);

        if (dayOfMonth != null && dayOfMonth.length() == 5 && dayOfMonth.contains("/")) {
            String[] parts = dayOfMonth.split("/");
            try {
                int month = Integer.parseInt(parts[0]) - 1; // Calendar月份从0开始
                int day = Integer.parseInt(parts[1]);

                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
            } catch (Exception ignored) {
                // 解析失败时使用当前日期
            }
        }

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example with no picked day, on 5 January: "12/30" first gives 30 December of this year,
        // which is later than now, so one year is taken off.
        if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);
        return calendar.getTimeInMillis();
    }


    private int getDaysInMonthFromStart(long startMs) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startMs);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds one calendar day and keeps the time of day, so a midnight stays a midnight across
     * daylight-saving changes.
     */
    private long nextDayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    private void resetToDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }


    /**
     * The week runs Monday to Sunday around the anchor, with both ends at midnight. Example: a
     * Wednesday gives MONDAY - WEDNESDAY = 2 - 4 = -2 days back to Monday. Sunday is special-cased
     * to -6, so it closes the week before it rather than opening the next one.
     */
    private Pair<Long, Long> getWeekRange(String anchorDateStr) {
        Calendar calendar = Calendar.getInstance();

        // 解析锚点日期
        applyDate(calendar, anchorDateStr);
        resetToDayStart(calendar);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int daysToSubtract = (currentDayOfWeek == Calendar.SUNDAY) ? -6 : (Calendar.MONDAY - currentDayOfWeek);

        calendar.add(Calendar.DAY_OF_MONTH, daysToSubtract);
        long startMillis = calendar.getTimeInMillis();


        calendar.add(Calendar.DAY_OF_MONTH, 6);
        long endMillis = calendar.getTimeInMillis();

        return new Pair<>(startMillis, endMillis);
    }



    /**
     * Only a 5-character "MM/dd" string sets the month and day; anything else, or a parse failure,
     * leaves the calendar as it was, and the year is never changed here.
     */
    private void applyDate(Calendar calendar, String dateStr) {
        if (dateStr == null || dateStr.length() != 5 || !dateStr.contains("/")) {
            return;
        }
        String[] parts = dateStr.split("/");
        try {
            int month = Integer.parseInt(parts[0]) - 1; // Calendar月份从0开始
            int day = Integer.parseInt(parts[1]);

            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        } catch (Exception ignored) {
            // 解析失败时使用当前日期
        }
    }


    /**
     * The time is zeroed before moving to the 1st, so both ends are midnights: the first day and
     * the start of the last day of the anchor's month, or of the current month when no "MM/dd" is
     * given.
     */
    private Pair<Long, Long> getMonthRange(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        applyDate(calendar, dateStr);
        resetToDayStart(calendar);

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long startMillis = calendar.getTimeInMillis();

        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        long endMillis = calendar.getTimeInMillis();

        return new Pair<>(startMillis, endMillis);
    }
}
