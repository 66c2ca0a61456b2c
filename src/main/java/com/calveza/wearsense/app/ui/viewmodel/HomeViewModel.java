/*
 * Writes synced and scored health data and reads Home's chart inputs, all through AppDatabase on a
 * single-thread executor, so database work runs in the order it is queued. The assessment path
 * collects a day's stored sleep, health samples, workouts and earlier day scores, and hands them
 * to DeviceConnectHelper.getHealthAssessment. storeScores then queues the returned sleep, activity
 * and readiness scores as inserts. Readiness scores are read through a loader whose runnable is
 * kept and rerun after each readiness insert. Results leave the executor through postValue or
 * through a callback.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.dao.base.DayHealthScoreEntity;
import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.dao.base.HourAvgSpo2;
import com.calveza.wearsense.app.dao.base.SleepScoreEntity;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.obdevex.aizo.ble.util.TimeUtil;
import com.obdevex.be.algorithm.ActivityScore;
import com.obdevex.be.algorithm.HealthScore;
import com.obdevex.be.algorithm.ReadinessScore;
import com.obdevex.be.algorithm.SleepScore;
import com.obdevex.ringsdk.bean.HealthRecord;
import com.obdevex.ringsdk.bean.SleepRecord;
import com.obdevex.ringsdk.bean.SportRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Home's data work: stores what the ring syncs and what the health assessment scores, and loads
 * the readiness scores, the last hours' SpO2 and the last weights for the Home cards. Every
 * database call runs on one background thread.
 */
public class HomeViewModel extends AndroidViewModel {
    private static final String TAG = "HomeViewModel";
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Receives the newest weight of each of the last five days that have one, oldest first. */
    public interface Last5WeightCallback {
        void onLast5Weights(List<BodyParamEntity> weights);
    }

    /** Loads the readiness scores of a date range into its own LiveData. */
    public static class ReadinessScoresLoader {
        final HomeViewModel viewModel;
        /**
         * Each load gets a new LiveData, so every caller of loadReadinessScores watches its own
         * range.
         */
        final MutableLiveData<List<DayReadinessScoreEntity>> scores = new MutableLiveData<>();

        ReadinessScoresLoader(HomeViewModel viewModel) {
            this.viewModel = viewModel;
        }

        public static void loadReadinessScoresTask(ReadinessScoresLoader loader, long start, long end) {
            // Runs on the executor, hence postValue. The synchronous query finishes before the
            // value is posted.
            loader.scores.postValue(loader.viewModel.db.dayReadinessScoreDao().getReadinessScoreByDateRangeSync(start, end));
        }
    }

    private final AppDatabase db;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<List<HourAvgSpo2>> last5HourAvgSpo2 = new MutableLiveData<>();
    /**
     * Pairs each one-shot weight observer with its source, so on first delivery the observer can
     * be removed from the right LiveData.
     */
    private final Map<Observer, LiveData<List<BodyParamEntity>>> weightSources = new HashMap<>();
    /** Loads Home's readiness scores again; run after each store of readiness scores, so that the chart follows them. */
    private volatile Runnable reloadReadinessScores;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        db = AppDatabase.getInstance(application);
    }

    public void insertSleepScores(List<SleepScoreEntity> list) {
        // Queued on the single executor, so inserts run in the order these methods are called,
        // after any database work already queued.
        executor.execute(new HomeListTask(this, list, 1));
    }

    public void insertDayHealthScores(List<DayHealthScoreEntity> list) {
        executor.execute(new HomeListTask(this, list, 2));
    }

    public void insertEmotionMeasures(List<EmotionMeasureDataEntity> list) {
        executor.execute(new HomeListTask(this, list, 3));
    }

    public void insertReadinessScores(List<DayReadinessScoreEntity> list) {
        executor.execute(new HomeListTask(this, list, 5));
    }

    static void insertDaySleepTask(HomeViewModel viewModel, List<DaySleepDataEntity> list) {
        viewModel.db.sleepDataDao().insertAll(list);
    }

    static void insertSleepScoreTask(HomeViewModel viewModel, List<SleepScoreEntity> list) {
        viewModel.db.sleepScoreDao().insertAll(list);
    }

    /** One row a day: the day's older row goes first. */
    static void insertDayHealthScoreTask(HomeViewModel viewModel, List<DayHealthScoreEntity> list) {
        // Every date in the list is deleted before any row is inserted.
        for (DayHealthScoreEntity e : list) viewModel.db.healthScoreDao().deleteByDate(e.date);
        viewModel.db.healthScoreDao().insertAll(list);
    }

    static void insertEmotionMeasureTask(HomeViewModel viewModel, List<EmotionMeasureDataEntity> list) {
        for (EmotionMeasureDataEntity e : list) viewModel.db.emotionMeasureDataDao().insertIgnore(e);
    }

    static void insertHealthDataTask(HomeViewModel viewModel, List<HealthDataEntity> list) {
        viewModel.db.healthDataDao().insertAll(list);
    }

    static void insertReadinessScoreTask(HomeViewModel viewModel, List<DayReadinessScoreEntity> list) {
        viewModel.db.dayReadinessScoreDao().insertAll(list); // replaces the day's row (unique date)
        // Runs the reload inline on the executor thread right after the insert, so the posted list
        // already contains the new row. It reloads only the range of the latest
        // loadReadinessScores call.
        if (viewModel.reloadReadinessScores != null) viewModel.reloadReadinessScores.run();
    }

    /** Scores today from the stored sleep and health samples (sleep, activity and readiness). */
    public void fetchTodaySleepAndHealthAssessment() {
        executor.execute(new HomeTask(this, 1));
    }

    /** Scores the nights that have sleep but no readiness score yet. */
    public void requestPendingHealthScores() {
        executor.execute(new HomeTask(this, 0));
    }

    static void fetchTodaySleepTask(HomeViewModel viewModel) {
        viewModel.assess(TimeUtil.INSTANCE.cleanDay(System.currentTimeMillis()));
    }

    static void requestPendingHealthScoreTask(HomeViewModel viewModel) {
        // Each returned day is assessed in turn. Every assess starts its own SDK request, whose
        // scores come back later and are queued as inserts.
        List<Long> days = viewModel.db.sleepDataDao().findPendingSleepDatesWithoutReadiness(7);
        for (Long day : days) viewModel.assess(TimeUtil.INSTANCE.cleanDay(day));
    }

    /** Runs on the executor; the SDK answers on the main thread, and the scores are stored back here. */
    private void assess(long day) {
        List<SleepRecord> sleep = new ArrayList<>();
        // Sleep is read across the whole day, from its start to one millisecond before the next
        // day, i.e. up to day + 86,399,999.
        for (DaySleepDataEntity e : db.sleepDataDao().getSleepDataByDateRangeSync(day, day + DAY - 1)) sleep.add(SleepViewModel.convertToSleepRecord(e, day));
        List<HealthRecord> health = new ArrayList<>();
        for (HealthDataEntity e : db.healthDataDao().getDataByDate(day)) {
            // A null device becomes an empty string before going into HealthRecord.
            health.add(new HealthRecord(e.device == null ? "" : e.device, e.date, e.time, e.hr, e.hrv, e.bo, e.temp, e.envtp, e.step, e.calorie, e.distance));
        }
        // The workouts (their days and kcal) and the day scores of the last 7 days give the exercise frequency and volume.
        List<SportRecord> sport = new ArrayList<>();
        // The window starts six days before day, so together with day itself it spans seven day
        // starts.
        for (SportRecordEntity e : db.sportRecordDao().getRecordsByDateRange(day - 6 * DAY, day)) {
            SportRecord r = new SportRecord();
            r.setDate(e.date);
            r.setCalorie(e.calorie);
            sport.add(r);
        }
        List<HealthScore> scores = new ArrayList<>();
        for (DayHealthScoreEntity e : db.healthScoreDao().getByDateRange(day - 6 * DAY, day)) {
            scores.add(new HealthScore(e.date, null, new ActivityScore(e.date, e.getActivityScore(), e.getStayActivityScore(), -1,
                    e.getMeatDailyGoalScore(), e.getExerciseFrequencyScore(), e.getExerciseVolumeScore(), -1), null));
        }
        Log.d(TAG, "assess " + day + ": " + sleep.size() + " sleeps, " + health.size() + " samples");
        // The callback stores the scores under the requested day, captured here, whatever the SDK
        // answer carries.
        DeviceConnectHelper.getHealthAssessment(day, sleep, health, sport, scores, score -> storeScores(day, score));
    }

    private void storeScores(long day, HealthScore score) {
        // execute on a shut-down executor throws RejectedExecutionException by default, so answers
        // arriving after onCleared are dropped here instead.
        if (executor.isShutdown()) return; // cleared: the pending days are scored again on the next visit
        // Tagged "ring" only when a device is connected at the moment the scores come back;
        // otherwise the tag is empty.
        String device = DeviceConnectHelper.checkDeviceConnected() ? "ring" : "";
        SleepScore s = score.getSleepScore();
        // Sleep and readiness scores of 0 or less are not stored; activity scores are stored
        // whenever they are present.
        if (s != null && s.getSleepScore() > 0) {
            insertSleepScores(Collections.singletonList(new SleepScoreEntity(day, s.getDeepSleepScore(), s.getRemSleepScore(), s.getRestfulnessScore(),
                    s.getSleepBreathScore(), s.getSleepDurationScore(), s.getSleepEfficiencyScore(), s.getSleepScore())));
        }
        ActivityScore a = score.getActivityScore();
        if (a != null) {
            insertDayHealthScores(Collections.singletonList(new DayHealthScoreEntity(null, device, day, a.getActivityScore(), a.getStayActivityScore(),
                    a.getMeatDailyGoalScore(), a.getExerciseFrequencyScore(), a.getExerciseVolumeScore())));
        }
        ReadinessScore r = score.getReadinessScore();
        if (r != null && r.getReadinessScore() > 0) {
            insertReadinessScores(Collections.singletonList(new DayReadinessScoreEntity(null, device, day, r.getReadinessScore(), r.getPreviousSleepScore(),
                    r.getPreviousActivityScore(), r.getRecoveryIndexScore(), r.getTemperatureScore(), r.getRhrScore())));
        }
    }

    public LiveData<List<DayReadinessScoreEntity>> loadReadinessScores(long start, long end) {
        ReadinessScoresLoader loader = new ReadinessScoresLoader(this);
        // Kept so a later readiness insert reruns this same loader. A newer call replaces it, and
        // LiveData from older calls no longer get reloads.
        reloadReadinessScores = new HomeTimeRangeTask(loader, start, end, 0);
        executor.execute(reloadReadinessScores);
        return loader.scores;
    }

    public LiveData<List<HourAvgSpo2>> getLast5HourAvgSpo2(long start, long end) {
        // All callers share one LiveData, so whichever query finishes last sets the value they all
        // see.
        executor.execute(new HomeTimeRangeTask(this, start, end, 1));
        return last5HourAvgSpo2;
    }

    static void getLast5HourAvgSpo2Task(HomeViewModel viewModel, long start, long end) {
        viewModel.last5HourAvgSpo2.postValue(viewModel.db.healthDataDao().getSpo2ByHour(start, end));
    }

    /** Reads the stored weights once (the observer removes itself) and hands on the last five days. */
    public void getLast5DateWeight(Last5WeightCallback callback) {
        // observeForever must be called on the main thread, so this method has to be called from
        // it.
        LiveData<List<BodyParamEntity>> weights = db.bodyParamDao().getWeightsByRangeLive(0, System.currentTimeMillis());
        // A one-element array lets the observer refer to itself once it exists, so the task can
        // remove it.
        Observer[] holder = new Observer[1];
        holder[0] = new ViewModelListObserver(this, callback, holder, 3);
        weightSources.put(holder[0], weights);
        weights.observeForever(holder[0]);
    }

    static void getLast5DateWeightTask(HomeViewModel viewModel, Last5WeightCallback callback, Observer[] holder, List<BodyParamEntity> list) {
        // Removing the observer on its first delivery makes this one-shot; later weight changes
        // don't reach the callback.
        viewModel.weightSources.remove(holder[0]).removeObserver(holder[0]);
        Map<Long, BodyParamEntity> byDay = new LinkedHashMap<>();
        // The DAO returns the rows ORDER BY time ASC.
        for (BodyParamEntity e : list == null ? Collections.<BodyParamEntity>emptyList() : list) byDay.put(TimeUtil.INSTANCE.cleanDay(e.time), e);
        // Because rows come oldest first, a later row of the same day replaces the map value but
        // keeps the day's first position. Each day therefore holds its newest weight, in date
        // order.
        List<BodyParamEntity> last = new ArrayList<>(byDay.values());
        // Example: eight days of weights give sublist 3 to 8, the last five. Fewer than five days
        // pass all of them, and none gives an empty list. The copy detaches the result from the
        // backing list.
        callback.onLast5Weights(new ArrayList<>(last.subList(Math.max(0, last.size() - 5), last.size())));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Tasks already queued still run; storeScores checks isShutdown to skip SDK answers that
        // arrive later.
        executor.shutdown();
    }
}
