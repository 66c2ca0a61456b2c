/*
 * Builds one night's body-recovery report for a selected day and publishes it through a
 * MediatorLiveData of SleepDataState. A date given to setDate goes into _date, which the
 * constructor watches with an observer registered forever. processHealthAssessmentByDate detaches
 * the previous date's observers, stores the day's local-midnight time in dayTimestamp and adds
 * that day's sleep rows as a mediator source. processSleepData takes the night's segment from
 * those rows and starts queries for vital signs, scores and steps, each observed through a
 * BodyRecoverySleepObserver that holds the new state. The private handle methods fill fields of
 * that shared state object and republish it, and the public static methods expose them to other
 * classes.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.dao.DayReadinessScoreDao;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.HealthScoreDao;
import com.calveza.wearsense.app.dao.SleepDataDao;
import com.calveza.wearsense.app.dao.SleepScoreDao;
import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.dao.base.HrvData;
import com.calveza.wearsense.app.dao.base.SleepScoreEntity;
import com.calveza.wearsense.app.dao.base.Spo2Data;
import com.calveza.wearsense.app.dao.base.StepData;
import com.calveza.wearsense.app.dao.base.TemperatureData;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.view.SleepChartValueBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BodyRecoveryReportViewModel extends AndroidViewModel {
    /**
     * _date is the writable value, and date and getDate hand out the same object as read-only
     * LiveData.
     */
    private final MutableLiveData<String> _date = new MutableLiveData<>();
    public LiveData<String> date = _date;

    private final AppDatabase db;
    private final SleepDataDao sleepDataDao;
    private final HealthDataDao healthDataDao;

    private final SleepScoreDao sleepScoreDao;

    private final DayReadinessScoreDao dayReadinessScoreDao;
    private final HealthScoreDao healthScoreDao;

    private SleepDataState state;

    /**
     * Receives every published state: the sleep rows added as a source per date, and setValue
     * calls from each handler, which pass the same object again after changing it.
     */
    private final MediatorLiveData<SleepDataState> sleepDataState = new MediatorLiveData<>();

    // Cache for storing processed data by date
    private final Map<String, SleepDataState> stateCache = new HashMap<>();

    /**
     * Local-midnight time of the selected day; it is set before the sleep query is added, because
     * processSleepData reads it for the score and readiness queries.
     */
    private long dayTimestamp;

    // One entry per observer and source that the date loaded last added, each removing it again.
    // They run when another date loads and when the model is cleared, so an earlier date's rows no
    // longer republish their state over the date now selected.
    private final List<Runnable> dateObserverRemovals = new ArrayList<>();

    /**
     * Immutable pairing of a sample time with its heart rate, the element type of
     * SleepDataState.heartRatePoints.
     */
    public static class HeartRatePoint {
        private int heartRate;
        private long timestamp;

        public HeartRatePoint(long timestamp, int heartRate) {
            this.timestamp = timestamp;
            this.heartRate = heartRate;
        }

        // Getters
        public int getHeartRate() { return heartRate; }
        public long getTimestamp() { return timestamp; }
    }

    // Data class to hold all sleep-related state
    public static class SleepDataState {
        /**
         * False for states from createEmptyState, including days with no sleep segment of type 0;
         * handleSleepDataForDate resets the readiness score when it is false.
         */
        public boolean hasData;
        public List<SleepChartValueBean> chartData = new ArrayList<>();
        /**
         * Kept at least 1: createEmptyState sets 1, and processSleepData falls back to 1 when
         * chartData sums to zero.
         */
        public int totalTime;

        /**
         * sleepHours and sleepMinutes split the segment's total duration, e.g. 437 minutes gives 7
         * and 17.
         */
        public int sleepHours;
        public int sleepMinutes;
        public int SleepEfficiency;
        /**
         * Largest step count in the step window; it stays 0 until handleStepData sees data.
         */
        public Long maxStep = 0L;
        public int avgHeartRate;
        public int avgHrv;


        /**
         * Shown as --:-- until processSleepData formats the segment's start and end as HH:mm.
         */
        public String startTime="--:--";
        public String endTime="--:--";

        public int minHeartRate;
        public int maxHeartRate;
        public int  minHrv;
        public int  maxHrv;

        public List<HeartRatePoint> heartRatePoints;

        /**
         * Filled from the sleep score row by handleSleepScore; stays 0 when no row arrives.
         */
        public int totalSleepScore = 0;
        public int totalSleepEfficiency = 0;

        /**
         * Taken from the readiness row's previous activity score, not from step data.
         */
        public int ActivityScore = 0;

        public int deepSleepScore = 0;
        public int remSleepScore = 0;
        public int sleepBreathScore = 0;
        public int restfulnessScore = 0;

        public String restfulnessLevel="";
        public String breathingLevel="";

        /**
         * avgTemperature and variation are rounded to one decimal, while min and max keep the raw
         * readings; variation is max minus min.
         */
        public float avgTemperature;
        public float minTemperature;
        public float maxTemperature;

        public int avgSpo2;
        public int minSpo2;
        public int maxSpo2;

        /**
         * Both are maxima over the step window; distance is divided by 1000 and kept to one
         * decimal.
         */
        public int maxCalorie;
        public float maxDistance;

        public float variation;
        /**
         * The yyyy-MM-dd string the state was built for, set in handleSleepDataForDate.
         */
        public String date;


        /**
         * Fresh state marking no data; every field not set here keeps its declared default.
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
     * All DAOs come from the one AppDatabase instance; the date observer is attached last, and
     * since _date starts without a value nothing runs until setDate.
     */
    public BodyRecoveryReportViewModel(Application application) {
        super(application);




        db = AppDatabase.getInstance(application);
        healthDataDao = db.healthDataDao();
        sleepDataDao = db.sleepDataDao();
        healthScoreDao=db.healthScoreDao();
        dayReadinessScoreDao = db.dayReadinessScoreDao();
        sleepScoreDao = db.sleepScoreDao();

        initHealthAssessment();
    }

    /**
     * Holds the first readiness row's score for the day; it is 0 at start, when the readiness list
     * is null or empty, and when the day has no sleep segment.
     */
    private final MutableLiveData<Integer> readinessScore = new MutableLiveData<>(0);
    public LiveData<Integer> getReadinessScore() {
        return readinessScore;
    }

    /**
     * Queries readiness rows directly, without touching readinessScore or the published state.
     */
    public LiveData<List<DayReadinessScoreEntity>> getReadinessScoreByDate(long timestamp) {
        return db.dayReadinessScoreDao().getByDate(timestamp);
    }


    /**
     * Can emit the same instance several times as the handlers fill its fields.
     */
    public LiveData<SleepDataState> getSleepDataState() {
        return sleepDataState;
    }

    public LiveData<String> getDate() {
        return _date;
    }

    /**
     * Forwards a sleep score entity to handleSleepScore, not to handleReadinessData.
     */
    public static void invokeHandleReadinessData(BodyRecoveryReportViewModel viewModel, SleepDataState state, SleepScoreEntity scoreEntity) {
        viewModel.handleSleepScore(state, scoreEntity);
    }

    public static void invokeHandleTemperatureData(BodyRecoveryReportViewModel viewModel, SleepDataState state, List<TemperatureData> data) {
        viewModel.handleTemperatureData(state, data);
    }

    public static void invokeHandleSpo2Data(BodyRecoveryReportViewModel viewModel, SleepDataState state, List<Spo2Data> data) {
        viewModel.handleSpo2Data(state, data);
    }

    /**
     * Passes the LiveData along with its rows so the handler can detach that source after the
     * first delivery.
     */
    public static void onDataListLoaded(BodyRecoveryReportViewModel viewModel, String date, LiveData<List<DaySleepDataEntity>> sleepDataLiveData, List<DaySleepDataEntity> sleepData) {
        viewModel.handleSleepDataForDate(date, sleepDataLiveData, sleepData);
    }

    public static void handleDateChanged(BodyRecoveryReportViewModel viewModel, String it) {
        viewModel.handleDateChanged(it);
    }

    public static void invokeHandleStepData(BodyRecoveryReportViewModel viewModel, SleepDataState state, List<StepData> data) {
        viewModel.handleStepData(state, data);
    }

    /**
     * Parses yyyy-MM-dd in the default time zone and returns that day's local-midnight epoch
     * milliseconds; a null or unparsable string gives 0, and the queries then run for timestamp 0.
     */
    private long getDayTimestamp(String date) {
        if (date == null) return 0L;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parsedDate = sdf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static void invokeHandleHeartRateData(BodyRecoveryReportViewModel viewModel, SleepDataState state, List<HeartRateData> data) {
        viewModel.handleHeartRateData(state, data);
    }

    public static void invokeHandleHrvData(BodyRecoveryReportViewModel viewModel, SleepDataState state, List<HrvData> data) {
        viewModel.handleHrvData(state, data);
    }

    private void initHealthAssessment() {
        this._date.observeForever(new ViewModelValueObserver(this, 0));
    }

    /**
     * Forwards readiness rows, not sleep rows, to handleReadinessData.
     */
    public static void invokeHandleSleepData(BodyRecoveryReportViewModel viewModel, SleepDataState state, List<DayReadinessScoreEntity> data) {
        viewModel.handleReadinessData(state, data);
    }
    private void handleDateChanged(String date) {
        // When date changes, process the data for that date
        if (date != null) {
            Log.d("SleepDataViewModel", "Date changed1123: " + date);
            processHealthAssessmentByDate(date);
        }
    }

    /**
     * Turns delivered sleep rows into a state, using an empty state for a null or empty list, then
     * caches it under the date and publishes it.
     */
    private void handleSleepDataForDate(String date, LiveData<List<DaySleepDataEntity>> sleepDataLiveData,
                                        List<DaySleepDataEntity> sleepData) {
        SleepDataState stateResult;

        Log.d("SleepData:", "Processing sleep data for date: " + sleepData);

        if (sleepData != null && !sleepData.isEmpty()) {
            stateResult = processSleepData(sleepData);
        } else {
            stateResult = SleepDataState.createEmptyState();
        }
        stateResult.date = date;
        // Without a night no readiness query runs, so the previous day's score is cleared here.
        if (!stateResult.hasData) {
            readinessScore.setValue(0);
        }
        // Cache the result
        stateCache.put(date, stateResult);
        sleepDataState.setValue(stateResult);
        // Removing the source after the first delivery means later changes to these sleep rows do
        // not rebuild the state.
        sleepDataState.removeSource(sleepDataLiveData);
    }

    /**
     * Copies the total and efficiency scores into the state and republishes it; a null entity
     * leaves the state as it is and publishes nothing.
     */
    private void handleSleepScore(SleepDataState state, SleepScoreEntity scoreEntity) {
        if (scoreEntity != null) {
            state.totalSleepScore = scoreEntity.getSleepScore();
            state.totalSleepEfficiency = scoreEntity.getSleepEfficiencyScore();

            sleepDataState.setValue(state);
            Log.d("SleepScoreData", "Processed sleep score data: " +
                    "totalSleepScore=" + state.totalSleepScore +
                    ", totalSleepEfficiency=" + state.totalSleepEfficiency);
        }
    }

    /**
     * Uses only the first row of the list; a null or empty list resets readinessScore to 0 but
     * leaves ActivityScore unchanged and publishes no state.
     */
    private void handleReadinessData(SleepDataState state, List<DayReadinessScoreEntity> data) {
        if (data != null && !data.isEmpty()) {
            DayReadinessScoreEntity entity = data.get(0);

            readinessScore.setValue(entity.getReadinessScore());
            // 保存到 state 中
            state.ActivityScore = entity.getPreviousActivityScore();
            sleepDataState.setValue(state);
            Log.d("ReadinessScoreData", "Processed readiness score data: " +
                   "ActivityScore=" + state.ActivityScore);

        } else {
            readinessScore.setValue(0); // 没数据时默认0
        }
    }

    /**
     * Sets the minimum, maximum and truncated integer mean of the samples, e.g. 60 and 61 give a
     * mean of 60 from 121 / 2; null or empty data changes nothing, so the fields keep 0.
     */
    private void handleHeartRateData(SleepDataState state, List<HeartRateData> data) {
        if (data != null && !data.isEmpty()) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            int total = 0;

            // Calculate min, max, and sum for average
            for (HeartRateData point : data) {
                 min = Math.min(min, point.getHeartrate());
                 max = Math.max(max, point.getHeartrate());
                total += point.getHeartrate();
            }

            state.minHeartRate =  min;
            state.maxHeartRate =  max;
            state.avgHeartRate =  total / data.size();

            Log.d("HeartRateData", "Processed heart rate data: " + data);
            sleepDataState.setValue(state);
        }
    }

    /**
     * Same minimum, maximum and truncated-mean scheme as heart rate, over the getHrv values.
     */
    private void handleHrvData(SleepDataState state, List<HrvData> data) {
        if (data != null && !data.isEmpty()) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            int total = 0;

            // Calculate min, max, and sum for average
            for (HrvData point : data) {
                min = Math.min(min, point.getHrv());
                max = Math.max(max, point.getHrv());
                total += point.getHrv();
            }

            state.minHrv = min;
            state.maxHrv = max;
            state.avgHrv = total / data.size();

            Log.d("HrvData", "Processed hrv data: " + data);
            sleepDataState.setValue(state);
        }
    }

    /**
     * Same scheme again, over the blood-oxygen values read from getBo.
     */
    private void handleSpo2Data(SleepDataState state, List<Spo2Data> data) {
        if (data != null && !data.isEmpty()) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            int total = 0;

            // Calculate min, max, and sum for average
            for (Spo2Data point : data) {
                int spo2=point.getBo();
                min = Math.min(min, spo2);
                max = Math.max(max, spo2);
                total += spo2;
            }

            state.minSpo2 = min;
            state.maxSpo2 = max;
            state.avgSpo2 = total / data.size();

            Log.d("Spo2Data", "Processed spo2 data: " + data);
            sleepDataState.setValue(state);
        }

    };


    /**
     * Rounds to one decimal by scaling by 10, rounding and dividing: a mean of 36.46 becomes
     * 364.6, rounds to 365, then gives 36.5.
     */
    private void handleTemperatureData(SleepDataState state, List<TemperatureData> data) {
        if (data != null && !data.isEmpty()) {
            float min =Float.MAX_VALUE;
            float max = Float.MIN_VALUE;
            float total = 0;

            // Calculate min, max, and sum for average
            for (TemperatureData point : data) {
                float temp = point.getTemp();
                min = Math.min(min, temp);
                max = Math.max(max, temp);
                total += temp;
            }

            state.minTemperature = min;
            state.maxTemperature = max;
            state.variation = (float) Math.round((max-min) * 10) / 10;
            state.avgTemperature = (float) Math.round((total / data.size()) * 10) / 10;

            Log.d("TempData", "Processed temperature data: " + data);
            sleepDataState.setValue(state);
        }
    };

    /**
     * Keeps the largest step, calorie and distance values in the window rather than summing them;
     * distance 3456 becomes 3.456, then 34.56, rounds to 35, and is stored as 3.5.
     */
    private void handleStepData(SleepDataState state, List<StepData> data) {
        if (data != null && !data.isEmpty()) {
            // 初始化为最小值
            int calorie = Integer.MIN_VALUE;
            long step = Long.MIN_VALUE;
            int distance1 = Integer.MIN_VALUE;

            for (StepData point : data) {
                step = Math.max(step, point.getStep());
                calorie = Math.max( calorie,point.getCalorie());
                distance1 = Math.max(distance1, point.getDistance());
            }

            state.maxStep = step;
            state.maxCalorie = calorie;
            state.maxDistance = (float) Math.round((distance1 / 1000f) * 10) / 10f; // 保留1位小数

            // 打印最大步数、卡路里和距离
            Log.d("StepData", "Max step: " + step + ", Max calorie: " + calorie + ", Max distance: " + distance1);

            sleepDataState.setValue(state);
        }
    }


    /**
     * Order matters: the previous date's observers are detached first, then dayTimestamp is set
     * before the sleep source is added, because processSleepData reads dayTimestamp once the rows
     * arrive.
     */
    private void processHealthAssessmentByDate(String date) {
        Log.d("SleepData:", "Processing health assessment for date: " + date);
        removeDateObservers();
        dayTimestamp = getDayTimestamp(date);
        Log.d("SleepData:", "Processing health assessment for date: " + date+", timestamp: " + dayTimestamp);
        // Trigger data processing and assessment here based on the date
        LiveData<List<DaySleepDataEntity>> sleepDataLiveData = sleepDataDao.getSleepDataByTimestamp(dayTimestamp);

        // addSource rejects a source that is already added with a different observer, so any
        // earlier registration of the same LiveData is dropped first.
        sleepDataState.removeSource(sleepDataLiveData);
        sleepDataState.addSource(sleepDataLiveData, new ViewModelListObserver(this, date, sleepDataLiveData, 0));
        // Queues the removal so the next date or onCleared detaches this source even if no rows
        // ever arrive.
        dateObserverRemovals.add(() -> sleepDataState.removeSource(sleepDataLiveData));

    }


    /**
     * Builds a state from the last row with sleepType 0 and returns an empty state if there is
     * none. The row's start and end bound the heart rate, HRV, SpO2 and temperature queries,
     * dayTimestamp keys the score and readiness queries, and the observers may fill the returned
     * object after this method returns.
     */
    private SleepDataState processSleepData(List<DaySleepDataEntity> sleepData) {
        Log.d("SleepData:", "Processing sleep data for entities: " + sleepData);

        SleepDataState newState = new SleepDataState();
        newState.hasData = true;
        DaySleepDataEntity deepSleep = null;
        int totalSleepMinutes = 0;

        // Find the last segment with sleepType = 0
        for (DaySleepDataEntity entity : sleepData) {
            // A later type-0 row replaces an earlier one, so the last match in list order wins.
            if (entity.getSleepType() == 0) {
                deepSleep = entity;
            }

        }
        if (deepSleep == null) {
            return SleepDataState.createEmptyState();
        }
        totalSleepMinutes = deepSleep.getTotalDuration();

        // Update sleep duration
        newState.sleepHours = totalSleepMinutes / 60;
        newState.sleepMinutes = totalSleepMinutes % 60;



        long startTime = deepSleep.getStartTime();
        long endTime = deepSleep.getEndTime();

        LiveData<List<HeartRateData>> heartRateLiveData =
                healthDataDao.getHeartRateDataBetween(startTime, endTime);

        LiveData<List<HrvData>> hrvLiveData =
                healthDataDao.getHrvDataBetween(startTime, endTime);

        LiveData<List<Spo2Data>> spo2LiveData =
                healthDataDao.getSpo2DataBetween(startTime, endTime);

        LiveData<List<TemperatureData>> temperatureDataEntityLiveData =
                healthDataDao.getTempDataBetween(startTime, endTime);


        // Get sleep score data
        LiveData<SleepScoreEntity> scoreLiveData = sleepScoreDao.getSleepScoreByTimestamp(dayTimestamp);

        observeForDate(scoreLiveData, new BodyRecoverySleepObserver(this, newState, 0));

        LiveData<List<DayReadinessScoreEntity>> dayReadinessScoreLiveData = db.dayReadinessScoreDao().getByDate(dayTimestamp);
        observeForDate(dayReadinessScoreLiveData, new BodyRecoverySleepObserver(this, newState, 3));

        // === 步数时间窗口计算 ===
        Calendar calendarStart = Calendar.getInstance();
        // The step window runs from midnight of the day before the segment starts to 23:59:59.999
        // of the day before it ends; a night from 23:10 on day D to 07:00 on day D+1 gives D-1
        // 00:00 through D 23:59:59.999.
        calendarStart.setTimeInMillis(startTime);
        calendarStart.add(Calendar.DAY_OF_YEAR, -1);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        long start = calendarStart.getTimeInMillis();

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTimeInMillis(endTime);
        calendarEnd.add(Calendar.DAY_OF_YEAR, -1);
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
        calendarEnd.set(Calendar.MINUTE, 59);
        calendarEnd.set(Calendar.SECOND, 59);
        calendarEnd.set(Calendar.MILLISECOND, 999);
        long end = calendarEnd.getTimeInMillis();

        LiveData<List<StepData>> stepLiveData = healthDataDao.getStepDataBetween(start, end);

        observeForDate(heartRateLiveData, new BodyRecoverySleepObserver(this, newState, 2));

        observeForDate(hrvLiveData, new BodyRecoverySleepObserver(this, newState, 1));

        observeForDate(spo2LiveData, new BodyRecoverySleepObserver(this, newState, 5));

        observeForDate(temperatureDataEntityLiveData, new BodyRecoverySleepObserver(this, newState, 4));

        observeForDate(stepLiveData, new BodyRecoverySleepObserver(this, newState, 6));

        // Format time range
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // HH:mm is formatted in the default time zone and locale, the same zone getDayTimestamp
        // parses the date in.
        newState.startTime = timeFormat.format(new Date(startTime));
        newState.endTime = timeFormat.format(new Date(endTime));



        // Calculate total sleep time for all phases
        int totalSleepTime = 0;
        for (SleepChartValueBean bean : newState.chartData) {
            totalSleepTime += bean.getTimeLong();
        }
        newState.totalTime = totalSleepTime > 0 ? totalSleepTime : 1;

        return newState;
    }


    /**
     * Attaches the observer for good and queues its removal, so removeDateObservers detaches every
     * query started for a date.
     */
    private <T> void observeForDate(LiveData<T> source, Observer<? super T> observer) {
        source.observeForever(observer);
        dateObserverRemovals.add(() -> source.removeObserver(observer));
    }

    /**
     * Runs each queued removal, then empties the list so no removal runs twice.
     */
    private void removeDateObservers() {
        for (Runnable removal : dateObserverRemovals) {
            removal.run();
        }
        dateObserverRemovals.clear();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The date observers were registered forever, so without this they would outlive the
        // model.
        removeDateObservers();
    }

    /**
     * Ignores null and the date already set, so repeating a date starts no new queries; setValue
     * must be called on the main thread.
     */
    public void setDate(String date) {
        // 只有在日期实际发生变化时才通知观察者
        if (date != null && !date.equals(_date.getValue())) {
            Log.d("SleepDataViewModel", "Set date: " + date);
            _date.setValue(date);
        }
    }
}
