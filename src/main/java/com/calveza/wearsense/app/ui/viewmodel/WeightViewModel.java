/*
 * Loads body weight records for a chart of a day, a week or a month, and also a half-year or
 * custom range, a one-year average and a check for older history. The date string and chart mode
 * live in two MutableLiveData that a MediatorLiveData joins into pairs. handleDatePairChange drops
 * repeats and sends each new pair to the query for its mode, which turns the string into a
 * millisecond range and attaches a DAO LiveData to that mode's state mediator. Static post methods
 * wrap the results and publish them. Parsing and deduplication share pickedDay and lastPair.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.StringHelpers;

import com.calveza.wearsense.app.dao.BodyParamDao;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.utils.TimeUtils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

public class WeightViewModel extends AndroidViewModel  implements ChartViewModel, Observer {
    /**
     * Starts as DAILY, so a date set before any mode is chosen is queried as a single day.
     */
    private final MutableLiveData _chartMode = new MutableLiveData(ChartMode.DAILY);
    /**
     * Empty until setDate; while it is null, no date-and-mode pair is emitted and nothing is
     * queried.
     */
    private final MutableLiveData _date = new MutableLiveData();
    public LiveData chartMode = _chartMode;
    public LiveData date = _date;
    /**
     * Each mode has its own mediator, so switching mode leaves the other modes' last state in
     * place instead of clearing it.
     */
    private final MediatorLiveData dailyState = new MediatorLiveData();
    private final MediatorLiveData weeklyState = new MediatorLiveData();
    private final MediatorLiveData monthlyState = new MediatorLiveData();
    /**
     * Holds a plain list rather than a state object; postHalfYearWeights and postRangeWeights both
     * write here.
     */
    private final MediatorLiveData halfYearWeightsLive = new MediatorLiveData();
    private final MediatorLiveData annualAverageWeightLive = new MediatorLiveData();
    private final BodyParamDao bodyParamDao;
    /**
     * The DAO source attached to each mediator, kept so the next query can detach it before
     * attaching its own; null until the first query of that kind.
     */
    private LiveData<List<BodyParamEntity>> rangeSource;
    private LiveData<List<BodyParamEntity>> monthlySource;
    private LiveData<List<BodyParamEntity>> weeklySource;
    private LiveData<List<BodyParamEntity>> dailySource;
    /** Midnight of the last day of the period last picked in the calendar (the day itself, or the
     *  Saturday of a picked week), or 0 while the pager shows the periods ending today. "MM/dd" dates are
     *  read in the latest year that puts them on or before it. */
    private long pickedDay;

    public WeightViewModel(Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        bodyParamDao = db.bodyParamDao();
        initWeightQuery();
    }

    /**
     * dateStr is month and day without a year, and the year of the picked day (today while none is
     * picked) is prepended, or the previous one when the date would lie after that day.
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing.
     * Unparseable input falls back to today. The range runs from 00:00:00.000 to 23:59:59.999 in
     * local time.
     */
    private long[] parseDayRange(String dateStr) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
        String fullDate = cal.get(java.util.Calendar.YEAR) + "/" + dateStr;
        java.text.DateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault());
        try {
            java.util.Date date = sdf.parse(fullDate);
            cal.setTime(date);
            // Example: with nothing picked, a late-December string read in early January first
            // parses into the current year, lands in the future, and is moved back one year.
            if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(java.util.Calendar.YEAR, -1);
        } catch (Exception e) {
            cal.setTimeInMillis(System.currentTimeMillis());
        }
        cal.set(Calendar.HOUR_OF_DAY, 0); cal.set(Calendar.MINUTE, 0);
        long start = StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
        cal.set(Calendar.HOUR_OF_DAY, 23); cal.set(Calendar.MINUTE, 59);
        long end = StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 59, Calendar.MILLISECOND, 999);
        return new long[]{start, end};
    }

    /**
     * Reads "yyyy-MM" and returns that whole month in local time, from the first day at
     * 00:00:00.000 to the last day at 23:59:59.999. pickedDay is not used because the string
     * carries its year. Unparseable input falls back to the current month.
     */
    private long[] parseMonthRange(String monthStr) {
        java.text.DateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault());
        java.util.Calendar cal = java.util.Calendar.getInstance();
        try {
            java.util.Date date = sdf.parse(monthStr);
            cal.setTime(date);
        } catch (Exception e) {
            cal.setTimeInMillis(System.currentTimeMillis());
        }
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1); cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        long start = StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
        // Adding one month to the 1st and stepping back one day finds the last day for any month
        // length: from the 1st of a 30-day month this reaches the 1st of the next month, then the
        // 30th.
        cal.add(java.util.Calendar.MONTH, 1); cal.add(java.util.Calendar.DAY_OF_MONTH, -1);
        cal.set(Calendar.HOUR_OF_DAY, 23); cal.set(Calendar.MINUTE, 59);
        long end = StringHelpers.setCalendarFieldsMillis(cal, Calendar.SECOND, 59, Calendar.MILLISECOND, 999);
        return new long[]{start, end};
    }

    /**
     * Expects "MM/dd - MM/dd", and both ends take the year of the picked day (today while none is
     * picked), or the previous one for a day that would lie after it, and a week crossing the new
     * year moves its end on a year so the range stays in order. A string without " - " throws
     * inside the try. Both ends then fall back to now, which makes the range today.
     */
    private long[] parseWeekRange(String weekRange) {
        String[] arr = weekRange.split(" - ");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
        int year = cal.get(java.util.Calendar.YEAR);
        java.text.DateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault());
        java.util.Calendar startCal = java.util.Calendar.getInstance();
        java.util.Calendar endCal = java.util.Calendar.getInstance();
        try {
            startCal.setTime(sdf.parse(year + "/" + arr[0]));
            endCal.setTime(sdf.parse(year + "/" + arr[1]));
            // Each end is checked on its own, so one end can move back a year while the other
            // stays.
            if (startCal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) startCal.add(java.util.Calendar.YEAR, -1);
            if (endCal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) endCal.add(java.util.Calendar.YEAR, -1);
        } catch (Exception e) {
            startCal.setTimeInMillis(System.currentTimeMillis());
            endCal.setTimeInMillis(System.currentTimeMillis());
        }
        long[] week = TimeUtils.weekInOrder(startCal.getTimeInMillis(), endCal.getTimeInMillis());
        startCal.setTimeInMillis(week[0]);
        endCal.setTimeInMillis(week[1]);
        // Widens to whole days so readings late on the final day are still included.
        startCal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0); startCal.set(
                java.util.Calendar.SECOND, 0);
        startCal.set(java.util.Calendar.MILLISECOND, 0);
        endCal.set(java.util.Calendar.HOUR_OF_DAY, 23); endCal.set(Calendar.MINUTE, 59);
        endCal.set(java.util.Calendar.SECOND, 59);
        endCal.set(java.util.Calendar.MILLISECOND, 999);
        return new long[]{startCal.getTimeInMillis(), endCal.getTimeInMillis()};
    }

    /**
     * Called once from the constructor. Date and mode changes each get their own observer, both
     * given combined. combined is observed forever, so it stays active for the view model's whole
     * life without a lifecycle owner.
     */
    private void initWeightQuery() {
        MediatorLiveData<android.util.Pair<String, ChartMode>> combined = new MediatorLiveData<>();
        combined.addSource(date, new WeightLiveDataObserver(this, combined, 0));
        combined.addSource(chartMode, new WeightLiveDataObserver(this, combined, 1));
        combined.observeForever(new WeightViewModelObserver(this, 5));
    }

    /**
     * One-element array holding the last pair handled by handleDatePairChange; null means the next
     * pair is always queried.
     */
    final Pair<String, ChartMode>[] lastPair = new Pair[]{null};

    /**
     * Covers the span from six months before now up to the moment of the call, so records written
     * afterwards fall outside it until this is called again.
     */
    public void queryWeightsLastHalfYear() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        final long end = cal.getTimeInMillis();
        cal.add(java.util.Calendar.MONTH, -6);
        final long start = cal.getTimeInMillis();
        LiveData<List<BodyParamEntity>> source = bodyParamDao.getWeightsByRangeLive(start, end);
        // Detaching the previous range first keeps a single range source feeding
        // halfYearWeightsLive.
        if (rangeSource != null) halfYearWeightsLive.removeSource(rangeSource);
        rangeSource = source;
        // addSource throws IllegalArgumentException if the same source is re-added with a
        // different observer. Removing it first avoids that.
        halfYearWeightsLive.removeSource(source);
        halfYearWeightsLive.addSource(source, new WeightViewModelObserver(this, 1));
    }

    /**
     * Publishes into the same halfYearWeightsLive as queryWeightsLastHalfYear; only the range
     * requested last stays attached.
     */
    public void queryWeightsByRange(long start, long end) {
        LiveData<List<BodyParamEntity>> source = bodyParamDao.getWeightsByRangeLive(start, end);
        if (rangeSource != null) halfYearWeightsLive.removeSource(rangeSource);
        rangeSource = source;
        halfYearWeightsLive.removeSource(source);
        halfYearWeightsLive.addSource(source, new WeightViewModelObserver(this, 3));
    }

    /**
     * Uses getWeightsByDayLive, the same DAO method as queryDaily, while queryWeekly uses
     * getWeightsByRangeLive.
     */
    private void queryMonthly(String monthStr) {
        StringHelpers.logDebugConcat("monthStr: ", monthStr, "queryMonthly");
        long[] range = parseMonthRange(monthStr);
        LiveData<List<BodyParamEntity>> source = bodyParamDao.getWeightsByDayLive(range[0], range[1]);
        // Same swap as the other queries: detach the old source, remember the new one, then attach
        // it, so only the current month reaches monthlyState.
        if (monthlySource != null) monthlyState.removeSource(monthlySource);
        monthlySource = source;
        monthlyState.removeSource(source);
        monthlyState.addSource(source, new WeightViewModelObserver(this, 0));
    }

    private void queryWeekly(String weekRange) {
        StringHelpers.logDebugConcat("weekRange: ", weekRange, "queryWeekly");
        long[] range = parseWeekRange(weekRange);
        LiveData<List<BodyParamEntity>> source = bodyParamDao.getWeightsByRangeLive(range[0], range[1]);
        if (weeklySource != null) weeklyState.removeSource(weeklySource);
        weeklySource = source;
        weeklyState.removeSource(source);
        weeklyState.addSource(source, new WeightViewModelObserver(this, 6));
    }

    /**
     * Averages over the year ending at the time of the call; the DAO returns a LiveData of Float
     * that is attached to annualAverageWeightLive.
     */
    public void queryAnnualAverageWeight() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        long end = cal.getTimeInMillis();
        cal.add(java.util.Calendar.YEAR, -1);
        long start = cal.getTimeInMillis();
        LiveData<Float> avgLive = bodyParamDao.getAverageWeightByYear(start, end);
        annualAverageWeightLive.removeSource(avgLive);
        annualAverageWeightLive.addSource(avgLive, new WeightViewModelObserver(this, 4));
    }

    public void onChanged(Long value) {
    }

    @Override
    public void onChanged(Object value) {
        onChanged((Long) value);
    }

    /**
     * Any mode that is neither DAILY nor WEEKLY, null included, is queried as a month, so dateStr
     * must then be "yyyy-MM" or parsing falls back to the current month.
     */
    private void queryWeightsByMode(String dateStr, ChartMode mode) {
        Log.d("weight_viewModel", "processHealthAssessmentByMode: dateStr: " + dateStr + ", mode: " + mode);
        if (mode == ChartMode.DAILY) {
            queryDaily(dateStr);
        } else if (mode == ChartMode.WEEKLY) {
            queryWeekly(dateStr);
        } else {
            queryMonthly(dateStr);
        }
    }

    private void queryDaily(String dateStr) {
        StringHelpers.logDebugConcat("dateStr: ", dateStr, "queryDaily");
        long[] range = parseDayRange(dateStr);
        LiveData<List<BodyParamEntity>> source = bodyParamDao.getWeightsByDayLive(range[0], range[1]);
        if (dailySource != null) dailyState.removeSource(dailySource);
        dailySource = source;
        dailyState.removeSource(source);
        dailyState.addSource(source, new WeightViewModelObserver(this, 2));
    }

    /**
     * Registers a one-shot observer that removes itself after the first value, so the callback
     * runs once. observeForever must be called on the main thread.
     */
    public void hasMoreHistoryAsync(long currentStartTime, Consumer<Boolean> callback) {
        LiveData<Long> earliestLive = bodyParamDao.getEarliestWeightTimeLive();
        earliestLive.observeForever(new Observer<Long>() {
            @Override
            public void onChanged(Long earliestWeightTime) {
                // True only when a weight exists strictly older than currentStartTime: an earliest
                // time of 1000 with a start of 5000 gives true, equal times give false, and no
                // records (null) gives false.
                boolean hasMore = earliestWeightTime != null && currentStartTime > earliestWeightTime;
                callback.accept(hasMore);
                earliestLive.removeObserver(this);
            }
        });
    }

    @Override
    public void setChartMode(ChartMode mode) {
        Log.d("SleepViewModel", "设置模式: " + mode);
        // A mode tap shows the periods ending today again.
        setPickedDay(0);
        // If the reset cleared the date, the new mode is not queried until a date is set again;
        // otherwise the kept date is re-paired with this mode.
        _chartMode.setValue(mode);
    }

    /**
     * Called by the screen's pick handlers before they set the date. When the day changes, the same
     * "MM/dd" names another day, so the date and the last handled pair are forgotten and setting
     * the date again loads that day.
     */
    public void setPickedDay(long day) {
        if (day != pickedDay) {
            pickedDay = day;
            // Null dates are skipped when pairs are built, so this clears the date without
            // starting a query.
            _date.setValue(null);
            // Forgetting the last pair lets the same date and mode query again, now read against
            // the new picked day.
            lastPair[0] = null;
        }
    }

    @Override
    public void setDate(String date) {
        // Null and the current value are ignored, so repeated taps on one date do not re-query;
        // once setPickedDay has cleared the date, the same string is accepted again.
        if (date != null && !date.equals(_date.getValue())) {
            Log.d("SleepViewModel", "设置日期: " + date);
            _date.setValue(date);
        }
    }

    /**
     * hasData is false with a fresh empty list when the DAO returned null or nothing; otherwise
     * weights is the DAO list itself.
     */
    public static class WeightDailyDataState {
        public boolean hasData;
        public List<BodyParamEntity> weights = new ArrayList<>();
    }
    /**
     * Filled by postWeeklyWeights with exactly seven entries, one per weekday, where a day without
     * a record is null.
     */
    public static class WeightWeeklyDataState {
        public boolean hasData;
        public List<BodyParamEntity> weights = new ArrayList<>();
    }
    public static class WeightMonthlyDataState {
        public boolean hasData;
        public List<BodyParamEntity> weights = new ArrayList<>();
    }

    /**
     * Minimal immutable pair used for lastPair, separate from the android.util.Pair that combined
     * carries. It has no equals, so handleDatePairChange compares its fields.
     */
    public static class Pair<F, S> {
        public final F first;
        public final S second;
        public Pair(F first, S second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Publishes the list unwrapped; setValue must run on the main thread.
     */
    public static void postHalfYearWeights(WeightViewModel self, List<BodyParamEntity> weights) {
        self.halfYearWeightsLive.setValue(weights);
    }

    public static void postDailyWeights(WeightViewModel self, List<BodyParamEntity> list) {
        Log.d("queryDaily", "DB返回: " + (list == null ? "null" : list.size()));
        WeightDailyDataState state = new WeightDailyDataState();
        if (list == null || list.isEmpty()) {
            state.hasData = false;
            state.weights = new ArrayList<>();
        } else {
            state.hasData = true;
            state.weights = list;
        }
        self.dailyState.setValue(state);
    }

    public LiveData getChartMode() {
        return chartMode;
    }

    public LiveData getDailyState() {
        return dailyState;
    }

    public LiveData getWeeklyState() {
        return weeklyState;
    }

    public LiveData getMonthlyState() {
        return monthlyState;
    }

    public LiveData getHalfYearWeightsLive() {
        return halfYearWeightsLive;
    }

    public LiveData getAnnualAverageWeightLive() {
        return annualAverageWeightLive;
    }

    public static void postMonthlyWeights(WeightViewModel self, List<BodyParamEntity> list) {
        WeightMonthlyDataState state = new WeightMonthlyDataState();
        if (list == null || list.isEmpty()) {
            state.hasData = false;
            state.weights = new ArrayList<>();
        } else {
            state.hasData = true;
            state.weights = list;
        }
        self.monthlyState.setValue(state);
    }

    public static void postAnnualAverage(WeightViewModel self, Float value) {
        self.annualAverageWeightLive.setValue(value);
    }

    /**
     * Pairs a new date with the current mode; a null date emits nothing.
     */
    public static void emitChartModeWithDate(WeightViewModel self, MediatorLiveData combined, String dateValue) {
        if (dateValue != null) {
            combined.setValue(new android.util.Pair<>(dateValue, (ChartMode) self._chartMode.getValue()));
        }
    }

    /**
     * Pairs a new mode with the current date. While no date is set the change emits nothing, and
     * the mode is picked up when the next date arrives.
     */
    public static void handleChartModeChange(WeightViewModel self, MediatorLiveData combined, ChartMode modeValue) {
        String dateValue = (String) self._date.getValue();
        if (dateValue != null) {
            combined.setValue(new android.util.Pair<>(dateValue, modeValue));
        }
    }

    /**
     * Same target as postHalfYearWeights, so half-year and custom-range results overwrite each
     * other.
     */
    public static void postRangeWeights(WeightViewModel self, List<BodyParamEntity> list) {
        self.halfYearWeightsLive.setValue(list);
    }

    public static void postWeeklyWeights(WeightViewModel self, List<BodyParamEntity> list) {
        Log.d("queryWeekly", "raw list: " + list);
        WeightWeeklyDataState state = new WeightWeeklyDataState();
        // Latest entry per day of week, Sunday first
        BodyParamEntity[] weekWeights = new BodyParamEntity[7];
        if (list == null || list.isEmpty()) {
            state.hasData = false;
            state.weights = new ArrayList<>();
            self.weeklyState.setValue(state);
            return;
        }
        for (BodyParamEntity entity : list) {
            // Each record gets a Calendar in the default time zone, so the weekday follows local
            // time.
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(entity.getTime());
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one gives indexes 0
            // to 6.
            int idx = cal.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            // The later time wins and on equal times the first one seen stays: Tuesday records at
            // 100 and 200 leave index 2 holding the one at 200.
            if (weekWeights[idx] == null || entity.getTime() > weekWeights[idx].getTime()) {
                weekWeights[idx] = entity;
            }
        }
        List<BodyParamEntity> result = new ArrayList<>();
        // All seven slots are added, nulls included, so observers always get seven entries in
        // weekday order.
        for (int i = 0; i < 7; i++) result.add(weekWeights[i]);
        // Always true here, since empty input returned earlier.
        state.hasData = !list.isEmpty();
        state.weights = result;
        self.weeklyState.setValue(state);
    }

    /**
     * Null pairs are ignored. A query runs only when the date or mode differs from the last
     * handled pair, compared with Objects.equals so null fields are handled; the pair is stored
     * only after the query.
     */
    public static void handleDatePairChange(WeightViewModel self, android.util.Pair<String, ChartMode> pair) {
        if (pair == null) return;
        if ((self.lastPair[0] == null || !Objects.equals(pair.first, self.lastPair[0].first)) || !Objects.equals(pair.second, self.lastPair[0].second)) {
            Log.d("WeightViewModel", "日期和模式变化: " + pair.first + ", " + pair.second);
            self.queryWeightsByMode(pair.first, pair.second);
            self.lastPair[0] = new Pair<String, ChartMode>(pair.first, pair.second);
        }
    }

}
