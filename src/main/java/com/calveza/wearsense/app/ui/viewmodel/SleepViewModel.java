/*
 * Drives a sleep screen in daily, weekly and monthly modes from Room sleep, heart-rate and HRV
 * records and from the ring SDK's health assessment. The constructor feeds date and chartMode into
 * a MediatorLiveData of date-and-mode pairs; forwardDateToMode and onModeChanged build those
 * pairs, and onModePairChanged hands each one to processHealthAssessmentByMode, which loads the
 * period's records and asks for an assessment for each day in it. Each state object is posted when
 * its sleep records arrive, then mutated in place and posted again as heart-rate, HRV and score
 * results come in asynchronously. Daily states and scores are cached under their "MM/dd" string,
 * and that string is given a year relative to pickedDay, so the screen calls setPickedDay before
 * setDate, and a changed pickedDay empties both caches.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obdevex.be.algorithm.HealthScore;
import com.obdevex.be.algorithm.SleepScore;
import com.obdevex.ringsdk.bean.SleepRecord;
import com.obdevex.ringsdk.bean.SleepStage;
import com.obdevex.ringsdk.callback.HealthScoreCallback;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.SleepDataDao;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.dao.base.HrvData;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.ChartDataObserver2;
import com.calveza.wearsense.app.ui.view.SleepChartValueBean;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mutable LiveData stays private and is exposed through read-only LiveData fields and getters that
 * return the same objects, so only this class changes the mode, the date or the three result
 * streams.
 */
public class SleepViewModel extends AndroidViewModel implements ChartViewModel {
    /**
     * Starts at DAILY; it changes through setChartMode on the main thread and through
     * loadLatestSleepDate, which posts from a background thread.
     */
    private final MutableLiveData<ChartMode> _chartMode;
    public LiveData<ChartMode> chartMode;
    /**
     * Holds "MM/dd" in daily mode, "start - end" in weekly mode and "yyyy-MM" in monthly mode; the
     * pair pipeline passes it on unparsed, and each mode's loader parses it. It starts null, and
     * nothing loads until it is set.
     */
    private final MutableLiveData<String> _date;
    public LiveData<String> date;
    /**
     * A MediatorLiveData, so the Room source for the shown day can be swapped with addSource and
     * removeSource; it also receives direct postValue calls from the heart-rate, HRV and score
     * handlers.
     */
    private final MediatorLiveData<SleepDataState> sleepDataState;
    /**
     * The current month's Room source is attached here; the month's summary, vitals and scores are
     * posted into it in stages.
     */
    private final MediatorLiveData<SleepMonthlyDataState> sleepMonthlyDataState;
    /**
     * Same staging as the monthly stream, with the current week's Room source attached.
     */
    private final MediatorLiveData<SleepWeeklyDataState> sleepWeeklyDataState;
    private final AppDatabase db;
    private final SleepDataDao sleepDataDao;
    private final HealthDataDao healthDataDao;
    
    // Cache of daily sleep states keyed by date string
    private final Map<String, SleepDataState> stateCache = new HashMap<>();
    // The last sleep score of each date, so a state built after its score arrives still gets it.
    private final Map<String, SleepScore> scoreCache = new HashMap<>();
    /** Midnight of the last day of the period last picked in the calendar (the day itself, or the
     *  Saturday of a picked week), or 0 while the pager shows the periods ending today. "MM/dd" dates are
     *  read in the latest year that puts them on or before it. */
    private long pickedDay;
    /**
     * The heart-rate and HRV observers and LiveData of the day being shown are kept so that the
     * next load can detach them before it attaches new ones. Each observer holds its own day's
     * state object, so one left attached could still write into an older state.
     */
    private Observer<List<HeartRateData>> currentHeartRateObserver;
    private Observer<List<HrvData>> currentHrvObserver;
    private LiveData<List<DaySleepDataEntity>> currentDailySleepLiveData;
    private LiveData<List<HeartRateData>> currentHeartRateLiveData;
    private LiveData<List<HrvData>> currentHrvLiveData;
    /**
     * Kept only so that the next weekly or monthly load can remove the old source from its
     * mediator.
     */
    private LiveData<List<DaySleepDataEntity>> currentWeeklySleepLiveData;
    private LiveData<List<DaySleepDataEntity>> currentMonthlySleepLiveData;
    
    /**
     * Built in stages by processWeeklySleepData and onWeeklyEntitiesLoaded: durations first, then
     * heart-rate and HRV totals, then scores. The same instance is posted after each stage, so a
     * reader may see zeros in fields whose stage has not yet finished.
     */
    public static class SleepWeeklyDataState {
        /**
         * False on a new instance; processWeeklySleepData sets it from whether the entity list is
         * empty.
         */
        public boolean hasData;
        public List<DaySleepDataEntity> dailySleepSummaries; // 所选一周的睡眠数据
        public int avgSleepTime; // 平均睡眠时长
        /**
         * Keyed by "MM/dd" strings that onWeeklyScoresReady builds from each day key, and holding
         * only the days that returned a score.
         */
        public Map<String, Integer> dailySleepScores;
        public int avgSleepScore;
        /**
         * These four stay 0 when no samples were found: the aggregation replaces its MAX_VALUE and
         * MIN_VALUE sentinels and empty counts with 0.
         */
        public int Lowest_HeartRate;
        public int Average_HeartRate;
        public int Max_Hrv;
        public int Average_Hrv;
    
        public SleepWeeklyDataState() {
            this.dailySleepSummaries = new ArrayList<>();
            this.avgSleepTime = 0;
            this.dailySleepScores = new java.util.HashMap<>();
            this.avgSleepScore = 0;
            this.Lowest_HeartRate = 0;
            this.Average_HeartRate = 0;
            this.Max_Hrv = 0;
            this.Average_Hrv = 0;
        }
    
        /**
         * hasData is false on a new instance anyway; the assignment only makes the empty case
         * explicit.
         */
        public static SleepWeeklyDataState createEmptyState() {
            SleepWeeklyDataState state = new SleepWeeklyDataState();
            state.hasData = false;
            return state;
        }
    }

    /**
     * Filled in the same three stages as the weekly state, plus the month bounds and label that
     * processMonthlySleepData and onMonthlyEntitiesLoaded copy in.
     */
    public static class SleepMonthlyDataState {
        public boolean hasData;
        /**
         * The "yyyy-MM" string the month was requested with, kept as passed.
         */
        public String monthStr;
        /**
         * Unlike the weekly state, only records with sleep type 0 are kept here.
         */
        public List<DaySleepDataEntity> dailySleepSummaries; // 当月的主睡眠数据
        public int avgSleepTime; // 平均睡眠时长
        public Map<String, Integer> dailySleepScores;
        public int avgSleepScore;
        public int Lowest_HeartRate;
        public int Average_HeartRate;
        public int Max_Hrv;
        public int Average_Hrv;
        /**
         * monthStartTimestamp is midnight on the 1st and monthEndTimestamp is midnight at the
         * start of the month's last day, as computed in loadMonthlySleepData.
         */
        public long monthStartTimestamp;
        public long monthEndTimestamp;

        public SleepMonthlyDataState() {
            this.dailySleepSummaries = new ArrayList<>();
            this.avgSleepTime = 0;
            this.dailySleepScores = new java.util.HashMap<>();
            this.avgSleepScore = 0;
            this.Lowest_HeartRate = 0;
            this.Average_HeartRate = 0;
            this.Max_Hrv = 0;
            this.Average_Hrv = 0;
            this.monthStartTimestamp = 0;
            this.monthEndTimestamp = 0;
        }

        public static SleepMonthlyDataState createEmptyState() {
            SleepMonthlyDataState state = new SleepMonthlyDataState();
            state.hasData = false;
            return state;
        }
    }
    
    /**
     * One heart-rate sample for the daily chart: the sample's time from HeartRateData.getTime and
     * its value.
     */
    public static class HeartRatePoint {
        private int heartRate;
        private long timestamp;

        public HeartRatePoint(long timestamp, int heartRate) {
            this.timestamp = timestamp;
            this.heartRate = heartRate;
        }
        public int getHeartRate() { return heartRate; }
        public long getTimestamp() { return timestamp; }
    }

    /**
     * One HRV sample for the daily chart, built the same way from HrvData.
     */
    public static class HRVPoint {
        private int HRV;
        private long timestamp;

        public HRVPoint(long timestamp, int HRV) {
            this.timestamp = timestamp;
            this.HRV = HRV;
        }
        public int getHRV() { return HRV; }
        public long getTimestamp() { return timestamp; }
    }

    /**
     * One instance per day, cached in stateCache under its "MM/dd" string. After it is first
     * posted, the heart-rate and HRV observers and processSleepScore write more fields into this
     * same object and post it again.
     */
    public static class SleepDataState {
        public boolean hasData;
        /**
         * Split from the main sleep's total duration in minutes: 450 gives 7 hours and 30 minutes.
         */
        public int sleepHours;
        public int sleepMinutes;
        /**
         * Consecutive stage segments from parseChartData, each a length in minutes and a status
         * from 0 to 3.
         */
        public List<SleepChartValueBean> chartData;
        /**
         * Left null when the day has no naps; a list is created only when at least one record has
         * sleep type 1.
         */
        public List<SleepViewModel.NapData> napList;
        public int minHeartRate;
        public int avgHeartRate;
        public List<HeartRatePoint> heartRatePoints; // 心率数据点列表
        public String startTime;
        public String endTime;
        /**
         * The sum of the chart segment lengths in minutes. It is at least 1 in every state from
         * processSleepData or createEmptyState, so a day with no usable stages still has a nonzero
         * total.
         */
        public int totalTime; // 总时长（分钟）

        // HRV properties
        public int maxHRV;
        public int avgHRV;
        public List<HRVPoint> HRVPoints;

        // 分数
        public int totalSleepScore;
        public int deepSleepScore;
        public int remSleepScore;
        public int sleepBreathScore;
        public int restfulnessScore;
        /**
         * "GOOD", "NORMAL" or "ATTENTION" from getAssessmentLevel, and an empty string until a
         * score arrives.
         */
        public String restfulnessLevel;
        public String breathingLevel;

        /**
         * "--" is what the start and end times show until a main sleep record fills them in.
         */
        public SleepDataState() {
            this.chartData = new ArrayList<>();
            this.startTime = "--";
            this.endTime = "--";
            this.totalSleepScore = 0;
            this.deepSleepScore = 0;
            this.remSleepScore = 0;
            this.sleepBreathScore = 0;
            this.restfulnessScore = 0;
            this.restfulnessLevel = "";
            this.breathingLevel = "";
        }
        
        /**
         * Used both when a day has no records and when it has only naps. totalTime is set to 1,
         * the same floor that processSleepData applies.
         */
        public static SleepDataState createEmptyState() {
            SleepDataState state = new SleepDataState();
            state.hasData = false;
            state.chartData = new ArrayList<>();
            state.totalTime = 1;
            return state;
        }
    }
    
    /**
     * timeRange reads like "13:05-13:40" (formatTimeRange) and duration is whole minutes
     * (calculateDuration).
     */
    public static class NapData {
        private String timeRange;
        private int duration;

        public NapData(String timeRange, int duration) {
            this.timeRange = timeRange;
            this.duration = duration;
        }

        public String getTimeRange() { return timeRange; }
        public int getDuration() { return duration; }
    }
    
    public LiveData<ChartMode> getChartMode() {
        return chartMode;
    }
    
    public LiveData<String> getDate() {
        return date;
    }
    
    public LiveData<SleepDataState> getSleepDataState() {
        return sleepDataState;
    }

    public LiveData<SleepMonthlyDataState> getSleepMonthlyDataState() {
        return sleepMonthlyDataState;
    }

    public LiveData<SleepWeeklyDataState> getSleepWeeklyDataState() {
        return sleepWeeklyDataState;
    }
    
    /**
     * The LiveData fields must be assigned before initHealthAssessment runs, because it attaches
     * date and chartMode as sources of its mediator.
     */
    public SleepViewModel(Application application) {
        super(application);
        
        // Starting in DAILY means the first date set leads to a daily load.
        _chartMode = new MutableLiveData<>(ChartMode.DAILY);
        chartMode = _chartMode;

        _date = new MutableLiveData<>();
        date = _date;
        
        sleepDataState = new MediatorLiveData<>();
        sleepMonthlyDataState = new MediatorLiveData<>();
        sleepWeeklyDataState = new MediatorLiveData<>();
        
        db = AppDatabase.getInstance(application);
        sleepDataDao = db.sleepDataDao();
        healthDataDao = db.healthDataDao();
        initHealthAssessment();
    }
    
    /**
     * Passing a null or an unchanged value emits nothing, so setting the same day twice does not
     * reload it. setPickedDay clears the value so that the same string can take effect again.
     */
    @Override
    public void setDate(String date) {
        Log.d("SleepViewModel", "setDate called with: " + date);
        // Comparing against the current value keeps a repeated date from starting another load and
        // another round of assessment requests.
        if (date != null && !date.equals(_date.getValue())) {
            _date.setValue(date);
            Log.d("SleepViewModel", "Date updated to: " + date);
        } else {
            Log.d("SleepViewModel", "Date unchanged, skipping update");
        }
    }
    
    /**
     * Order matters: setPickedDay(0) can clear the date, and then the mode change finds a null
     * date in onModeChanged and emits nothing until the screen sets a date again.
     */
    @Override
    public void setChartMode(ChartMode mode) {
        // A mode tap shows the periods ending today again.
        setPickedDay(0);
        _chartMode.setValue(mode);
    }

    /**
     * Called by the screen's pick handlers before they set the date. When the day changes, the same
     * "MM/dd" names another day: the caches keyed by it are emptied and the date is forgotten, so
     * that setting it again loads that day.
     */
    public void setPickedDay(long day) {
        // Setting the same day again is a no-op, so the caches survive repeated picks of one day.
        if (day != pickedDay) {
            pickedDay = day;
            stateCache.clear();
            scoreCache.clear();
            // setValue needs the main thread. A null date is ignored by forwardDateToMode, so
            // clearing it starts no load; it only lets the next setDate with the same string pass
            // the equality check.
            _date.setValue(null);
        }
    }

    public long getPickedDay() {
        return pickedDay;
    }
    
    // Fetch latest sleep date from database
    public void loadLatestSleepDate() {
        new Thread(() -> {
            // Null when there are no sleep records; the else branch then falls back to today.
            Long latestDate = sleepDataDao.getLatestSleepDateSync();
            if (latestDate != null) {
                // "MM/dd" carries no year; getDayTimestamp later takes the latest year that puts it
                // on or before the picked day, or today while none is picked.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
                String formattedDate = sdf.format(new Date(latestDate));
                // Mode is posted before date, so once both are applied on the main thread the pair
                // reaches the loaders with DAILY.
                _chartMode.postValue(ChartMode.DAILY);
                _date.postValue(formattedDate);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
                String todayDate = sdf.format(new Date());
                _chartMode.postValue(ChartMode.DAILY);
                _date.postValue(todayDate);
            }
        }).start();
    }
    
    /**
     * Shows one day: a cached state is reposted at once; otherwise a Room query for that day's
     * midnight is attached to sleepDataState, and its results reach onSleepDataLoaded, which
     * builds, caches and posts the state.
     */
    private void loadSleepDataForDate(String dateStr) {
        // Remove previous observers for heart rate and HRV data
        if (currentHeartRateObserver != null && currentHeartRateLiveData != null) {
            currentHeartRateLiveData.removeObserver(currentHeartRateObserver);
        }
        if (currentHrvObserver != null && currentHrvLiveData != null) {
            currentHrvLiveData.removeObserver(currentHrvObserver);
        }
        
        // A cached date is reposted after detaching the previous daily source. The previous heart-rate and
        // HRV observers are dropped first so they cannot post an older day's state over this one.
        if (stateCache.containsKey(dateStr)) {
            if (currentDailySleepLiveData != null) {
                sleepDataState.removeSource(currentDailySleepLiveData);
            }
            SleepDataState state = stateCache.get(dateStr);
            sleepDataState.postValue(state);
            return;
        }
        
        // Midnight of the day, in the year that getDayTimestamp resolves from pickedDay or today.
        long timestamp = getDayTimestamp(dateStr);
        
        // Remove previous daily sleep data observer
        if (currentDailySleepLiveData != null) {
            // Removing the previous source keeps the last day's query from posting over the newly
            // selected day.
            sleepDataState.removeSource(currentDailySleepLiveData);
        }
        
        // Create new daily sleep data LiveData and observe
        currentDailySleepLiveData = sleepDataDao.getSleepDataByTimestamp(timestamp);
        // The date string goes to the observer along with this view model and selector 1, so the
        // loaded state can be cached under the date it was requested for.
        sleepDataState.addSource(currentDailySleepLiveData, new EmotionSleepObserver(this, dateStr, 1));
    }
    
    /**
     * dateRange is "start - end", with each side in "MM/dd".
     */
    private void loadWeeklySleepData(String dateRange) {
        Log.d("loadWeeklySleepData ", dateRange);
        String[] dates = dateRange.split(" - ");
        // Any string that does not split into exactly two parts around " - " posts an empty weekly
        // state and queries nothing.
        if (dates.length != 2) {
            SleepWeeklyDataState emptyState = SleepWeeklyDataState.createEmptyState();
            sleepWeeklyDataState.setValue(emptyState);
            return;
        }
        
        String startDateStr = dates[0];
        String endDateStr = dates[1];
        
        // A week across the new year: the start lies in last year, or the end in next year.
        long[] week = TimeUtils.weekInOrder(getDayTimestamp(startDateStr), getDayTimestamp(endDateStr));
        long startTimestamp = week[0];
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(week[1]);
        // Stretching the end to 23:59:59.999 of the last day includes records dated anywhere on
        // that day. A week ending on the 14th runs up to 23:59:59.999 on the 14th.
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);
        endCal.set(Calendar.MILLISECOND, 999);
        long endTimestamp = endCal.getTimeInMillis();
        
        Log.d("loadWeeklySleepData ", "startTimestamp: " + startTimestamp + ", endTimestamp: " + endTimestamp);
        LiveData<List<DaySleepDataEntity>> weeklyDataLiveData = sleepDataDao.getSleepDataByDateRange(startTimestamp, endTimestamp);
        Log.d("loadWeeklySleepData ", "weeklyDataLiveData: " + weeklyDataLiveData);

        // Only one weekly Room source is attached at a time, so an earlier week's query cannot
        // post into the stream.
        if (currentWeeklySleepLiveData != null) {
            sleepWeeklyDataState.removeSource(currentWeeklySleepLiveData);
        }
        currentWeeklySleepLiveData = weeklyDataLiveData;

        // The observer gets the raw start and end strings and selector 4; the strings are only
        // logged further down the chain.
        sleepWeeklyDataState.addSource(weeklyDataLiveData, new ViewModelListObserver(this, startDateStr, endDateStr, 4));
    }
    
    /**
     * Turns "yyyy-MM" into the month's first and last midnights, queries the month's records and
     * attaches the query to sleepMonthlyDataState.
     */
    private void loadMonthlySleepData(String monthStr) {
        Log.d("loadMonthlySleepData", "monthStr: " + monthStr);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Date date = null;
        // An unparseable string posts an empty monthly state with no month bounds and stops here.
        try {
            date = sdf.parse(monthStr);
        } catch (Exception e) {
            Log.e("SleepViewModel", "Invalid month format: " + monthStr, e);
            sleepMonthlyDataState.setValue(SleepMonthlyDataState.createEmptyState());
            return;
        }

        // 计算月份的起始时间和结束时间
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // For "2024-02" this gives midnight on February 1.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long monthStart = cal.getTimeInMillis();

        // Adding a month and stepping back one day finds the last day of any month: "2024-02" goes
        // to March 1 and then back to February 29 at 00:00.
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        long monthEnd = cal.getTimeInMillis();

        Log.d("loadMonthlySleepData", "Month Start: " + monthStart + ", Month End: " + monthEnd);

        // monthEnd is midnight of the last day, so the range ends at the start of that day.
        LiveData<List<DaySleepDataEntity>> monthlyDataLiveData = sleepDataDao.getSleepDataByDateRange(monthStart, monthEnd);
        if (currentMonthlySleepLiveData != null) {
            sleepMonthlyDataState.removeSource(currentMonthlySleepLiveData);
        }
        // The previous month's source was removed above, so only this month's results reach the
        // stream.
        currentMonthlySleepLiveData = monthlyDataLiveData;
        sleepMonthlyDataState.addSource(monthlyDataLiveData, new ChartDataObserver2(this, monthStart, monthEnd, monthStr));
    }

    /**
     * Each result is written into the cached state of the date currently selected; the caller
     * passes only results requested for that date. The score is kept for that date; the state is
     * updated now if it is already built, otherwise onSleepDataLoaded applies the score once it is.
     */
    private void processSleepScore(SleepScore sleepScore) {
        // The target is the date selected at call time, not the date the score was requested for,
        // so callers check that the two still match before calling.
        String currentDate = _date.getValue();
        if (currentDate != null) {
            // The score is stored even when no state exists yet, so that onSleepDataLoaded can
            // apply it once the state is built.
            scoreCache.put(currentDate, sleepScore);
        }
        if (currentDate != null && stateCache.containsKey(currentDate)) {
            SleepDataState state = stateCache.get(currentDate);
            state.totalSleepScore = sleepScore.getSleepScore();
            state.deepSleepScore = sleepScore.getDeepSleepScore();
            state.remSleepScore = sleepScore.getRemSleepScore();
            state.restfulnessScore = sleepScore.getRestfulnessScore();
            state.sleepBreathScore = sleepScore.getSleepBreathScore();
            // Levels are derived from the stored scores after they are set, so the levels always
            // match the numbers shown.
            state.restfulnessLevel=getAssessmentLevel(state.restfulnessScore);
            state.breathingLevel=getAssessmentLevel(state.sleepBreathScore);
            // Update cache and LiveData
            stateCache.put(currentDate, state);
            // Posts the same object again; postValue is used because the SDK callback thread is
            // not shown to be the main thread.
            sleepDataState.postValue(state);
        }

        Log.d("SleepScore", "Sleep score: " + sleepScore.getSleepScore());
        Log.d("SleepScore", "Sleep duration score: " + sleepScore.getSleepDurationScore());
        Log.d("SleepScore", "Sleep efficiency score: " + sleepScore.getSleepEfficiencyScore());
        Log.d("SleepScore", "Deep sleep score: " + sleepScore.getDeepSleepScore());
        Log.d("SleepScore", "REM sleep score: " + sleepScore.getRemSleepScore());
        Log.d("SleepScore", "Restfulness score: " + sleepScore.getRestfulnessScore());
        Log.d("SleepScore", "SleepBreath score: " + sleepScore.getSleepBreathScore());
    }

    /**
     * Thresholds on an int score: 85 and up gives "GOOD", 70 to 84 gives "NORMAL", and anything
     * lower, including 0, gives "ATTENTION". For example 84 gives "NORMAL" and 69 gives
     * "ATTENTION".
     */
    private String getAssessmentLevel(int score) {
        if (score >= 85) {
            return "GOOD";
        }
        if (score >= 70) {
            return "NORMAL";
        }
        return "ATTENTION";
    }

    /**
     * Returns a state with the average nightly main-sleep time and all records, and starts the
     * asynchronous score requests for that same object. The heart-rate and HRV stages are added by
     * onWeeklyEntitiesLoaded.
     */
    private SleepWeeklyDataState processWeeklySleepData(List<DaySleepDataEntity> dailySleepSummaries, String startDateStr, String endDateStr) {
        Log.d("processWeeklySleepData", "Processing weekly sleep data from " + startDateStr + " to " + endDateStr + " entities " + dailySleepSummaries);
        SleepWeeklyDataState state = new SleepWeeklyDataState();
        // An empty list returns a state with hasData false and requests no scores.
        boolean empty = dailySleepSummaries.isEmpty();
        state.hasData = !empty;
        if (empty) {
            return state;
        }

        // 按照 data 字段（天的时间戳）将同一天的主睡眠时长合并
        Map<Long, Integer> dailySleepDurationMap = new HashMap<>();
        // Main-sleep records sharing one day key are added together, so a split night counts as
        // one day. A day with 300 and 120 minutes gives 420; together with a day of 480 minutes
        // the average is 900 / 2 = 450.
        for (DaySleepDataEntity entity : dailySleepSummaries) {
            if (entity.getSleepType() == 0) {
                long day = entity.getData();
                if (dailySleepDurationMap.containsKey(day)) {
                    int existingDuration = dailySleepDurationMap.get(day);
                    dailySleepDurationMap.put(day, existingDuration + entity.getTotalDuration());
                } else {
                    dailySleepDurationMap.put(day, entity.getTotalDuration());
                }
            }
        }

        int totalSleepTime = 0;
        for (int duration : dailySleepDurationMap.values()) {
            totalSleepTime += duration;
        }
        int dayCount = dailySleepDurationMap.size();
        // Integer division drops the remainder. When every record is a nap there are no day keys
        // and the average is 0.
        state.avgSleepTime = dayCount > 0 ? totalSleepTime / dayCount : 0;
        Log.d("processWeeklySleepData", "totalSleep: " + totalSleepTime + ", dayCount: " + dayCount + ", avgSleepTime: " + state.avgSleepTime);

        // The list is stored as passed, naps included, unlike the monthly state.
        state.dailySleepSummaries = dailySleepSummaries;

        // 计算每天的睡眠评分
        getWeeklySleepScores(dailySleepSummaries, new SleepScoreResultCallback(this, state, 0));
        return state;
    }

    /**
     * Posts the empty case itself; otherwise it fills durations, then aggregates nightly heart
     * rate and HRV through one-shot observers, then requests per-day scores. All three stages
     * write into one SleepMonthlyDataState.
     */
    private void processMonthlySleepData(List<DaySleepDataEntity> entities, long monthStart, long monthEnd, String monthStr) {
        SleepMonthlyDataState state = new SleepMonthlyDataState();
        state.hasData = !entities.isEmpty();
        Log.d("processMonthlySleepData", "processMonthlySleepData triggered with entities: " + entities);

        // setValue requires the main thread; the empty state posted here carries no month bounds
        // or label.
        if (!state.hasData) {
            sleepMonthlyDataState.setValue(state);
            return;
        }

        state.monthStartTimestamp = monthStart;
        state.monthEndTimestamp = monthEnd;
        state.monthStr = monthStr;

        // ---- 1) 计算当月的总时长和平均睡眠时长 ----
        // 首先，按照 data 字段（天的时间戳）将同一天的主睡眠时段合并
        Map<Long, Integer> dailySleepDurationMap = new HashMap<>();

        // Same per-day merge as the weekly path: 300 and 120 minutes on one day count as a single
        // 420-minute day.
        for (DaySleepDataEntity entity : entities) {
            // 只处理主睡眠数据
            if (entity.getSleepType() == 0) {
                long day = entity.getData(); // 天的时间戳
                if (dailySleepDurationMap.containsKey(day)) {
                    // 如果已经有当天的主睡眠时长，累加新数据的睡眠时长
                    int existingDuration = dailySleepDurationMap.get(day);
                    dailySleepDurationMap.put(day, existingDuration + entity.getTotalDuration());
                } else {
                    // 第一次出现该天的主睡眠，存入新的总时长
                    dailySleepDurationMap.put(day, entity.getTotalDuration());
                }
            }
        }

        // 计算总睡眠时长及平均睡眠时长
        int totalSleepTime = 0;
        for (int duration : dailySleepDurationMap.values()) {
            totalSleepTime += duration;
        }
        int dayCount = dailySleepDurationMap.size();
        state.avgSleepTime = dayCount > 0 ? totalSleepTime / dayCount : 0;

        // 记录所有的主睡眠数据
        List<DaySleepDataEntity> dailySleepSummaries = new ArrayList<>();
        // Only records with sleep type 0 are kept for display.
        for (DaySleepDataEntity entity : entities) {
            if (entity.getSleepType() == 0) { // 只记录主睡眠
                dailySleepSummaries.add(entity);
            }
        }
        state.dailySleepSummaries = dailySleepSummaries;
        Log.d("processMonthlySleepData", "avgSleepTime: " + state.avgSleepTime);
        // ---- 2) 针对当月的主睡眠数据获取心率数据 ----
        
        // Initialize accumulators for heart rate data
        AtomicInteger monthlyMinHeartRate = new AtomicInteger(Integer.MAX_VALUE);
        AtomicInteger monthlyAvgHeartRateSum = new AtomicInteger(0);
        AtomicInteger monthlyTotalHeartRateDataPoints = new AtomicInteger(0);

        // Initialize accumulators for HRV data
        AtomicInteger monthlyMaxHrv = new AtomicInteger(Integer.MIN_VALUE);
        AtomicInteger monthlyAvgHrvSum = new AtomicInteger(0);
        AtomicInteger monthlyTotalHrvDataPoints = new AtomicInteger(0);

        // Counter to track completion of heart rate and HRV data processing
        AtomicInteger completedAsyncTasks = new AtomicInteger(0);
        // Total number of nights to process for main sleep
        AtomicInteger totalMainSleepNights = new AtomicInteger(0);

        for (DaySleepDataEntity entity : entities) {
            if (entity.getSleepType() == 0) { // 只处理主睡眠
                totalMainSleepNights.incrementAndGet();

                long sleepStartTime = entity.getStartTime();
                long sleepEndTime = entity.getEndTime();

                // Each query covers one night's start-to-end span, so samples outside any main
                // sleep are ignored.
                LiveData<List<HeartRateData>> nightlyHeartRateData = healthDataDao.getHRData(sleepStartTime, sleepEndTime);
                LiveData<List<HrvData>> nightlyHrvData = healthDataDao.getHRVData(sleepStartTime, sleepEndTime);

                // Observe heart rate data with an anonymous Observer instance
                Observer<List<HeartRateData>> observer = new Observer<List<HeartRateData>>() {
                    @Override
                    public void onChanged(List<HeartRateData> heartRateDataList) {
                        if (heartRateDataList != null && !heartRateDataList.isEmpty()) {
                            // Process the heart rate data
                            int minHR = Integer.MAX_VALUE;
                            int sumHR = 0;
                            for (HeartRateData hrData : heartRateDataList) {
                                minHR = Math.min(minHR, hrData.getHeartrate());
                                sumHR += hrData.getHeartrate();
                            }

                            // Update the accumulators
                            synchronized (state) {
                                monthlyMinHeartRate.set(Math.min(monthlyMinHeartRate.get(), minHR));
                                monthlyAvgHeartRateSum.addAndGet(sumHR / heartRateDataList.size());
                                monthlyTotalHeartRateDataPoints.incrementAndGet();
                            }
                        }

                        // Update the completed tasks count
                        int completed = completedAsyncTasks.incrementAndGet();

                        // If all data processing is completed, update the state
                        if (completed == totalMainSleepNights.get() * 2) { // *2 because we have two async tasks per night
                            // The sentinels mean no night had samples, and they are shown as 0.
                            state.Lowest_HeartRate = (monthlyMinHeartRate.get() == Integer.MAX_VALUE) ? 0 : monthlyMinHeartRate.get();
                            state.Average_HeartRate = (monthlyTotalHeartRateDataPoints.get() > 0) ? (monthlyAvgHeartRateSum.get() / monthlyTotalHeartRateDataPoints.get()) : 0;
                            state.Max_Hrv = (monthlyMaxHrv.get() == Integer.MIN_VALUE) ? 0 : monthlyMaxHrv.get();
                            state.Average_Hrv = (monthlyTotalHrvDataPoints.get() > 0) ? (monthlyAvgHrvSum.get() / monthlyTotalHrvDataPoints.get()) : 0;

                            sleepMonthlyDataState.postValue(state);
                        }

                        // Remove this observer
                        nightlyHeartRateData.removeObserver(this);
                    }
                };
                // observeForever is not tied to any lifecycle; the self-removal above is what ends
                // each subscription.
                nightlyHeartRateData.observeForever(observer);

                // Observe HRV data with another anonymous Observer instance
                nightlyHrvData.observeForever(new Observer<List<HrvData>>() {
                    @Override
                    public void onChanged(List<HrvData> hrvDataList) {
                        // The HRV side mirrors heart rate but tracks the maximum, starting from
                        // MIN_VALUE.
                        if (hrvDataList != null && !hrvDataList.isEmpty()) {
                            // Process HRV data
                            int maxHrv = Integer.MIN_VALUE;
                            int sumHrv = 0;
                            for (HrvData hrvData : hrvDataList) {
                                maxHrv = Math.max(maxHrv, hrvData.getHrv());
                                sumHrv += hrvData.getHrv();
                            }

                            // Update the accumulators
                            synchronized (state) {
                                monthlyMaxHrv.set(Math.max(monthlyMaxHrv.get(), maxHrv));
                                monthlyAvgHrvSum.addAndGet(sumHrv / hrvDataList.size());
                                monthlyTotalHrvDataPoints.incrementAndGet();
                            }
                        }

                        // Update the completed tasks count
                        int completed = completedAsyncTasks.incrementAndGet();

                        // If all data processing is completed, update the state
                        if (completed == totalMainSleepNights.get() * 2) {
                            state.Lowest_HeartRate = (monthlyMinHeartRate.get() == Integer.MAX_VALUE) ? 0 : monthlyMinHeartRate.get();
                            state.Average_HeartRate = (monthlyTotalHeartRateDataPoints.get() > 0) ? (monthlyAvgHeartRateSum.get() / monthlyTotalHeartRateDataPoints.get()) : 0;
                            state.Max_Hrv = (monthlyMaxHrv.get() == Integer.MIN_VALUE) ? 0 : monthlyMaxHrv.get();
                            state.Average_Hrv = (monthlyTotalHrvDataPoints.get() > 0) ? (monthlyAvgHrvSum.get() / monthlyTotalHrvDataPoints.get()) : 0;

                            sleepMonthlyDataState.postValue(state);
                        }

                        // Remove this observer
                        nightlyHrvData.removeObserver(this);
                    }
                });
            }
        }

        // If no main sleep data is available, post the default state
        if (totalMainSleepNights.get() == 0) {
            state.Lowest_HeartRate = 0;
            state.Average_HeartRate = 0;
            state.Max_Hrv = 0;
            state.Average_Hrv = 0;
            sleepMonthlyDataState.setValue(state);
        }

        // ---- 3) 计算当月每天的睡眠评分 ----
        getMonthlySleepScores(entities, new SleepScoreResultCallback(this, state, 1));
    }

    /**
     * Validates sleep data entities and categorizes them into main sleep and nap lists
     * @param sleepDataList The list of sleep data entities to process
     * @return A SleepDataState containing the processed sleep data
     */
    private SleepDataState processSleepData(List<DaySleepDataEntity> sleepDataList) {
        // Log the start of sleep data processing
        Log.d("SleepData:", "Processing sleep data for entities: " + sleepDataList);
        SleepDataState state = new SleepDataState();
        // Even with hasData set here, a list without a main sleep record returns a separate empty
        // state below.
        state.hasData = true;
        
        // Main sleep and nap data
        DaySleepDataEntity mainSleep = null;
        List<DaySleepDataEntity> naps = new ArrayList<>();
        
        // Categorize sleep data into main sleep and naps
        for (DaySleepDataEntity data : sleepDataList) {
            // If more than one record has sleep type 0, the last one in list order is used.
            // Records of any other type are ignored.
            if (data.getSleepType() == 0) { // Main sleep
                mainSleep = data;
            } else if (data.getSleepType() == 1) { // Nap
                naps.add(data);
                // Debug logging for nap data tracking
                Log.d("NapData:", String.valueOf(data));
            }
        }
        
        // If main sleep data is not found, return an empty state
        if (mainSleep == null) {
            // A day with only naps shows as having no data, and its naps are dropped.
            return SleepDataState.createEmptyState();
        }
        
        // Process nap data if available
        if (!naps.isEmpty()) {
            state.napList = new ArrayList<>();
            for (DaySleepDataEntity nap : naps) {
                String timeRange = formatTimeRange(nap.getStartTime(), nap.getEndTime());
                // Minutes are truncated: a nap of 34 minutes 50 seconds shows as 34.
                int duration = calculateDuration(nap.getStartTime(), nap.getEndTime());
                state.napList.add(new NapData(timeRange, duration));
            }
        }
        
        // Calculate sleep hours and minutes
        int totalMinutes = mainSleep.getTotalDuration();
        state.sleepHours = totalMinutes / 60;
        state.sleepMinutes = totalMinutes % 60;
        
        long startTime = mainSleep.getStartTime();
        long endTime = mainSleep.getEndTime();
        
        // Retrieve heart rate range from local database
        if (currentHeartRateObserver != null && currentHeartRateLiveData != null) {
            currentHeartRateLiveData.removeObserver(currentHeartRateObserver);
        }
        if (currentHrvObserver != null && currentHrvLiveData != null) {
            currentHrvLiveData.removeObserver(currentHrvObserver);
        }
        currentHeartRateLiveData = healthDataDao.getHeartRateDataBetween(startTime, endTime);
        currentHrvLiveData = healthDataDao.getHrvDataBetween(startTime, endTime);
        // Each observer receives this state object along with a selector (0 for heart rate, 1 for
        // HRV), so the samples it delivers can be written into the state that was just built.
        currentHeartRateObserver = new SleepDataObserver(this, state, 0);
        currentHeartRateLiveData.observeForever(currentHeartRateObserver);
        currentHrvObserver = new SleepDataObserver(this, state, 1);
        currentHrvLiveData.observeForever(currentHrvObserver);
        
        // Format sleep start and end times for display
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        state.startTime = sdf.format(new Date(startTime));
        state.endTime = sdf.format(new Date(endTime));
        
        // Add chart data for sleep and calculate total time
        state.chartData = parseChartData(mainSleep.getSleepDetails());
        int totalTime = 0;
        for (SleepChartValueBean val : state.chartData) {
            totalTime += val.getTimeLong();
        }
        // A day whose stages produce no segments still gets totalTime 1, so it is never 0.
        state.totalTime = totalTime > 0 ? totalTime : 1;
        
        return state;
    }
    
    /**
     * Turns a detail string of "SleepStage(time=..., mode=...)" entries into chart segments. Each
     * pair of neighbouring stages gives one segment whose length is the time gap and whose status
     * comes from the earlier stage's mode; the last stage only marks the end of the previous
     * segment.
     */
    private List<SleepChartValueBean> parseChartData(String sleepDetails) {
        List<SleepChartValueBean> chartData = new ArrayList<>();
        
        // Null, or text without "SleepStage", gives an empty list.
        if (sleepDetails != null && sleepDetails.contains("SleepStage")) {
            Pattern pattern = Pattern.compile("SleepStage\\(time=(\\d+), mode=(\\d+)\\)");
            Matcher matcher = pattern.matcher(sleepDetails);
            
            // Temporary list to hold all sleep stages
            List<SleepStage> stageList = new ArrayList<>();
            // Entries whose digits do not fit the numeric type throw NumberFormatException and are
            // skipped; the entries on either side become neighbours.
            while (matcher.find()) {
                try {
                    long time = Long.parseLong(matcher.group(1));
                    int mode = Integer.parseInt(matcher.group(2));
                    stageList.add(new SleepStage(time, mode));
                } catch (Exception e) {
                    // Skip invalid entries
                }
            }

            // Iterate through the stages, skipping the last to avoid IndexOutOfBounds
            for (int i = 0; i < stageList.size() - 1; i++) {
                SleepStage current = stageList.get(i);
                SleepStage next = stageList.get(i + 1);

                // Calculate the time difference in minutes
                int diffInMinutes = (int) (((next.getTime() - current.getTime()) / (1000 * 60)));

                // Skip if the time difference is invalid
                if (diffInMinutes <= 0) continue;

                SleepChartValueBean value = new SleepChartValueBean();
                value.setTimeLong(diffInMinutes);

                int statusValue;
                // Mode 1 maps to status 2, mode 2 to 3, mode 5 to 1 and mode 3 to 0. Stages at 0,
                // 30 and 45 minutes with modes 1, 2 and 3 give segments of 30 minutes at status 2
                // and 15 minutes at status 3.
                switch (current.getMode()) {
                    case 1: statusValue = 2;
                        break;
                    case 2: statusValue = 3;
                        break;
                    case 5: statusValue = 1;
                        break;
                    case 3: statusValue = 0;
                        break;
                    // A stage with any other mode adds no segment, so its minutes are left out of
                    // totalTime as well.
                    default: continue; // Skip unknown modes
                }
                value.setStatus(statusValue);
                chartData.add(value);
            }
        }
        return chartData;
    }


    // Parse sleep stages from sleepDetails string
    private static List<SleepStage> parseSleepStages(String sleepDetails) {
        List<SleepStage> sleepStages = new ArrayList<>();

        if (sleepDetails == null || sleepDetails.isEmpty()) {
            return sleepStages;
        }

        // Check if the string contains SleepStage pattern
        if (sleepDetails.contains("SleepStage")) {
            // Regular expression to extract timestamp and mode values
            Pattern pattern = Pattern.compile("SleepStage\\(time=(\\d+), mode=(\\d+)\\)");
            Matcher matcher = pattern.matcher(sleepDetails);

            while (matcher.find()) {
                try {
                    long time = Long.parseLong(matcher.group(1));
                    int mode = Integer.parseInt(matcher.group(2));

                    SleepStage stage = new SleepStage(time, mode);

                    sleepStages.add(stage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return sleepStages;
    }
    
    /**
     * Truncates toward zero: 90 seconds gives 1 minute, and an end before the start gives a
     * negative value.
     */
    private int calculateDuration(long startTime, long endTime) {
        // Calculate duration in minutes
        return (int)((endTime - startTime) / (1000 * 60));
    }
    
    /**
     * Both ends use the default locale's "HH:mm", for example "13:05-13:40".
     */
    private String formatTimeRange(long startTime, long endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(new Date(startTime)) + "-" + sdf.format(new Date(endTime));
    }
    
    // Get timestamp for midnight of a day
    private long getDayTimestamp(String date) {
        // Only a five-character "MM/dd" string sets the month and day; null or any other length
        // gives the midnight of the picked day, or of today while none is picked. "03/07" gives
        // month index 2, day 7 at 00:00 local time in the year of that day, or of the year before
        // when 03/07 would lie after it. A five-character string without "/" or with non-digits
        // throws.
        Calendar calendar = Calendar.getInstance();
        // The picked day anchors the year, so that "MM/dd" strings from a picked period resolve
        // near that period and not near today.
        if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);
        
        // Parse date in format MM/dd
        if (date != null && date.length() == 5) {
            String[] parts = date.split("/");
            int month = Integer.parseInt(parts[0]) - 1; // Calendar months are 0-based
            int day = Integer.parseInt(parts[1]);
            
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        
        // Set time to midnight
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // If the resolved day is after the anchor it must belong to the year before. With January
        // 3 picked, "12/30" first lands on December 30 of the same year, which is later, so one
        // year is subtracted.
        if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);
        
        return calendar.getTimeInMillis();
    }

    /**
     * Copies the entity's durations and counts into an SDK SleepRecord, dated with the timestamp
     * passed in rather than the entity's own day value. Unlike the records built in the score
     * loops, it sets no measure type or sleep id.
     */
    static SleepRecord convertToSleepRecord(DaySleepDataEntity entity, long dayTimestamp) {
        SleepRecord record = new SleepRecord();
        record.setDate(dayTimestamp);
        record.setSleepType(entity.getSleepType());
        record.setStartTime(entity.getStartTime());
        record.setEndTime(entity.getEndTime());
        record.setDeepDuration(entity.getDeepSleepDuration());
        record.setLightDuration(entity.getLightSleepDuration());
        record.setRemDuration(entity.getRemSleepDuration());
        record.setAwakeDuration(entity.getAwakeDuration());
        record.setTotalDuration(entity.getTotalDuration());
        record.setAwakeTimes(entity.getAwakeTimes());

        // 解析睡眠阶段
        List<SleepStage> sleepStagesList = parseSleepStages(entity.getSleepDetails());
        record.setSleepDetails(sleepStagesList);

        return record;
    }

    /**
     * Reads the day's records once and, when there are any, sends all of them, naps included, to
     * the SDK assessment with empty HRV, sport and health lists. A score is applied to the daily
     * view only if this day is still the selected one.
     */
    private void getHealthAssessmentForTimestamp(long timestamp) {
        Log.d("SleepActivity", "getHealthAssessmentForTimestamp: " + timestamp);
        List<SleepRecord> sleepRecordsRing = new ArrayList<>();
        List hrvDetailData = new ArrayList<>();
        List sportData = new ArrayList<>();
        List healthDataList = new ArrayList<>();

        // 获取指定日期的睡眠数据
        LiveData<List<DaySleepDataEntity>> sleepLiveData = sleepDataDao.getSleepDataByTimestamp(timestamp);
        // The observer removes itself only after a non-empty delivery; on an empty list it stays
        // attached and acts on a later non-empty one.
        sleepLiveData.observeForever(new Observer<List<DaySleepDataEntity>>() {
            @Override
            public void onChanged(List<DaySleepDataEntity> entities) {
                if (entities != null && !entities.isEmpty()) {
                    for (DaySleepDataEntity entity : entities) {
                        SleepRecord record = convertToSleepRecord(entity, timestamp);
                        sleepRecordsRing.add(record);
                    }

                    Log.d("SleepActivity", "getHealthAssessmentForTimestamp: sleepData: " + sleepRecordsRing);
                    // 使用具体的时间戳调用健康评估
                    DeviceConnectHelper.getHealthAssessment(timestamp, sleepRecordsRing, hrvDetailData, sportData, healthDataList, new HealthScoreCallback() {
                        @Override
                        public void healthScore(HealthScore healthScore) {
                            // 处理健康评估结果
                            if (timestamp == getDayTimestamp(_date.getValue())) {
                                processSleepScore(healthScore.getSleepScore());
                            }
                            Log.d("HealthScore", "healthScore: " + healthScore);
                        }
                    });
                    sleepLiveData.removeObserver(this);
                }
            }
        });
    }
    
    // Combines date and chart mode, and loads data whenever either changes
    private void initHealthAssessment() {
        // Set up observers
        MediatorLiveData<Pair<String,ChartMode>> combiedDataLiveData = new MediatorLiveData<>();
        // The two sources get different selectors (1 for the date, 0 for the mode), so a change in
        // either can produce a new pair with the current value of the other.
        combiedDataLiveData.addSource(date, new SleepChartObserver(this, combiedDataLiveData, 1));
        combiedDataLiveData.addSource(chartMode, new SleepChartObserver(this, combiedDataLiveData, 0));
        
        // The view model observes its own mediator forever, since no lifecycle owner is available
        // here; without an active observer the mediator would not receive its sources' changes.
        combiedDataLiveData.observeForever(new ViewModelValueObserver(this, 1));
    }
    /**
     * Each mode starts its loader and gathers the day timestamps to assess, and then one
     * assessment request goes out per timestamp.
     */
    private void processHealthAssessmentByMode(String dateStr, ChartMode mode) {
        ArrayList<Long> timestamps = new ArrayList<>();

        Log.d("SleepActivity", "processHealthAssessmentByMode: dateStr: " + dateStr + ", mode: " + mode);
        
        switch (mode) {
            case DAILY:
                // Daily mode asks for one assessment for the chosen day's midnight.
                long daily = getDayTimestamp(dateStr);
                timestamps.add(daily);
                // 加载单日数据到 sleepDataState
                loadSleepDataForDate(dateStr);
                break;

            case WEEKLY:
                // dateStr 应该是 "startDate - endDate" 格式，解析起始和结束日期
                String[] weekdates = dateStr.split(" - ");
                // The week's days are built in fixed steps of 86,400,000 ms from the first day's
                // midnight. A malformed range gives no timestamps, but loadWeeklySleepData still
                // runs and posts an empty state.
                if (weekdates.length == 2) {
                    long start = getDayTimestamp(weekdates[0]);

                    for (int i = 0; i < 7; i++) {
                        timestamps.add(start + i * 24 * 60 * 60 * 1000L);
                    }
                }
                // 加载一周数据到 sleepWeeklyDataState
                loadWeeklySleepData(dateStr);
                break;

            case MONTHLY:
                // 计算当月的所有天的时间戳
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                try {
                    Date date = sdf.parse(dateStr);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    // getActualMaximum gives the real month length: 29 for February in a leap year
                    // and 30 for April.
                    int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    long start = cal.getTimeInMillis();

                    for (int i = 0; i < daysInMonth; i++) {
                        timestamps.add(start + i * 24 * 60 * 60 * 1000L);
                    }
                    // 加载月度数据到 sleepMonthlyDataState
                    loadMonthlySleepData(dateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // 遍历时间戳列表，逐天获取健康评估
        for (long timestamp : timestamps) {
            getHealthAssessmentForTimestamp(timestamp);
        }
    }

    /**
     * Sends one SDK request per main-sleep day and calls back once with a map from each day key to
     * its score after every request has answered.
     */
    private void getMonthlySleepScores(List<DaySleepDataEntity> entities, WeeklySleepScoreCallback callback) {
        // 1. 构建一个 Map<Long, DaySleepDataEntity> 仅包含主睡眠
        //    Key 为 DaySleepDataEntity 里的 data 字段，意味着每天的那条主睡眠记录
        Map<Long, DaySleepDataEntity> dayMainSleepMap = new HashMap<>();
        // When one day has several main-sleep records, the last one in list order replaces the
        // others, so each day sends one record.
        for(DaySleepDataEntity entity : entities) {
            if(entity.getSleepType() == 0) { // 仅主睡眠
                dayMainSleepMap.put(entity.getData(), entity);
            }
        }

        // 每天的睡眠评分，写入时加锁
        final HashMap<Long, Integer> monthlySleepScoreMap = new HashMap<>();

        // Without any main sleep the callback fires right away with an empty map, so the score
        // stage still completes.
        if (dayMainSleepMap.isEmpty()) {
            callback.onResult(monthlySleepScoreMap);  // 无数据则返回空
            return;
        }

        // 原子计数，用来判断是否全部完成
        AtomicInteger completedCount = new AtomicInteger(0);
        final int totalDays = dayMainSleepMap.size();

        // 2. 遍历每一天的主睡眠，并向 DeviceConnectHelper 请求获取对应评分
        for (Map.Entry<Long, DaySleepDataEntity> entry : dayMainSleepMap.entrySet()) {
            long day = entry.getKey();
            DaySleepDataEntity sleepEntity = entry.getValue();
            
            // 把 DaySleepDataEntity 转成 SleepRecord
            ArrayList<SleepRecord> recordsList = new ArrayList<>();
            
            SleepRecord sleepRecord = new SleepRecord();
            sleepRecord.setDate(sleepEntity.getData());
            sleepRecord.setSleepType(sleepEntity.getSleepType());
            sleepRecord.setMeasureType(sleepEntity.getMeasureType());
            sleepRecord.setSleepId(sleepEntity.getSleepId());
            sleepRecord.setStartTime(sleepEntity.getStartTime());
            sleepRecord.setEndTime(sleepEntity.getEndTime());
            sleepRecord.setDeepDuration(sleepEntity.getDeepSleepDuration());
            sleepRecord.setLightDuration(sleepEntity.getLightSleepDuration());
            sleepRecord.setRemDuration(sleepEntity.getRemSleepDuration());
            sleepRecord.setAwakeDuration(sleepEntity.getAwakeDuration());
            sleepRecord.setAwakeTimes(sleepEntity.getAwakeTimes());
            sleepRecord.setTotalDuration(sleepEntity.getTotalDuration());
            
            // 解析 sleepDetails 字段中的时间节点信息
            List<SleepStage> stages = new ArrayList<>();
            String sleepDetailsStr = sleepEntity.getSleepDetails();
            Pattern pattern = Pattern.compile("SleepStage\\(time=(\\d+), mode=(\\d+)\\)");
            // The details string must not be null here: Pattern.matcher throws
            // NullPointerException on null input.
            Matcher matcher = pattern.matcher(sleepDetailsStr);
            while (matcher.find()) {
                // There is no try here: a digit run too long for its type throws
                // NumberFormatException and ends the whole loop.
                long time = Long.parseLong(matcher.group(1));
                int  mode = Integer.parseInt(matcher.group(2));
                stages.add(new SleepStage(time, mode));
            }
            sleepRecord.setSleepDetails(stages);
            recordsList.add(sleepRecord);
            
            // 3. 异步调用 DeviceConnectHelper.getHealthAssessment
            DeviceConnectHelper.getHealthAssessment(
                    day,
                    recordsList,
                    new ArrayList<>(),
                    new ArrayList<>(),
                    new ArrayList<>(),
                    new SleepHealthScoreCallback(monthlySleepScoreMap, day, completedCount, totalDays, callback, 1)
            );
        }
    }


    /**
     * Same procedure as getMonthlySleepScores, for the week's records, with selector 0 on each
     * result callback.
     */
    private void getWeeklySleepScores(List<DaySleepDataEntity> entities, WeeklySleepScoreCallback callback) {
        // 1. 构建一个 Map<Long, DaySleepDataEntity> 仅包含主睡眠
        //    Key 为 DaySleepDataEntity 里的 data 字段，意味着每天的那条主睡眠记录
        Map<Long, DaySleepDataEntity> dayMainSleepMap = new HashMap<>();
        for(DaySleepDataEntity entity : entities) {
            if(entity.getSleepType() == 0) { // 仅主睡眠
                dayMainSleepMap.put(entity.getData(), entity);
            }
        }

        // 每天的睡眠评分，写入时加锁
        final HashMap<Long, Integer> weeklySleepScoreMap = new HashMap<>();

        if (dayMainSleepMap.isEmpty()) {
            callback.onResult(weeklySleepScoreMap);  // 无数据则返回空
            return;
        }

        // 原子计数，用来判断是否全部完成
        AtomicInteger completedCount = new AtomicInteger(0);
        final int totalDays = dayMainSleepMap.size();

        // 2. 遍历每一天的主睡眠，并向 DeviceConnectHelper 请求获取对应评分
        for (Map.Entry<Long, DaySleepDataEntity> entry : dayMainSleepMap.entrySet()) {
            long day = entry.getKey();
            DaySleepDataEntity sleepEntity = entry.getValue();
            
            // 把 DaySleepDataEntity 转成 SleepRecord
            ArrayList<SleepRecord> recordsList = new ArrayList<>();
            
            SleepRecord sleepRecord = new SleepRecord();
            sleepRecord.setDate(sleepEntity.getData());
            sleepRecord.setSleepType(sleepEntity.getSleepType());
            sleepRecord.setMeasureType(sleepEntity.getMeasureType());
            sleepRecord.setSleepId(sleepEntity.getSleepId());
            sleepRecord.setStartTime(sleepEntity.getStartTime());
            sleepRecord.setEndTime(sleepEntity.getEndTime());
            sleepRecord.setDeepDuration(sleepEntity.getDeepSleepDuration());
            sleepRecord.setLightDuration(sleepEntity.getLightSleepDuration());
            sleepRecord.setRemDuration(sleepEntity.getRemSleepDuration());
            sleepRecord.setAwakeDuration(sleepEntity.getAwakeDuration());
            sleepRecord.setAwakeTimes(sleepEntity.getAwakeTimes());
            sleepRecord.setTotalDuration(sleepEntity.getTotalDuration());
            
            // 解析 sleepDetails 字段中的时间节点信息
            List<SleepStage> stages = new ArrayList<>();
            String sleepDetailsStr = sleepEntity.getSleepDetails();
            Pattern pattern = Pattern.compile("SleepStage\\(time=(\\d+), mode=(\\d+)\\)");
            Matcher matcher = pattern.matcher(sleepDetailsStr);
            while (matcher.find()) {
                long time = Long.parseLong(matcher.group(1));
                int  mode = Integer.parseInt(matcher.group(2));
                stages.add(new SleepStage(time, mode));
            }
            sleepRecord.setSleepDetails(stages);
            recordsList.add(sleepRecord);
            
            // 3. 异步调用 DeviceConnectHelper.getHealthAssessment
            DeviceConnectHelper.getHealthAssessment(
                    day,
                    recordsList,
                    new ArrayList<>(),
                    new ArrayList<>(),
                    new ArrayList<>(),
                    new SleepHealthScoreCallback(weeklySleepScoreMap, day, completedCount, totalDays, callback, 0)
            );
        }
    }


    /**
     * Builds the daily state from the loaded records, or an empty one when there are none, then
     * caches it and posts it.
     */
    static void onSleepDataLoaded(SleepViewModel vm, String dateStr, List<DaySleepDataEntity> entities) {
        SleepDataState state;
        if (entities != null && !entities.isEmpty()) {
            state = vm.processSleepData(entities);
        } else {
            state = SleepDataState.createEmptyState();
        }
        // The state is cached before the score check, because processSleepScore writes only into a
        // state already in stateCache. An empty result is cached too, so the day is not queried
        // again until setPickedDay clears the caches.
        vm.stateCache.put(dateStr, state);
        vm.sleepDataState.postValue(state);
        SleepScore score = vm.scoreCache.get(dateStr);
        // A score that arrived before the records is applied only while this date is still
        // selected, since processSleepScore writes into the state of the current date.
        if (score != null && dateStr.equals(vm._date.getValue())) {
            vm.processSleepScore(score);
        }
    }

    /**
     * Stage one runs synchronously in processWeeklySleepData, which also starts the score
     * requests; stage two aggregates heart rate and HRV night by night through one-shot observers,
     * exactly as the monthly path does.
     */
    static void onWeeklyEntitiesLoaded(SleepViewModel vm, String startDateStr, String endDateStr, List<DaySleepDataEntity> entities) {
        if (entities != null && !entities.isEmpty()) {
            SleepWeeklyDataState state = vm.processWeeklySleepData(entities, startDateStr, endDateStr);

            // Initialize accumulators for heart rate data
            AtomicInteger weeklyMinHeartRate = new AtomicInteger(Integer.MAX_VALUE);
            AtomicInteger weeklyAvgHeartRateSum = new AtomicInteger(0);
            AtomicInteger weeklyTotalHeartRateDataPoints = new AtomicInteger(0);

            // Initialize accumulators for HRV data
            AtomicInteger weeklyMaxHrv = new AtomicInteger(Integer.MIN_VALUE);
            AtomicInteger weeklyAvgHrvSum = new AtomicInteger(0);
            AtomicInteger weeklyTotalHrvDataPoints = new AtomicInteger(0);

            // Counter to track completion of heart rate and HRV data processing
            AtomicInteger completedAsyncTasks = new AtomicInteger(0);
            // Total number of nights to process for main sleep
            AtomicInteger totalMainSleepNights = new AtomicInteger(0);

            // Each main-sleep night registers two observers, and the week's state is posted when
            // the count reaches twice the number of nights. With 5 nights it posts on the 10th
            // delivery.
            for (DaySleepDataEntity entity : entities) {
                if (entity.getSleepType() == 0) { // 只处理主睡眠
                    totalMainSleepNights.incrementAndGet();

                    long sleepStartTime = entity.getStartTime();
                    long sleepEndTime = entity.getEndTime();

                    LiveData<List<HeartRateData>> nightlyHeartRateData = vm.healthDataDao.getHRData(sleepStartTime, sleepEndTime);
                    LiveData<List<HrvData>> nightlyHrvData = vm.healthDataDao.getHRVData(sleepStartTime, sleepEndTime);

                    nightlyHeartRateData.observeForever(new Observer<List<HeartRateData>>() {
                        @Override
                        public void onChanged(List<HeartRateData> heartRateDataList) {
                            // Each night adds its minimum and its truncated mean, so the week's
                            // average is a mean of nightly means.
                            if (heartRateDataList != null && !heartRateDataList.isEmpty()) {
                                int minHR = Integer.MAX_VALUE;
                                int sumHR = 0;
                                for (HeartRateData hrData : heartRateDataList) {
                                    minHR = Math.min(minHR, hrData.getHeartrate());
                                    sumHR += hrData.getHeartrate();
                                }

                                synchronized (state) {
                                    weeklyMinHeartRate.set(Math.min(weeklyMinHeartRate.get(), minHR));
                                    weeklyAvgHeartRateSum.addAndGet(sumHR / heartRateDataList.size());
                                    weeklyTotalHeartRateDataPoints.incrementAndGet();
                                }
                            }

                            int completed = completedAsyncTasks.incrementAndGet();

                            // *2 because we have two async tasks per night
                            if (completed == totalMainSleepNights.get() * 2) {
                                state.Lowest_HeartRate = (weeklyMinHeartRate.get() == Integer.MAX_VALUE) ? 0 : weeklyMinHeartRate.get();
                                state.Average_HeartRate = (weeklyTotalHeartRateDataPoints.get() > 0) ? (weeklyAvgHeartRateSum.get() / weeklyTotalHeartRateDataPoints.get()) : 0;
                                state.Max_Hrv = (weeklyMaxHrv.get() == Integer.MIN_VALUE) ? 0 : weeklyMaxHrv.get();
                                state.Average_Hrv = (weeklyTotalHrvDataPoints.get() > 0) ? (weeklyAvgHrvSum.get() / weeklyTotalHrvDataPoints.get()) : 0;

                                vm.sleepWeeklyDataState.postValue(state);
                            }

                            // Removing itself after the first delivery keeps each night from being
                            // counted twice in completedAsyncTasks.
                            nightlyHeartRateData.removeObserver(this);
                        }
                    });

                    nightlyHrvData.observeForever(new Observer<List<HrvData>>() {
                        @Override
                        public void onChanged(List<HrvData> hrvDataList) {
                            if (hrvDataList != null && !hrvDataList.isEmpty()) {
                                int maxHrv = Integer.MIN_VALUE;
                                int sumHrv = 0;
                                for (HrvData hrvData : hrvDataList) {
                                    maxHrv = Math.max(maxHrv, hrvData.getHrv());
                                    sumHrv += hrvData.getHrv();
                                }

                                synchronized (state) {
                                    weeklyMaxHrv.set(Math.max(weeklyMaxHrv.get(), maxHrv));
                                    weeklyAvgHrvSum.addAndGet(sumHrv / hrvDataList.size());
                                    weeklyTotalHrvDataPoints.incrementAndGet();
                                }
                            }

                            int completed = completedAsyncTasks.incrementAndGet();

                            if (completed == totalMainSleepNights.get() * 2) {
                                state.Lowest_HeartRate = (weeklyMinHeartRate.get() == Integer.MAX_VALUE) ? 0 : weeklyMinHeartRate.get();
                                state.Average_HeartRate = (weeklyTotalHeartRateDataPoints.get() > 0) ? (weeklyAvgHeartRateSum.get() / weeklyTotalHeartRateDataPoints.get()) : 0;
                                state.Max_Hrv = (weeklyMaxHrv.get() == Integer.MIN_VALUE) ? 0 : weeklyMaxHrv.get();
                                state.Average_Hrv = (weeklyTotalHrvDataPoints.get() > 0) ? (weeklyAvgHrvSum.get() / weeklyTotalHrvDataPoints.get()) : 0;

                                vm.sleepWeeklyDataState.postValue(state);
                            }

                            nightlyHrvData.removeObserver(this);
                        }
                    });
                }
            }

            // If no main sleep data is available, post the default state
            if (totalMainSleepNights.get() == 0) {
                state.Lowest_HeartRate = 0;
                state.Average_HeartRate = 0;
                state.Max_Hrv = 0;
                state.Average_Hrv = 0;
                vm.sleepWeeklyDataState.setValue(state);
            }
        } else {
            // A null or empty list replaces the previous week's state with an empty one.
            SleepWeeklyDataState emptyState = SleepWeeklyDataState.createEmptyState();
            vm.sleepWeeklyDataState.setValue(emptyState);
        }
    }

    /**
     * Public, unlike its weekly and daily counterparts, so it is reachable from outside the
     * package.
     */
    public static void onMonthlyEntitiesLoaded(SleepViewModel vm, long monthStart, long monthEnd, String monthStr, List<DaySleepDataEntity> entities) {
        if (entities != null && !entities.isEmpty()) {
            Log.d("loadMonthlySleepData", "Entities size: " + entities.size());
            vm.processMonthlySleepData(entities, monthStart, monthEnd, monthStr);
        } else {
            Log.d("loadMonthlySleepData", "No data found for month: " + monthStr);
            // The empty state still carries the month label and bounds, unlike the empty state
            // that processMonthlySleepData posts.
            SleepMonthlyDataState emptyState = SleepMonthlyDataState.createEmptyState();
            emptyState.monthStr = monthStr;
            emptyState.monthStartTimestamp = monthStart;
            emptyState.monthEndTimestamp = monthEnd;
            vm.sleepMonthlyDataState.setValue(emptyState);
        }
    }

    /**
     * Turns each day key into "MM/dd" in the default time zone and averages the scores with
     * integer division: 80, 85 and 90 give 85, while 80 and 85 give 82. An empty map gives an
     * average of 0.
     */
    static void onWeeklyScoresReady(SleepViewModel vm, SleepWeeklyDataState state, Map<Long, Integer> weeklySleepScoresMap) {
        Map<String, Integer> dailySleepScoreSummaries = new HashMap<>();
        int totalSleepScore = 0;
        int countSleepScore = 0;

        for (Map.Entry<Long, Integer> scoreEntry : weeklySleepScoresMap.entrySet()) {
            long scoreDay = scoreEntry.getKey();
            int score = scoreEntry.getValue();

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(scoreDay);
            int month = cal.get(Calendar.MONTH) + 1;
            int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            String dateStr = String.format("%02d/%02d", month, dayOfMonth);

            dailySleepScoreSummaries.put(dateStr, score);
            totalSleepScore += score;
            countSleepScore++;
        }

        state.avgSleepScore = (countSleepScore > 0) ? (totalSleepScore / countSleepScore) : 0;
        state.dailySleepScores = dailySleepScoreSummaries;
        Log.d("processWeeklySleepData", "dailyScores: " + dailySleepScoreSummaries);
        Log.d("processWeeklySleepData", "Average Score: " + state.avgSleepScore);

        // Posts the same state object, so the vitals already written into it remain.
        vm.sleepWeeklyDataState.postValue(state);
    }

    /**
     * The monthly counterpart of onWeeklyScoresReady, using the same "MM/dd" keys and integer
     * average.
     */
    static void onMonthlyScoresReady(SleepViewModel vm, SleepMonthlyDataState state, Map<Long, Integer> monthlySleepScoresMap) {
        Map<String, Integer> dailySleepScoreSummaries = new HashMap<>();
        int totalSleepScore = 0;
        int countSleepScore = 0;

        for (Map.Entry<Long, Integer> scoreEntry : monthlySleepScoresMap.entrySet()) {
            long day = scoreEntry.getKey();
            int score = scoreEntry.getValue();

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(day);
            int month = cal.get(Calendar.MONTH) + 1;
            int date = cal.get(Calendar.DAY_OF_MONTH);
            String dateStr = String.format("%02d/%02d", month, date);

            dailySleepScoreSummaries.put(dateStr, score);
            totalSleepScore += score;
            countSleepScore++;
        }

        state.avgSleepScore = (countSleepScore > 0) ? (totalSleepScore / countSleepScore) : 0;
        state.dailySleepScores = dailySleepScoreSummaries;

        // 保持心率和HRV数据不变，仅更新睡眠评分
        vm.sleepMonthlyDataState.postValue(state);
    }

    /**
     * Fills the heart-rate fields of the given state and posts it. A null or empty list changes
     * nothing and leaves the observer attached, so a later non-empty delivery can still fill the
     * state.
     */
    static void onHeartRateDataLoaded(SleepViewModel vm, SleepDataState state, List<HeartRateData> heartRateDataList) {
        if (heartRateDataList != null && !heartRateDataList.isEmpty()) {
            List<HeartRatePoint> heartRatePoints = new ArrayList<>();
            int minHR = Integer.MAX_VALUE;
            int sumHR = 0;
            for (HeartRateData hrData : heartRateDataList) {
                // For samples 58, 62 and 66 the minimum is 58 and the mean is 186 / 3 = 62.
                minHR = Math.min(minHR, hrData.getHeartrate());
                sumHR += hrData.getHeartrate();
                heartRatePoints.add(new HeartRatePoint(hrData.getTime(), hrData.getHeartrate()));
            }
            state.minHeartRate = minHR;
            state.avgHeartRate = sumHR / heartRateDataList.size();
            state.heartRatePoints = heartRatePoints;
            Log.d("HeartRateData", "Processed heart rate data: " + heartRateDataList);
            vm.sleepDataState.postValue(state);
            // This detaches the pair currently stored in the view model, which is this day's pair
            // as long as no other day has been loaded since.
            vm.currentHeartRateLiveData.removeObserver(vm.currentHeartRateObserver);
        }
    }

    static void onHrvDataLoaded(SleepViewModel vm, SleepDataState state, List<HrvData> hrvDataList) {
        if (hrvDataList != null && !hrvDataList.isEmpty()) {
            List<HRVPoint> hrvPoints = new ArrayList<>();
            // The maximum starts at 0, so when every value is negative maxHRV stays 0. For 30, 45
            // and 40 the maximum is 45 and the mean is 115 / 3 = 38.
            int maxHrv = 0;
            int sumHrv = 0;
            for (HrvData hrvData : hrvDataList) {
                maxHrv = Math.max(maxHrv, hrvData.getHrv());
                sumHrv += hrvData.getHrv();
                hrvPoints.add(new HRVPoint(hrvData.getTime(), hrvData.getHrv()));
            }
            state.maxHRV = maxHrv;
            state.avgHRV = sumHrv / hrvDataList.size();
            state.HRVPoints = hrvPoints;
            Log.d("HRVPoint", "Processed heart rate data: " + hrvDataList);
            vm.sleepDataState.postValue(state);
            // As with heart rate, the HRV observer is detached only after a non-empty delivery.
            vm.currentHrvLiveData.removeObserver(vm.currentHrvObserver);
        }
    }

    /**
     * A null date emits nothing, which is why the resets in setPickedDay start no load.
     */
    static void forwardDateToMode(SleepViewModel vm, MediatorLiveData<Pair<String, ChartMode>> combiedDataLiveData, String dateValue) {
        if (dateValue != null) {
            combiedDataLiveData.setValue(new Pair<>(dateValue, vm._chartMode.getValue()));
        }
    }

    /**
     * Pairs the new mode with the current date; with no date yet, nothing is emitted until setDate
     * is called.
     */
    static void onModeChanged(SleepViewModel vm, MediatorLiveData<Pair<String, ChartMode>> combiedDataLiveData, ChartMode mode) {
        String currentDate = vm._date.getValue();
        if (currentDate != null) {
            combiedDataLiveData.setValue(new Pair<>(currentDate, mode));
        }
    }

    /**
     * A null pair is ignored; otherwise its date and mode go to processHealthAssessmentByMode.
     */
    static void onModePairChanged(SleepViewModel vm, Pair<String, ChartMode> pair) {
        if (pair != null) {
            vm.processHealthAssessmentByMode(pair.first, pair.second);
        }
    }

    /**
     * A missing HealthScore or SleepScore still counts as an answer, so the callback fires on the
     * totalDays-th response with only the days that scored. If any request never answers, the
     * callback never fires.
     */
    static void onMonthlyScoreReceived(HashMap<Long, Integer> scores, long day, AtomicInteger completedCount, int totalDays, WeeklySleepScoreCallback callback, HealthScore healthScore) {
        if (healthScore != null && healthScore.getSleepScore() != null) {
            // The lock covers concurrent puts into the HashMap shared by all of the month's
            // responses.
            synchronized (scores) {
                scores.put(day, healthScore.getSleepScore().getSleepScore());
            }
        }
        // 原子自增，判断是否所有天都已经完成
        if (completedCount.incrementAndGet() == totalDays) {
            callback.onResult(scores);
        }
    }

    /**
     * Same counting as onMonthlyScoreReceived, for the week's shared map.
     */
    static void onWeeklyScoreReceived(HashMap<Long, Integer> scores, long day, AtomicInteger completedCount, int totalDays, WeeklySleepScoreCallback callback, HealthScore healthScore) {
        if (healthScore != null && healthScore.getSleepScore() != null) {
            synchronized (scores) {
                scores.put(day, healthScore.getSleepScore().getSleepScore());
            }
        }
        // 原子自增，判断是否所有天都已经完成
        if (completedCount.incrementAndGet() == totalDays) {
            callback.onResult(scores);
        }
    }


/**
 * Receives the day-key-to-score map once every per-day request has answered, or an empty map at
 * once when there is no main sleep.
 */
public interface WeeklySleepScoreCallback {
    void onResult(Map<Long, Integer> dailySleepScoreMap);
}
}
