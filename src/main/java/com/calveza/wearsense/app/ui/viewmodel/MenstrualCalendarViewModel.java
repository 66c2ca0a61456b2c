/*
 * Backs a menstrual-cycle calendar: it keeps per-phase sets of yyyy-MM-dd date strings in
 * LiveData, picks the action button for a selected day, and turns Begins, Over and Clear actions
 * into edits of period records and daily phase rows through three DAOs. Database work is queued on
 * one single-thread executor, so tasks run one at a time in the order submitted, and results reach
 * the UI through postValue or through runnables posted on a main-looper Handler. Each of the three
 * edit handlers works in the same order: change records and phases, delete predicted rows after a
 * date, clear phaseTypeCache, regenerate predicted cycles from the latest rule, then queue a full
 * reload that refills the sets and the cache. Phase types 0 to 3 feed the menstrual, follicular,
 * ovulation and luteal sets, and rows with isPredicted 1 win over rows with isPredicted 0 when
 * loading and when predictions are written.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calveza.wearsense.app.dao.MenstrualPhaseDao;
import com.calveza.wearsense.app.dao.MenstrualRecordDao;
import com.calveza.wearsense.app.dao.MenstrualRuleDao;
import com.calveza.wearsense.app.dao.base.MenstrualPhaseEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRecordEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class MenstrualCalendarViewModel extends AndroidViewModel {
    private static final String TAG = "MenstrualCalendarViewModel";
    /**
     * Used only as the window half-width in checkForDuplicatePeriods when no rule row exists; the
     * prediction code returns early without a rule instead of falling back to it.
     */
    private static final int DEFAULT_CYCLE_LENGTH = 28;
    /**
     * A period entered with Begins, or filled by updatePredictedToUserInput and
     * createNewMenstrualCycle, spans this many days including its start, e.g. a start of
     * 2024-03-10 gives an end of 2024-03-14.
     */
    private static final int DEFAULT_PERIOD_LENGTH = 5;

    // 各阶段的LiveData
    private final MutableLiveData<Set<String>> menstrualDates = new MutableLiveData<>(new HashSet<>());
    /**
     * This set, menstrualDates above and the two below start as empty HashSets, so getValue is
     * non-null before the first load; each load replaces them with new sets through postValue
     * instead of mutating the old ones, and getMenstrualPhaseForDate reads them on the main
     * thread.
     */
    private final MutableLiveData<Set<String>> follicularDates = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<Set<String>> ovulationDates = new MutableLiveData<>(new HashSet<>());
    private final MutableLiveData<Set<String>> lutealDates = new MutableLiveData<>(new HashSet<>());
    /**
     * Holds every date that has any phase row in the loaded window, including rows whose phaseType
     * is outside 0 to 3 and so lands in none of the four phase sets.
     */
    private final MutableLiveData<Set<String>> availableDates = new MutableLiveData<>(new HashSet<>());
    /**
     * Both start with a null value until the first setValue or postValue, so observers must handle
     * null.
     */
    private final MutableLiveData<String> selectedDate = new MutableLiveData<>();
    private final MutableLiveData<ButtonState> buttonState = new MutableLiveData<>();
    /**
     * Carries (date, phaseType) for a single-date change; the code also sends ("", -1) from
     * clearAllCache, (date, -1) when a day is cleared and ("", -2) from notifyPeriodClearChanged,
     * so an empty date stands for the whole calendar.
     */
    private final MutableLiveData<Pair<String, Integer>> phaseDataChanged = new MutableLiveData<>();

    // 按钮类型枚举
    public enum ButtonType {
        /**
         * HIDDEN is chosen for a null or empty date, a date after the current moment and any
         * exception during analysis; the other three come from analyzeSelectedDateInBackground and
         * the notify methods.
         */
        PERIOD_BEGINS, PERIOD_OVER, PERIOD_CLEAR, HIDDEN
    }

    // 按钮状态类
    public static class ButtonState {
        public ButtonType type;
        public String text;

        public ButtonState(ButtonType type, String text, boolean enabled) {
            this.type = type;
            this.text = text;
        }
    }

    // 数据库相关
    private final AppDatabase db;
    public final MenstrualRuleDao menstrualRuleDao;
    public final MenstrualRecordDao menstrualRecordDao;
    public final MenstrualPhaseDao menstrualPhaseDao;

    // 线程和缓存
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One worker thread runs queued tasks in submission order, so a task that calls
     * loadMenstrualData from inside this executor only queues the reload, which starts after the
     * current task returns. The executor is shut down in onCleared, after which further execute
     * calls are rejected.
     */
    public final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    /**
     * Maps a date string to its phaseType and also stores -1 for dates found to have no row. It is
     * written on the executor thread and read on the main thread, hence the concurrent map;
     * ConcurrentHashMap rejects null keys, so callers must pass non-null dates.
     */
    private final Map<String, Integer> phaseTypeCache = new ConcurrentHashMap<>();

    // 周期统计信息
    public static class CycleStats {
        final int cycleLength;
        final int periodLength;

        public CycleStats(int cycleLength, int periodLength) {
            this.cycleLength = cycleLength;
            this.periodLength = periodLength;
        }
    }

    public MenstrualCalendarViewModel(Application application) {
        super(application);

        // 初始化数据库组件
        db = AppDatabase.getInstance(application);
        menstrualRuleDao = db.menstrualRuleDao();
        menstrualRecordDao = db.menstrualRecordDao();
        menstrualPhaseDao = db.menstrualPhaseDao();

        // Queues the initial load of one year either side of today as soon as the ViewModel
        // exists; the LiveData sets stay empty until that task finishes.
        loadMenstrualData();
    }

    // Entry points of MenstrualTask, MenstrualStringTask, MenstrualCallbackTask and DispatchRunnable.
    static void invokeLoadMenstrualData(MenstrualCalendarViewModel vm) { vm.loadMenstrualDataInBackground(); }
    /**
     * Each helper forwards to one private method with no thread switch, so the method runs on
     * whatever thread runs the task; the notify methods call setValue and must be reached on the
     * main thread, while the InBackground methods do blocking DAO work and belong on dbExecutor.
     */
    static void invokeHandlePeriodClearDone(MenstrualCalendarViewModel vm) { vm.notifyPeriodClearChanged(); }
    static void invokeHandlePeriodOver(MenstrualCalendarViewModel vm, String date) { vm.notifyPeriodOverChanged(date); }
    static void invokeAnalyzeSelectedDate(MenstrualCalendarViewModel vm, String date) { vm.analyzeSelectedDateInBackground(date); }
    static void invokeLoadPhaseForDate(MenstrualCalendarViewModel vm, String date) { vm.loadPhaseForDateInBackground(date); }
    static void invokeHandlePeriodBegins(MenstrualCalendarViewModel vm, String date) { vm.notifyPeriodBeginsChanged(date); }
    static void invokeHandlePeriodClearAndAnalyze(MenstrualCalendarViewModel vm, String date) { vm.notifyPeriodClearedForDate(date); }
    static void invokeClearFuturePredictions(MenstrualCalendarViewModel vm, String date) { vm.clearFuturePredictionsInBackground(date); }
    static void invokeHandlePeriodClear(MenstrualCalendarViewModel vm, String date, Runnable onSuccess, Runnable onFailure) { vm.handlePeriodClearInBackground(date, onSuccess, onFailure); }
    static void invokeHandlePeriodOverWithCallbacks(MenstrualCalendarViewModel vm, String date, Runnable onSuccess, Runnable onFailure) { vm.handlePeriodOverInBackground(date, onSuccess, onFailure); }
    static void invokeHandlePeriodBeginsWithCallbacks(MenstrualCalendarViewModel vm, String date, Runnable onSuccess, Runnable onFailure) { vm.handlePeriodBeginsInBackground(date, onSuccess, onFailure); }
    /**
     * Calls the consumer synchronously on the current thread, with no null check on either
     * argument.
     */
    static void invokeProximityCallback(Consumer<PeriodProximityInfo> callback, PeriodProximityInfo info) { callback.accept(info); }

    // Getters for LiveData
    public LiveData<Set<String>> getMenstrualDates() { return menstrualDates; }
    public LiveData<Set<String>> getFollicularDates() { return follicularDates; }
    public LiveData<Set<String>> getOvulationDates() { return ovulationDates; }
    public LiveData<Set<String>> getLutealDates() { return lutealDates; }
    public LiveData<Set<String>> getAvailableDates() { return availableDates; }
    public LiveData<String> getSelectedDate() { return selectedDate; }
    public LiveData<ButtonState> getButtonState() { return buttonState; }
    public LiveData<Pair<String, Integer>> getPhaseDataChanged() { return phaseDataChanged; }

    /**
     * Uses setValue, so it must be called on the main thread; it does not start
     * analyzeSelectedDate by itself.
     */
    public void setSelectedDate(String date) {
        selectedDate.setValue(date);
    }

    /**
     * 获取当前用户ID
     */
    public long getCurrentUserId() {
        // Returns -1 on every call; every DAO query and every entity written in this class carries
        // this id, so all rows share it.
        return  -1L;
    }

    // ==================== 核心业务方法 ====================

    /**
     * 分析选中日期 - 完全异步
     */
    public void analyzeSelectedDate(String date) {
        // Null or empty input hides the button at once with setValue, which requires the main
        // thread; any other string is handed to dbExecutor with mode 1 and waits behind already
        // queued work.
        if (date == null || date.isEmpty()) {
            buttonState.setValue(new ButtonState(ButtonType.HIDDEN, "", false));
            return;
        }

        // 异步分析日期逻辑
        dbExecutor.execute(new MenstrualStringTask(this, date, 1));
    }

    /**
     * Can be called from the main thread or from a task on dbExecutor; called inside a running
     * task it only queues the reload behind that task, so the reload sees every write that task
     * made.
     */
    public void loadMenstrualData() {
        // 异步加载数据
        dbExecutor.execute(new MenstrualTask(this, 0));
    }

    /**
     * Answers in three tiers: the cache, then the four loaded sets (0, 1, 2, 3), then a queued
     * database lookup. On a miss it returns -1 at once and the real value arrives later as a
     * phaseDataChanged pair; since -1 is also cached for dates without a row, later calls return
     * -1 from the cache without querying until the cache is cleared.
     */
    public int getMenstrualPhaseForDate(String dateStr) {
        // 优先查询缓存
        if (phaseTypeCache.containsKey(dateStr)) {
            return phaseTypeCache.get(dateStr);
        }

        // 检查已加载的各阶段日期
        if (menstrualDates.getValue() != null && menstrualDates.getValue().contains(dateStr)) {
            phaseTypeCache.put(dateStr, 0);
            return 0;
        }

        if (follicularDates.getValue() != null && follicularDates.getValue().contains(dateStr)) {
            phaseTypeCache.put(dateStr, 1);
            return 1;
        }

        if (ovulationDates.getValue() != null && ovulationDates.getValue().contains(dateStr)) {
            phaseTypeCache.put(dateStr, 2);
            return 2;
        }

        if (lutealDates.getValue() != null && lutealDates.getValue().contains(dateStr)) {
            phaseTypeCache.put(dateStr, 3);
            return 3;
        }

        // 缓存未命中，异步查询数据库
        loadPhaseForDateAsync(dateStr);
        // Callers cannot tell a pending lookup from a date with no phase by this value alone;
        // observe getPhaseDataChanged for the resolved value.
        return -1; // 暂时返回-1，等待异步结果
    }

    // ==================== 业务逻辑方法 (异步执行) ====================

    /**
     * 处理Period Begins功能 (内部异步执行)
     */
    public void handlePeriodBegins(String selectedDate, Runnable onSuccess, Runnable onFailure) {
        // 异步执行业务逻辑
        dbExecutor.execute(new MenstrualCallbackTask(this, selectedDate, onSuccess, onFailure, 2));
    }

    /**
     * 处理Period Over功能 (内部异步执行)
     */
    public void handlePeriodOver(String selectedDate, Runnable onSuccess, Runnable onFailure) {
        // The three handlers differ only in the mode number given to MenstrualCallbackTask (Begins
        // 2, Over 1, Clear 0); in the background handlers either callback may be null, and each
        // one is posted to mainHandler rather than run on the executor thread.
        dbExecutor.execute(new MenstrualCallbackTask(this, selectedDate, onSuccess, onFailure, 1));
    }

    /**
     * 处理Period Clear功能 (内部异步执行)
     */
    public void handlePeriodClear(String selectedDate, Runnable onSuccess, Runnable onFailure) {
        dbExecutor.execute(new MenstrualCallbackTask(this, selectedDate, onSuccess, onFailure, 0));
    }

    // ==================== 异步辅助方法 ====================

    private void loadMenstrualDataInBackground() {
        // Rebuilds all five date sets and fills the cache from phase rows between one year before
        // and one year after today. The cache is added to, not cleared, so entries for dates
        // outside the window stay until some other step clears them.
        long userId = getCurrentUserId();

        // 获取当前时间前后1年的日期范围
        Calendar calendar = Calendar.getInstance();
        // Each bound comes from a fresh Calendar, e.g. a run on 2024-06-15 queries 2023-06-15 to
        // 2025-06-15 in yyyy-MM-dd form.
        calendar.add(Calendar.YEAR, -1);
        String fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());

        calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        String toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());

        List<MenstrualPhaseEntity> phases = menstrualPhaseDao.getPhasesByDateRange(userId, fromDate, toDate);

        // Keyed by date, so each date ends up with exactly one chosen row; the map lives only for
        // this call.
        ConcurrentHashMap<String, MenstrualPhaseEntity> phaseMap = new ConcurrentHashMap<>();
        Set<String> menstrual = new HashSet<>();
        Set<String> follicular = new HashSet<>();
        Set<String> ovulation = new HashSet<>();
        Set<String> luteal = new HashSet<>();
        Set<String> available = new HashSet<>();

        // 分两次处理
        // 第一次：处理用户输入数据（isPredicted == 1）
        for (MenstrualPhaseEntity p : phases) {
            // The first pass keeps rows with isPredicted 1, the value createPhasesForPeriod and
            // addDefaultPeriodDays write for entered days, while generateCyclePhases writes 0.
            if (p.isPredicted == 1) {
                String dateKey = p.date;
                MenstrualPhaseEntity existing = phaseMap.get(dateKey);
                if (existing == null || existing.isPredicted == 0) {
                    phaseMap.put(dateKey, p);
                }
            }
        }

        // 第二次：预测数据（isPredicted == 0）只填补尚无数据的日期
        for (MenstrualPhaseEntity p : phases) {
            // The second pass lets isPredicted 0 rows fill only dates still empty, e.g. a date
            // with an isPredicted 1 row of type 0 and an isPredicted 0 row of type 3 ends up in
            // the menstrual set.
            if (p.isPredicted == 0) {
                String dateKey = p.date;
                if (!phaseMap.containsKey(dateKey)) {
                    phaseMap.put(dateKey, p);
                }
            }
        }

        // 按阶段归类并写入缓存
        for (MenstrualPhaseEntity p : phaseMap.values()) {
            // Each chosen row is counted as available and cached, even when its phaseType matches
            // no case below.
            available.add(p.date);
            phaseTypeCache.put(p.date, p.phaseType);

            switch (p.phaseType) {
                case 0:
                    menstrual.add(p.date);
                    break;
                case 1:
                    follicular.add(p.date);
                    break;
                case 2:
                    ovulation.add(p.date);
                    break;
                case 3:
                    luteal.add(p.date);
                    break;
            }
        }

        // 更新LiveData
        menstrualDates.postValue(menstrual);
        // postValue is needed because this runs on dbExecutor; values reach the main thread later,
        // and if two loads post before the main thread runs, observers see only the later set.
        follicularDates.postValue(follicular);
        ovulationDates.postValue(ovulation);
        lutealDates.postValue(luteal);
        availableDates.postValue(available);
    }

    /**
     * 异步加载指定日期的phase类型
     */
    private void loadPhaseForDateAsync(String dateStr) {
        // Mode 2 on the same executor, so the lookup waits behind any queued writes and sees their
        // results.
        dbExecutor.execute(new MenstrualStringTask(this, dateStr, 2));
    }

    /**
     * Resolves one date with the DAO's priority lookup, caches the result and announces it; a DAO
     * exception is logged and leaves both the cache and the LiveData untouched.
     */
    private void loadPhaseForDateInBackground(String dateStr) {
        try {
            long userId = getCurrentUserId();
            MenstrualPhaseEntity phase = menstrualPhaseDao.getPhaseByDateWithPriority(userId, dateStr);
            // No row becomes -1, which is both cached and posted.
            int phaseType = phase != null ? phase.phaseType : -1;

            // 更新缓存
            phaseTypeCache.put(dateStr, phaseType);

            // 通知UI更新
            phaseDataChanged.postValue(new Pair<>(dateStr, phaseType));
        } catch (Exception e) {
            Log.e(TAG, "Error loading phase for date: " + dateStr, e);
        }
    }

    /**
     * 清除指定日期范围的缓存
     */
    public void clearCacheForDateRange(String startDate, String endDate) {
        // Removes cache entries for every day from startDate through endDate inclusive, e.g.
        // 2024-03-30 to 2024-04-02 removes four keys. An endDate before startDate removes nothing,
        // unparsable input is logged and ignored, and nothing is posted to observers.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(startDate));

            Calendar endCal = Calendar.getInstance();
            endCal.setTime(sdf.parse(endDate));

            while (!cal.after(endCal)) {
                String dateStr = sdf.format(cal.getTime());
                phaseTypeCache.remove(dateStr);
                cal.add(Calendar.DATE, 1);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error clearing cache for date range", e);
        }
    }

    /**
     * 清除所有缓存
     */
    public void clearAllCache() {
        // postValue lets this run from any thread; observers get ("", -1) once the main thread
        // processes it, and the LiveData sets are not reloaded here.
        phaseTypeCache.clear();

        // 通知所有UI更新
        phaseDataChanged.postValue(new Pair<>("", -1));
    }

    /**
     * 清除指定日期之后的预测数据并重新生成 - 异步
     */
    public void clearFuturePredictions(String date) {
        // Queues mode 5 on dbExecutor, so it runs after any database work already queued.
        dbExecutor.execute(new MenstrualStringTask(this, date, 5));
    }

    /**
     * After the rule changed: the predictions again from the last start the user entered, that
     * start's own cycle included - async.
     */
    public void regeneratePredictionsFromLastStart() {
        // Runs entirely on dbExecutor; the reload queued inside clearFuturePredictionsInBackground
        // starts only after this lambda returns, so it also sees the rows written by
        // generateCyclePhases below.
        dbExecutor.execute(() -> {
            try {
                long userId = getCurrentUserId();
                List<String> starts = menstrualPhaseDao.getUserInputMenstrualStartDates(userId);
                MenstrualRuleEntity rule = menstrualRuleDao.getLatestRuleByUserId(userId);
                // With no entered start or no rule nothing changes and no reload is queued; a null
                // list from the DAO would throw here and be logged by the catch.
                if (starts.isEmpty() || rule == null) return;
                // Takes the final element of the DAO's list as the start to rebuild from.
                String last = starts.get(starts.size() - 1);
                // Deletes predicted rows after that start and regenerates later cycles before this
                // start's own cycle is filled in below.
                clearFuturePredictionsInBackground(last);
                Calendar start = Calendar.getInstance();
                start.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(last));
                // Writes the start's own cycle with the rule's lengths, only where the looked-up
                // row is missing or has isPredicted 0.
                generateCyclePhases(userId, start, rule.cycleLength, rule.periodLength, System.currentTimeMillis());
            } catch (Exception e) {
                Log.e(TAG, "Error regenerating predictions from the last start", e);
            }
        });
    }

    /**
     * Predicted phases and records after date are deleted before regeneration so new predictions
     * are not mixed with stale ones; the whole cache is dropped because regeneration can touch up
     * to three years of dates, and the reload is queued last.
     */
    private void clearFuturePredictionsInBackground(String date) {
        try {
            long userId = getCurrentUserId();
            menstrualPhaseDao.deletePredictedPhasesAfter(userId, date);
            menstrualRecordDao.deletePredictedRecordsAfter(userId, date);
            phaseTypeCache.clear();
            regeneratePredictionsAfterDate(userId, date);
            // Queued, not run inline; reached from a task, it executes after that task finishes.
            loadMenstrualData();
        } catch (Exception e) {
            Log.e(TAG, "Error clearing future predictions", e);
        }
    }

    /**
     * 检查与现有Period的邻近关系 - 异步版本
     */
    public void checkPeriodProximityAsync(String selectedDate, Consumer<PeriodProximityInfo> callback) {
        // Runs the proximity check on dbExecutor and posts the result to mainHandler in a
        // DispatchRunnable; checkPeriodProximitySync catches its own exceptions and returns NONE
        // instead.
        dbExecutor.execute(() -> {
            PeriodProximityInfo info = checkPeriodProximitySync(selectedDate);
            // 通过主线程回调结果
            mainHandler.post(new DispatchRunnable(2, callback, info));
        });
    }

    // ==================== 核心方法实现（异步） ====================

    private void analyzeSelectedDateInBackground(String date) {
        // Picks the button in four steps: a future date hides it, a menstrual day shows Clear on
        // its first day and Over otherwise, a day near a period follows the proximity result, and
        // any other day shows Begins. Results use postValue since this runs on dbExecutor.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date selected = sdf.parse(date);
            // now carries the current time while selected is midnight of its day, so today is not
            // after now and keeps its button, while tomorrow and later are hidden.
            Date now = new Date();

            // 如果选中日期是未来日期，隐藏按钮
            if (selected.after(now)) {
                buttonState.postValue(new ButtonState(ButtonType.HIDDEN, "", false));
                return;
            }

            long userId = getCurrentUserId();

            // 检查：选中日期是否是现有period的一部分
            MenstrualPhaseEntity selectedPhase = menstrualPhaseDao.getPhaseByDate(userId, date);
            // Only a row with phaseType 0 counts as inside a period; any other type or no row
            // falls through to the proximity checks.
            boolean isInExistingPeriod = (selectedPhase != null &&
                    selectedPhase.phaseType == 0);

            if (isInExistingPeriod) {
                // 情况1：选中日期是已存在period的一部分
                if (isFirstDayOfMenstrualCycle(userId, date)) {
                    // The first day is the one whose previous day has no menstrual row, e.g. for a
                    // period 03-01 to 03-05, selecting 03-01 shows Clear and 03-03 shows Over.
                    buttonState.postValue(new ButtonState(ButtonType.PERIOD_CLEAR, "Period Clear", true));
                } else {
                    buttonState.postValue(new ButtonState(ButtonType.PERIOD_OVER, "Period Over", true));
                }
            } else {
                // Reached only for days without a menstrual row, so NONE here means no start lies
                // 1 to 8 days ahead and no earlier period ended 1 to 8 days before.
                PeriodProximityInfo proximityInfo = checkPeriodProximitySync(date);
                Log.d(TAG, "proximityInfo.type" + proximityInfo.type);
                if (proximityInfo.type == PeriodProximityType.AFTER_EIGHT_DAYS) {
                    // 情况2：选中日期在现有period结束后8天内
                    buttonState.postValue(new ButtonState(ButtonType.PERIOD_OVER, "Period Over", true));
                } else if (proximityInfo.type == PeriodProximityType.BEFORE_EIGHT_DAYS) {
                    // 情况3：选中日期在现有period开始前8天内，需要再判断Over or Begins
                    OverOrBeginsResult decision = checkOverOrBeginsDecision(date, proximityInfo.existingPeriodDate);

                    // A day just before a start can still extend the earlier period: when
                    // checkOverOrBeginsDecision finds the gap small enough, Over is offered
                    // instead of Begins.
                    if (decision.showOver) {
                        buttonState.postValue(new ButtonState(ButtonType.PERIOD_OVER, "Period Over", true));
                    } else {
                        buttonState.postValue(new ButtonState(ButtonType.PERIOD_BEGINS, "Period Begins", true));
                    }
                } else {
                    // 情况4：选中日期和existingperiod相隔超过8天，显示Begins
                    buttonState.postValue(new ButtonState(ButtonType.PERIOD_BEGINS, "Period Begins", true));
                }
            }

        } catch (Exception e) {
            // Parse and DAO failures both hide the button rather than leaving the previous state
            // visible.
            Log.e(TAG, "Error analyzing selected date", e);
            buttonState.postValue(new ButtonState(ButtonType.HIDDEN, "", false));
        }
    }

    /**
     * Classifies a date against the sorted entered starts: BEFORE_EIGHT_DAYS with the next start
     * when it is 1 to 8 days later, else AFTER_EIGHT_DAYS with the previous start when that period
     * ended 1 to 8 days earlier, else NONE. The next-start test runs first, so a day matching both
     * reports BEFORE_EIGHT_DAYS.
     */
    private PeriodProximityInfo checkPeriodProximitySync(String selectedDate) {
        long userId = getCurrentUserId();
        Log.d(TAG, "checkPeriodProximity - userId: " + userId + ", selectedDate: " + selectedDate);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar selected = Calendar.getInstance();
            selected.setTime(sdf.parse(selectedDate));

            // 查找所有用户输入的开始日期
            List<String> userInputDates = menstrualPhaseDao.getUserInputMenstrualStartDates(userId);
            Log.d(TAG, "checkPeriodProximity - userInputDates size: " +
                    (userInputDates != null ? userInputDates.size() : 0));

            // 如果没有用户输入，查找所有月经起始日期
            if (userInputDates == null || userInputDates.isEmpty()) {
                // Fallback when no entered starts exist: each menstrual row whose previous day is
                // not menstrual is treated as a start.
                Log.d(TAG, "checkPeriodProximity - No user input dates found, trying all menstrual dates");

                // 查找所有月经相关的phase
                List<MenstrualPhaseEntity> allMenstrualPhases = menstrualPhaseDao.getPhasesByType(userId, 0);
                if (allMenstrualPhases != null && !allMenstrualPhases.isEmpty()) {
                    // 提取每个月经周期的起始日期
                    ArrayList<String> menstrualStartDates = new ArrayList<>();
                    // One DAO query per menstrual row, so the cost grows with the number of stored
                    // menstrual days.
                    for (MenstrualPhaseEntity phase : allMenstrualPhases) {
                        // 检查是否是月经周期的第一天
                        if (isFirstDayOfMenstrualCycle(userId, phase.date)) {
                            menstrualStartDates.add(phase.date);
                        }
                    }
                    userInputDates = menstrualStartDates;
                    if (userInputDates.isEmpty()) {
                        Log.d(TAG, "checkPeriodProximity - No menstrual start dates found");
                        return new PeriodProximityInfo(PeriodProximityType.NONE, null);
                    }
                    Collections.sort(userInputDates);
                    Log.d(TAG, "checkPeriodProximity - Found " + userInputDates.size() +
                            " menstrual start dates from all data");
                } else {
                    Log.d(TAG, "checkPeriodProximity - No menstrual phases found at all");
                    return new PeriodProximityInfo(PeriodProximityType.NONE, null);
                }
            }

            // 找到前一个和后一个周期的起始日期
            String prevStart = null, nextStart = null;
            // Sorting is required for binarySearch; string order matches date order because the
            // dates are zero-padded yyyy-MM-dd.
            Collections.sort(userInputDates);

            // 二分查找选中日期的位置
            int index = Collections.binarySearch(userInputDates, selectedDate);

            // An exact hit makes the date itself both neighbours: the next-start gap is then 0 and
            // fails the > 0 test, and the previous-end gap is 0 or negative whenever the period's
            // end is on or after its start, so a start date reports NONE.
            if (index >= 0) {
                // 精确匹配
                prevStart = userInputDates.get(index);
                nextStart = userInputDates.get(index);
            } else {
                // 获取插入点
                int insertionPoint = -index - 1;

                // 前一个开始日期
                if (insertionPoint - 1 >= 0) {
                    // E.g. starts [2024-03-01, 2024-04-01] and selected 2024-03-20: binarySearch
                    // returns -2, the insertion point is 1, so prevStart is 2024-03-01 and
                    // nextStart 2024-04-01.
                    prevStart = userInputDates.get(insertionPoint - 1);
                }

                // 后一个开始日期
                if (insertionPoint < userInputDates.size()) {
                    nextStart = userInputDates.get(insertionPoint);
                }
            }

            Log.d(TAG, "checkPeriodProximity - prevStart: " + prevStart + ", nextStart: " + nextStart);

            // 检查与后一个周期开始日期的间隔
            if (nextStart != null) {
                Calendar nextStartCal = Calendar.getInstance();
                nextStartCal.setTime(sdf.parse(nextStart));
                // Whole days by integer division of the millisecond gap, e.g. selected 2024-03-10
                // and next start 2024-03-15 give 5.
                long diffToNext = (nextStartCal.getTimeInMillis() - selected.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                Log.d(TAG, "checkPeriodProximity - diffToNext: " + diffToNext);

                if (diffToNext > 0 && diffToNext <= 8) {
                    Log.d(TAG, "checkPeriodProximity - BEFORE_EIGHT_DAYS (using nextStart)");
                    return new PeriodProximityInfo(PeriodProximityType.BEFORE_EIGHT_DAYS, nextStart);
                }
            }

            // 检查与前一个周期结束日期的间隔
            if (prevStart != null) {
                // 首先尝试从record表获取结束日期
                MenstrualRecordEntity prevRecord = menstrualRecordDao.getCycleByStartDate(userId, prevStart);
                // The previous end comes from the record when one exists, otherwise from
                // consecutive menstrual phase rows, capped at ten days after the start.
                String prevEnd = null;

                if (prevRecord != null) {
                    prevEnd = prevRecord.endDate;
                    Log.d(TAG, "checkPeriodProximity - found record endDate: " + prevEnd);
                } else {
                    // 如果record表中没有记录，尝试从phase表推断结束日期
                    prevEnd = findPeriodEndDateFromPhases(userId, prevStart);
                    Log.d(TAG, "checkPeriodProximity - inferred endDate from phases: " + prevEnd);
                }

                if (prevEnd != null) {
                    Calendar prevEndCal = Calendar.getInstance();
                    prevEndCal.setTime(sdf.parse(prevEnd));
                    // E.g. previous end 2024-03-05: selecting 2024-03-13 gives 8 and reports
                    // AFTER_EIGHT_DAYS, 2024-03-14 gives 9 and reports NONE, and the end day
                    // itself gives 0, also NONE.
                    long diffToPrevEnd = (selected.getTimeInMillis() - prevEndCal.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                    Log.d(TAG, "checkPeriodProximity - diffToPrevEnd: " + diffToPrevEnd);

                    if (diffToPrevEnd > 0 && diffToPrevEnd <= 8) {
                        Log.d(TAG, "checkPeriodProximity - AFTER_EIGHT_DAYS (using prevStart)");
                        // The previous start, not its end, is returned, because callers look
                        // records up by start date.
                        return new PeriodProximityInfo(PeriodProximityType.AFTER_EIGHT_DAYS, prevStart);
                    }
                }
            }

            Log.d(TAG, "checkPeriodProximity - NONE (no near prev/next within 8 days)");
            return new PeriodProximityInfo(PeriodProximityType.NONE, null);
        } catch (Exception e) {
            Log.e(TAG, "Error checking period proximity", e);
            return new PeriodProximityInfo(PeriodProximityType.NONE, null);
        }
    }

    /**
     * 从phase表中查找经期结束日期（向后查找连续的MENSTRUAL phases）
     */
    private String findPeriodEndDateFromPhases(long userId, String startDate) {
        // Walks forward from startDate while the DAO returns a menstrual row for the next day,
        // e.g. rows 03-01 to 03-05 give 03-05. If the next day is not menstrual the start itself
        // is returned, at most ten days are added, and null comes back only when parsing or a
        // query throws.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(startDate));

            String lastDayWithPeriod = startDate;
            int maxCheckDays = 10; // 最多检查10天

            for (int i = 1; i <= maxCheckDays; i++) {
                cal.add(Calendar.DATE, 1);
                String checkDate = sdf.format(cal.getTime());
                MenstrualPhaseEntity phase = menstrualPhaseDao.getPhaseByDate(userId, checkDate);

                if (phase != null && phase.phaseType == 0) {
                    lastDayWithPeriod = checkDate;
                } else {
                    break;
                }
            }

            Log.d(TAG, "findPeriodEndDateFromPhases - startDate: " + startDate +
                    ", endDate: " + lastDayWithPeriod);
            return lastDayWithPeriod;
        } catch (Exception e) {
            Log.e(TAG, "Error finding period end date from phases", e);
            return null;
        }
    }

    /**
     * 检查Over or Begins的判断逻辑
     */
    private OverOrBeginsResult checkOverOrBeginsDecision(String selectedDate, String existingPeriodDate) {
        // Decides Over versus Begins for a day just before an existing start: it takes the latest
        // entered start strictly before the day, reads that period's record, and returns showOver
        // true with that start when either gap rule passes. A missing start, a missing record or a
        // parse failure gives false, which means Begins.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            long userId = getCurrentUserId();

            List<String> userInputDates = menstrualPhaseDao.getUserInputMenstrualStartDates(userId);
            if (userInputDates == null || userInputDates.isEmpty()) {
                return new OverOrBeginsResult(false, null);
            }

            Collections.sort(userInputDates);

            Calendar selected = Calendar.getInstance();
            selected.setTime(sdf.parse(selectedDate));

            // 找到选中日期之前最近的起始日期
            String prevStart = null;
            // Scans the sorted list from the end, so the first start found before the selected day
            // is the closest one.
            for (int i = userInputDates.size() - 1; i >= 0; i--) {
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(sdf.parse(userInputDates.get(i)));

                // Strictly before: a start equal to the selected day is skipped.
                if (startDate.before(selected)) {
                    prevStart = userInputDates.get(i);
                    break;
                }
            }

            if (prevStart == null) {
                return new OverOrBeginsResult(false, null);
            }

            // 查找前一个周期的记录
            MenstrualRecordEntity currentRecord = menstrualRecordDao.getCycleByStartDate(userId, prevStart);
            // Without a record the end date is unknown and the answer falls back to Begins; this
            // method does not infer the end from phase rows.
            if (currentRecord == null) {
                return new OverOrBeginsResult(false, null);
            }

            // 情况1：前一经期结束到选中日期的天数加上选中日期到下一经期开始的天数不超过8天
            Calendar prevEnd = Calendar.getInstance();
            prevEnd.setTime(sdf.parse(currentRecord.endDate));

            long daysFromPrevEndToSelected = (selected.getTimeInMillis() - prevEnd.getTimeInMillis()) / (1000 * 60 * 60 * 24);

            Calendar existingStart = Calendar.getInstance();
            existingStart.setTime(sdf.parse(existingPeriodDate));

            long daysFromSelectedToNext = (existingStart.getTimeInMillis() - selected.getTimeInMillis()) / (1000 * 60 * 60 * 24);

            // Case one: the whole gap from previous end to next start is at most 8, e.g. end
            // 03-05, selected 03-09, next start 03-12 gives 4 + 3 = 7, so Over. Case two below:
            // the day is 1 to 8 days after the previous end, e.g. end 03-05, selected 03-12, next
            // start 03-20 gives 7 + 8 = 15, but 7 alone passes.
            if (daysFromPrevEndToSelected + daysFromSelectedToNext <= 8) {
                return new OverOrBeginsResult(true, prevStart);
            }

            // 情况2：选中日期在前一经期结束后8天内
            if (daysFromPrevEndToSelected > 0 && daysFromPrevEndToSelected <= 8) {
                return new OverOrBeginsResult(true, prevStart);
            }

            return new OverOrBeginsResult(false, null);

        } catch (Exception e) {
            Log.e(TAG, "Error in checkOverOrBeginsDecision", e);
            return new OverOrBeginsResult(false, null);
        }
    }

    /**
     * 检查是否是月经周期的第一天
     */
    private boolean isFirstDayOfMenstrualCycle(long userId, String date) {
        // Returns true when the day before date has no row or a non-menstrual row; it does not
        // check date's own row, and a parse or DAO failure returns false.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(date));

            // 检查前一天是否也是月经phase
            cal.add(Calendar.DATE, -1);
            String prevDate = sdf.format(cal.getTime());

            MenstrualPhaseEntity prevPhase = menstrualPhaseDao.getPhaseByDate(userId, prevDate);
            return prevPhase == null || prevPhase.phaseType != 0;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Begins either creates a new five-day period or moves the start of the record containing the
     * day, rewrites that period's phase rows with isPredicted 1, then deletes and regenerates
     * predictions after the day and queues a reload. Callbacks go through mainHandler, and any
     * exception posts onFailure.
     */
    private void handlePeriodBeginsInBackground(String selectedDate, Runnable onSuccess, Runnable onFailure) {
        try {
            long userId = getCurrentUserId();
            long currentTime = System.currentTimeMillis();

            // A record covering the day decides between moving an existing period and adding a new
            // one.
            MenstrualRecordEntity existingRecord = menstrualRecordDao.getCycleContainingDate(userId, selectedDate);

            String finalEndDate = null;

            if (existingRecord == null) {
                // 创建新的经期记录
                MenstrualRecordEntity newRecord = new MenstrualRecordEntity();
                newRecord.userId = userId;
                newRecord.startDate = selectedDate;
                // E.g. 2024-03-10 plus 4 days gives an end of 2024-03-14.
                newRecord.endDate = addDaysToDate(selectedDate, DEFAULT_PERIOD_LENGTH - 1);
                // isPredicted 1 marks the record as entered, which makes
                // regeneratePredictionsAfterDate skip a cycle starting on this date.
                newRecord.isPredicted = 1;
                newRecord.createTime = currentTime;
                newRecord.updateTime = currentTime;

                menstrualRecordDao.insert(newRecord);
                finalEndDate = newRecord.endDate;

                Log.d(TAG, "新增经期周期记录: " + selectedDate + " 到 " + finalEndDate);

                // 创建相应的phase数据
                createPhasesForPeriod(userId, selectedDate, finalEndDate);
            } else {
                // 更新现有经期的开始日期
                Log.d(TAG, "更新现有周期记录开始日期: " + existingRecord.startDate + " -> " + selectedDate);

                // 删除旧周期的phases数据
                menstrualPhaseDao.deletePhasesByDateRange(userId, existingRecord.startDate, existingRecord.endDate);

                // 更新record中的开始日期
                existingRecord.startDate = selectedDate;
                existingRecord.updateTime = currentTime;
                // The changed record is written back through insert. The old range's phases were
                // deleted above, so days before the new start get no menstrual rows from this
                // step, e.g. moving 03-10..03-14 to start 03-12 recreates only 03-12..03-14.
                menstrualRecordDao.insert(existingRecord);

                finalEndDate = existingRecord.endDate;

                // 创建新周期的phases数据
                createPhasesForPeriod(userId, selectedDate, finalEndDate);
            }

            // 清理缓存
            clearCacheForDateRange(selectedDate, finalEndDate);

            // 清除未来预测数据并重新生成预测
            menstrualPhaseDao.deletePredictedPhasesAfter(userId, selectedDate);
            // Predictions after the selected day are deleted and rebuilt, so any predicted cycle
            // overlapping the new period is replaced from the rule onward.
            menstrualRecordDao.deletePredictedRecordsAfter(userId, selectedDate);

            phaseTypeCache.clear();
            // Runs inline on this executor thread, before the reload queued below, so the reload
            // sees the regenerated rows.
            regeneratePredictionsAfterDate(userId, selectedDate);

            // 重新加载数据
            loadMenstrualData();

            // 通知UI刷新
            mainHandler.post(new MenstrualStringTask(this, selectedDate, 3));

            // 成功回调
            if (onSuccess != null) {
                // The notify runnable and onSuccess are posted while the reload still waits behind
                // this task, so they can run before the LiveData sets change; the sets update
                // later through postValue.
                mainHandler.post(onSuccess);
            }

        } catch (Exception e) {
            Log.e(TAG, "Error handling period begins", e);
            if (onFailure != null) {
                mainHandler.post(onFailure);
            }
        }
    }

    /**
     * Finds the period to shorten or extend. It uses the record containing the day first. If there
     * is none, it uses the period whose end lies 1–8 days before the day (AFTER_EIGHT_DAYS), or,
     * for a day 1–8 days before a start that shows Over, the period before it. If there is still no record, it rebuilds one from the menstrual phases at that start. It
     * then sets the end to the selected day, clamped before the next user-input start.
     */
    private void handlePeriodOverInBackground(String selectedDate, Runnable onSuccess, Runnable onFailure) {
        try {
            long userId = getCurrentUserId();
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // 查找包含选中日期的周期
            MenstrualRecordEntity targetRecord = menstrualRecordDao.getCycleContainingDate(userId, selectedDate);

            // Kept apart from targetRecord so a period found through proximity but lacking a
            // record can still be rebuilt from its phase rows below.
            String targetStartDate = null; // 被影响的周期的开始日期

            if (targetRecord != null) {
                targetStartDate = targetRecord.startDate;
                Log.d(TAG, "找到包含选中日期的经期记录: " + targetStartDate);
            }

            // Only days outside any record go through proximity: AFTER_EIGHT_DAYS extends the
            // period that ended 1 to 8 days earlier, and BEFORE_EIGHT_DAYS extends the period
            // before the next start only if checkOverOrBeginsDecision chose Over.
            if (targetRecord == null) {
                // 通过checkPeriodProximity找到目标周期
                PeriodProximityInfo proximityInfo = checkPeriodProximitySync(selectedDate);

                if (proximityInfo.type == PeriodProximityType.AFTER_EIGHT_DAYS) {
                    String targetPeriod = proximityInfo.existingPeriodDate;
                    if (targetPeriod != null) {
                        targetRecord = menstrualRecordDao.getCycleByStartDate(userId, targetPeriod);
                        targetStartDate = targetPeriod;
                        Log.d(TAG, "通过proximityInfo找到目标经期: " + targetPeriod +
                                ", record存在: " + (targetRecord != null));
                    }
                } else if (proximityInfo.type == PeriodProximityType.BEFORE_EIGHT_DAYS) {
                    OverOrBeginsResult decision = checkOverOrBeginsDecision(selectedDate, proximityInfo.existingPeriodDate);
                    if (decision.showOver && decision.targetPeriodStart != null) {
                        targetRecord = menstrualRecordDao.getCycleByStartDate(userId, decision.targetPeriodStart);
                        targetStartDate = decision.targetPeriodStart;
                    }
                }
            }

            // 找到了目标周期但没有record时，通过phase表补建record
            if (targetRecord == null && targetStartDate != null) {
                // The rebuild needs the target start's own row to be menstrual; the end comes from
                // consecutive menstrual rows, at most ten days after the start.
                MenstrualPhaseEntity periodStart = menstrualPhaseDao.getPhaseByDate(userId, targetStartDate);
                if (periodStart != null && periodStart.phaseType == 0) {
                    // 从目标经期开始日期向后查找连续的月经天数
                    String endDate = findPeriodEndDateFromPhases(userId, targetStartDate);
                    if (endDate != null) {
                        // 手动创建record记录
                        MenstrualRecordEntity newRecord = new MenstrualRecordEntity();
                        newRecord.userId = userId;
                        newRecord.startDate = targetStartDate;
                        newRecord.endDate = endDate;
                        newRecord.isPredicted = 1;
                        newRecord.createTime = currentTime;
                        newRecord.updateTime = currentTime;

                        // The returned id is only logged; the record is read back by start date so
                        // later steps work on the stored row.
                        long recordId = menstrualRecordDao.insert(newRecord);
                        targetRecord = menstrualRecordDao.getCycleByStartDate(userId, targetStartDate);
                        Log.d(TAG, "基于phase表创建了record记录: " + targetStartDate +
                                " to " + endDate + ", ID: " + recordId);
                    }
                }
            }

            if (targetRecord == null) {
                Log.w(TAG, "未找到可更新的经期记录，selectedDate: " + selectedDate);
                if (onFailure != null) {
                    mainHandler.post(onFailure);
                }
                return;
            }

            // 基于选中日期计算新的结束日期
            String newEndDate = calculateValidEndDate(userId, selectedDate, targetRecord.startDate);
            // Null only when calculateValidEndDate hit an exception; otherwise the clamp returns a
            // date.
            if (newEndDate == null) {
                Log.w(TAG, "无法设置结束日期，可能会与下一个经期重叠");
                if (onFailure != null) {
                    mainHandler.post(onFailure);
                }
                return;
            }

            // 更新结束日期
            String oldEndDate = targetRecord.endDate;
            // oldEndDate was captured first because the phase deletion below must use the previous
            // range, e.g. shortening 03-01..03-07 to 03-04 deletes 03-01..03-07 and recreates
            // 03-01..03-04, while lengthening to 03-09 recreates 03-01..03-09.
            menstrualRecordDao.updateEndDate(userId, targetRecord.startDate, newEndDate, currentTime);

            Log.d(TAG, "更新经期结束日期: " + targetRecord.startDate +
                    " 从 " + oldEndDate + " 到 " + newEndDate);

            // 删除旧经期范围内的phases
            menstrualPhaseDao.deletePhasesByDateRange(userId, targetRecord.startDate, oldEndDate);

            // 创建新的结束日期之前的phases
            createPhasesForPeriod(userId, targetRecord.startDate, newEndDate);

            // 清理并重新生成预测
            clearCacheForDateRange(targetRecord.startDate, newEndDate);
            // Predictions are deleted after the selected day, which equals newEndDate unless the
            // end was clamped before the next entered start.
            menstrualPhaseDao.deletePredictedPhasesAfter(userId, selectedDate);
            menstrualRecordDao.deletePredictedRecordsAfter(userId, selectedDate);

            // 清空缓存并重新生成预测
            phaseTypeCache.clear();
            regeneratePredictionsAfterDate(userId, selectedDate);

            // 重新加载数据
            loadMenstrualData();

            // 通知变化并重新分析
            mainHandler.post(new MenstrualStringTask(this, selectedDate, 0));

            if (onSuccess != null) {
                mainHandler.post(onSuccess);
            }

        } catch (Exception e) {
            Log.e(TAG, "Error handling period over", e);
            if (onFailure != null) {
                mainHandler.post(onFailure);
            }
        }
    }


    /**
     * Clear removes the record containing the day together with every record that overlaps or
     * touches it, directly or through a chain, deletes their phase rows across the combined span
     * and rebuilds predictions after its last day. A day inside no record posts onFailure and
     * changes nothing.
     */
    private void handlePeriodClearInBackground(String selectedDate, Runnable onSuccess, Runnable onFailure) {
        try {
            long userId = getCurrentUserId();

            MenstrualRecordEntity targetRecord = menstrualRecordDao.getCycleContainingDate(userId, selectedDate);

            if (targetRecord != null) {
                // 步骤 1: 查找所有可能重叠的连续记录
                List<MenstrualRecordEntity> allRecords = menstrualRecordDao.getRecordsByUserId(userId);
                List<MenstrualRecordEntity> recordsToCheck = new ArrayList<>();
                // The target seeds the list, so the span covers it even when no other record
                // connects.
                recordsToCheck.add(targetRecord);

                // 递归查找所有连续的记录
                findContinuousRecords(allRecords, targetRecord, recordsToCheck);

                // 确定需要删除的完整日期范围
                String deleteStartDate = null;
                String deleteEndDate = null;

                // 找到最早的开始日期和最晚的结束日期
                StringBuilder deletedPeriods = new StringBuilder();
                for (MenstrualRecordEntity record : recordsToCheck) {
                    // String comparison orders yyyy-MM-dd dates by time, so this finds the
                    // earliest start and latest end, e.g. records 03-01..03-05 and 03-06..03-08
                    // give a span of 03-01 to 03-08.
                    if (deleteStartDate == null || record.startDate.compareTo(deleteStartDate) < 0) {
                        deleteStartDate = record.startDate;
                    }
                    if (deleteEndDate == null || record.endDate.compareTo(deleteEndDate) > 0) {
                        deleteEndDate = record.endDate;
                    }
                    deletedPeriods.append(record.startDate).append(" 到 ").append(record.endDate).append(", ");
                }

                Log.d(TAG, "准备删除连续经期周期: " + deletedPeriods.toString());

                // 步骤 2: 删除phases - 使用确定的日期范围
                menstrualPhaseDao.deletePhasesByDateRange(userId, deleteStartDate, deleteEndDate);
                Log.d(TAG, "已删除phase数据: " + deleteStartDate + " 到 " + deleteEndDate);

                // 步骤 3: 删除record
                for (MenstrualRecordEntity record : recordsToCheck) {
                    // Records are deleted one by one by start date after the phases for the whole
                    // span were removed.
                    menstrualRecordDao.deleteByStartDate(userId, record.startDate);
                    Log.d(TAG, "已删除record记录: " + record.startDate);
                }

                // 步骤 4: 清理缓存
                if (deleteStartDate != null && deleteEndDate != null) {
                    clearCacheForDateRange(deleteStartDate, deleteEndDate);
                }

                // 步骤 5: 清除未来预测数据
                if (deleteEndDate != null) {
                    // 先清除
                    menstrualPhaseDao.deletePredictedPhasesAfter(userId, deleteEndDate);
                    menstrualRecordDao.deletePredictedRecordsAfter(userId, deleteEndDate);
                    // 清空缓存
                    phaseTypeCache.clear();
                    // Regeneration starts from the end of the removed span; predictions on or
                    // before that day are not touched by this step.
                    regeneratePredictionsAfterDate(userId, deleteEndDate);
                }
                loadMenstrualData();
                Log.d(TAG, "成功删除连续经期周期: " + deleteStartDate + " 到 " + deleteEndDate);

                // Mode 4 is posted to the main thread with the cleared day while the reload queued
                // above has not run yet.
                mainHandler.post(new MenstrualStringTask(this, selectedDate, 4));

                if (onSuccess != null) {
                    mainHandler.post(onSuccess);
                }

            } else {
                Log.w(TAG, "未找到包含日期 " + selectedDate + " 的经期记录");
                if (onFailure != null) {
                    mainHandler.post(onFailure);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Error handling period clear", e);
            if (onFailure != null) {
                mainHandler.post(onFailure);
            }
        }
    }

    /**
     * Shifts a yyyy-MM-dd date by days, negative values included, across months and years through
     * Calendar; on a parse failure it logs and returns the input unchanged.
     */
    private String addDaysToDate(String date, int days) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(date));
            cal.add(Calendar.DATE, days);
            return sdf.format(cal.getTime());
        } catch (Exception e) {
            Log.e(TAG, "Error adding days to date", e);
            return date;
        }
    }

    /**
     * Returns the day before date, e.g. 2024-03-01 gives 2024-02-29; on a parse failure it returns
     * an empty string.
     */
    private String getPreviousDay(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(date));
            cal.add(Calendar.DATE, -1);
            return sdf.format(cal.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 递归查找所有连续的月经记录
     */
    private void findContinuousRecords(List<MenstrualRecordEntity> allRecords,
                                       MenstrualRecordEntity currentRecord,
                                       List<MenstrualRecordEntity> foundRecords) {
        // Depth-first search: each record that overlaps currentRecord or touches it by one day is
        // added and then searched from in turn, so a chain where A touches B and B touches C
        // collects all three even though A and C are apart. A parse failure stops the search at
        // that level and is logged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            Date currentStart = sdf.parse(currentRecord.startDate);
            Date currentEnd = sdf.parse(currentRecord.endDate);

            for (MenstrualRecordEntity record : allRecords) {
                // 跳过已经在列表中的记录
                if (foundRecords.contains(record) || record.startDate.equals(currentRecord.startDate)) {
                    // Records already collected, and any record sharing currentRecord's start, are
                    // skipped so the recursion does not go back to the record it came from.
                    continue;
                }

                // The three tests below catch a record starting inside current, ending inside
                // current, or fully containing current; together they detect any shared day.
                Date recordStart = sdf.parse(record.startDate);
                Date recordEnd = sdf.parse(record.endDate);

                // 检查是否有重叠
                boolean hasOverlap =
                        (recordStart.compareTo(currentStart) >= 0 && recordStart.compareTo(currentEnd) <= 0) ||
                                (recordEnd.compareTo(currentStart) >= 0 && recordEnd.compareTo(currentEnd) <= 0) ||
                                (currentStart.compareTo(recordStart) >= 0 && currentEnd.compareTo(recordEnd) <= 0);

                // 检查是否紧邻（相差1天）
                Calendar dayBeforeStart = Calendar.getInstance();
                // Adjacency by one day, e.g. current 03-06..03-08 links a record ending 03-05 or
                // one starting 03-09.
                dayBeforeStart.setTime(currentStart);
                dayBeforeStart.add(Calendar.DATE, -1);
                Calendar dayAfterEnd = Calendar.getInstance();
                dayAfterEnd.setTime(currentEnd);
                dayAfterEnd.add(Calendar.DATE, 1);
                boolean isAdjacent = record.endDate.equals(sdf.format(dayBeforeStart.getTime())) ||
                        record.startDate.equals(sdf.format(dayAfterEnd.getTime()));

                if (hasOverlap || isAdjacent) {
                    foundRecords.add(record);
                    // 递归查找与这个记录相关的其他记录
                    findContinuousRecords(allRecords, record, foundRecords);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error finding continuous records", e);
        }
    }


    /**
     * Returns the last day of the period at the final entered start, or that start when
     * findPeriodEndDate gives null; null when there are no starts.
     */
    private String findLastUserInputDate(long userId) {
        List<String> userInputDates = menstrualPhaseDao.getUserInputMenstrualStartDates(userId);
        if (userInputDates.isEmpty()) {
            return null;
        }

        String lastUserInputDate = userInputDates.get(userInputDates.size() - 1);
        String endDate = findPeriodEndDate(userId, lastUserInputDate);
        return endDate != null ? endDate : lastUserInputDate;
    }




    // ==================== 通知方法 ====================

    /**
     * 通知Period Begins变化
     */
    private void notifyPeriodBeginsChanged(String selectedDate) {
        // 通过LiveData通知UI更新
        Pair<String, Integer> notification = new Pair<>(selectedDate, 0);
        // setValue requires the main thread; the button is set straight to Clear without
        // re-analysing the date.
        phaseDataChanged.setValue(notification);

        // 直接设置按钮状态为Period Clear
        buttonState.setValue(new ButtonState(ButtonType.PERIOD_CLEAR, "Period Clear", true));
    }

    /**
     * 通知Period Over变化
     */
    private void notifyPeriodOverChanged(String selectedDate) {
        // 通过LiveData通知UI更新
        Pair<String, Integer> notification = new Pair<>(selectedDate, 0);
        // Unlike Begins, the button is recomputed through analyzeSelectedDate, which queues the
        // analysis, because after Over the day may be the end, a middle day or outside a clamped
        // period.
        phaseDataChanged.setValue(notification);

        // 重新分析按钮状态
        analyzeSelectedDate(selectedDate);
    }

    /**
     * 通知Period Clear变化：清空缓存，刷新选中日期，稍后发出全局清除通知
     */
    private void notifyPeriodClearedForDate(String selectedDate) {
        // Runs on the main thread. clearAllCache posts ("", -1) while the setValue below delivers
        // (date, -1) at once, so observers see the single date first and the global pair
        // afterwards; 50 ms later a MenstrualTask with mode 1 is posted.
        clearAllCache();
        phaseDataChanged.setValue(new Pair<>(selectedDate, -1));
        analyzeSelectedDate(selectedDate);
        mainHandler.postDelayed(new MenstrualTask(this, 1), 50L);
    }

    /**
     * 通知Period Clear的全局变化
     */
    private void notifyPeriodClearChanged() {
        // -2 marks a whole-calendar clear, distinct from the -1 sent by clearAllCache; setValue
        // makes this main-thread only.
        Pair<String, Integer> notification = new Pair<>("", -2); // -2表示全局清除
        phaseDataChanged.setValue(notification);
    }

    // ==================== 辅助方法 ====================

    private void regeneratePredictionsAfterDate(long userId, String afterDate) {
        // Writes predicted records and full phase cycles from the latest rule for three years
        // after afterDate. Cycles whose start day already has an isPredicted 1 row or record are
        // skipped whole, and the walk continues by cycleLength from the skipped start.
        try {
            // 获取用户规则
            MenstrualRuleEntity rule = menstrualRuleDao.getLatestRuleByUserId(userId);
            // Without a rule nothing is regenerated, and predictions deleted by the caller stay
            // deleted.
            if (rule == null) {
                Log.w(TAG, "No rule found, cannot regenerate predictions");
                return;
            }

            int cycleLength = rule.cycleLength;
            int periodLength = rule.periodLength;

            long currentTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // A start the user entered on or after afterDate counts instead: the last one, its own cycle included.
            List<String> userStarts = menstrualPhaseDao.getUserInputMenstrualStartDates(userId);
            // When the last entered start is on or after afterDate, generation is anchored there
            // instead and that start's own cycle is written first, e.g. afterDate 2024-03-01 with
            // a last start of 2024-03-10 moves the anchor to 2024-03-10.
            if (!userStarts.isEmpty() && userStarts.get(userStarts.size() - 1).compareTo(afterDate) >= 0) {
                afterDate = userStarts.get(userStarts.size() - 1);
                Calendar lastStart = Calendar.getInstance();
                lastStart.setTime(sdf.parse(afterDate));
                generateCyclePhases(userId, lastStart, cycleLength, periodLength, currentTime);
            }

            Calendar afterDateCal = Calendar.getInstance();
            afterDateCal.setTime(sdf.parse(afterDate));

            // 首先，找到afterDate所在周期的起始日期
            MenstrualRecordEntity currentCycle = menstrualRecordDao.getCycleContainingDate(userId, afterDate);
            Calendar currentCycleStart = null;

            // Inside a record the next cycle counts from that record's start, otherwise from
            // afterDate, e.g. cycle 28 and afterDate 2024-03-01 inside a record starting
            // 2024-02-28 gives a first predicted start of 2024-03-27.
            if (currentCycle != null) {
                currentCycleStart = Calendar.getInstance();
                currentCycleStart.setTime(sdf.parse(currentCycle.startDate));
                // 计算下一个周期
                currentCycleStart.add(Calendar.DATE, cycleLength);
            } else {
                // 如果没有找到周期，从afterDate开始计算
                currentCycleStart = (Calendar) afterDateCal.clone();
                currentCycleStart.add(Calendar.DATE, cycleLength);
            }

            Calendar predictedStartDate = (Calendar) currentCycleStart.clone();
            Calendar endLimit = Calendar.getInstance();
            endLimit.setTime(sdf.parse(afterDate));
            // The horizon is afterDate plus three years; in the example above, with no entered
            // start after afterDate, starts fall 26, 54, … days later and stay under 1095 days for
            // 39 cycle starts.
            endLimit.add(Calendar.YEAR, 3); // 预测未来3年

            while (predictedStartDate.before(endLimit)) {
                String startDateStr = String.format("%04d-%02d-%02d",
                        predictedStartDate.get(Calendar.YEAR),
                        predictedStartDate.get(Calendar.MONTH) + 1,
                        predictedStartDate.get(Calendar.DAY_OF_MONTH));

                // 检查是否有用户数据（优先级更高）
                MenstrualPhaseEntity existingPhase = menstrualPhaseDao.getPhaseByDateWithPriority(userId, startDateStr);
                // A user-input phase on a predicted start day skips that whole cycle, including
                // its follicular, ovulation and luteal days.
                if (existingPhase != null && existingPhase.isPredicted == 1) {
                    // 已有用户输入数据，跳过这个周期
                    predictedStartDate.add(Calendar.DATE, cycleLength);
                    continue;
                }

                // 检查是否已经有用户输入的record记录
                MenstrualRecordEntity existingRecord = menstrualRecordDao.getCycleByStartDate(userId, startDateStr);
                // An isPredicted 1 record on the start day also skips the cycle; an existing
                // predicted record is written over through insert below.
                if (existingRecord != null && existingRecord.isPredicted == 1) {
                    predictedStartDate.add(Calendar.DATE, cycleLength);
                    continue;
                }

                Calendar endCal = (Calendar) predictedStartDate.clone();
                // E.g. start 2024-03-27 with periodLength 5 ends 2024-03-31.
                endCal.add(Calendar.DATE, periodLength - 1);
                String endDateStr = String.format("%04d-%02d-%02d",
                        endCal.get(Calendar.YEAR),
                        endCal.get(Calendar.MONTH) + 1,
                        endCal.get(Calendar.DAY_OF_MONTH));

                // 创建或更新record记录（仅当不是用户输入时）
                if (existingRecord == null || existingRecord.isPredicted == 0) {
                    MenstrualRecordEntity record = new MenstrualRecordEntity();
                    record.userId = userId;
                    record.startDate = startDateStr;
                    record.endDate = endDateStr;
                    record.isPredicted = 0;
                    record.createTime = currentTime;
                    record.updateTime = currentTime;
                    menstrualRecordDao.insert(record);
                }

                // 生成整个周期的phase数据
                generateCyclePhases(userId, predictedStartDate, cycleLength, periodLength, currentTime);

                // 移动到下一个周期
                predictedStartDate.add(Calendar.DATE, cycleLength);
            }

            Log.d(TAG, "Successfully regenerated predictions after " + afterDate);

        } catch (Exception e) {
            Log.e(TAG, "Error regenerating predictions after date", e);
        }
    }

    /**
     * Walks forward from startDate while each next day has a menstrual row and returns the last
     * such day, e.g. rows 03-01..03-05 give 03-05 and no row on 03-02 gives 03-01. Returns null
     * once the run passes 15 days, or on any exception.
     */
    private String findPeriodEndDate(long userId, String startDate) {
        try {
            Log.d(TAG, "findPeriodEndDate: " + startDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(startDate));

            while (true) {
                cal.add(Calendar.DATE, 1);
                String checkDate = sdf.format(cal.getTime());
                MenstrualPhaseEntity phase = menstrualPhaseDao.getPhaseByDate(userId, checkDate);

                if (phase == null || phase.phaseType != 0) {
                    cal.add(Calendar.DATE, -1);
                    return sdf.format(cal.getTime());
                }
                Log.d(TAG, "findPeriodEndDate: " + cal.getTimeInMillis());
                // 安全检查：避免无限循环
                if (Math.abs(cal.getTimeInMillis() - sdf.parse(startDate).getTime()) > 15 * 24 * 60 * 60 * 1000L) {
                        return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Walks backward from date itself while each day has a menstrual row and returns the day after
     * the first non-menstrual one, e.g. rows 03-01..03-05 and date 03-04 give 03-01; a date with
     * no menstrual row gives the day after it. Returns null after stepping more than 30 days back,
     * or on an exception.
     */
    private String findPeriodStartDate(long userId, String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(date));

            while (true) {
                String checkDate = sdf.format(cal.getTime());
                MenstrualPhaseEntity phase = menstrualPhaseDao.getPhaseByDate(userId, checkDate);

                if (phase == null || phase.phaseType != 0) {
                    cal.add(Calendar.DATE, 1);
                    return sdf.format(cal.getTime());
                }
                cal.add(Calendar.DATE, -1);
                // 安全检查：最多向前查找30天
                if (Math.abs(cal.getTimeInMillis() - sdf.parse(date).getTime()) > 30 * 24 * 60 * 60 * 1000L) {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Counts distinct first days of isPredicted 1 menstrual runs inside the calendar month of
     * selectedDate. Only that month's rows are compared, so a period running over from the
     * previous month counts on the 1st, e.g. a period 02-27..03-03 adds 03-01 to March's count.
     */
    private int getMonthMenstrualCycleCount(long userId, String selectedDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(selectedDate));

            // 获取该月的开始和结束日期
            cal.set(Calendar.DAY_OF_MONTH, 1);
            String monthStart = sdf.format(cal.getTime());
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            String monthEnd = sdf.format(cal.getTime());

            // 查找该月的所有phase
            List<MenstrualPhaseEntity> monthPhases = menstrualPhaseDao.getPhasesByDateRange(userId, monthStart, monthEnd);

            // 统计月经期开始日期
            Set<String> cycleStartDates = new HashSet<>();
            for (MenstrualPhaseEntity phase : monthPhases) {
                if (phase.phaseType == 0 && phase.isPredicted == 1) {
                    // 检查是否是某个月经期的第一天（前一天不是月经期）
                    String prevDay = getPreviousDay(phase.date);
                    boolean isPeriodStart = true;

                    // Linear search for the previous day among the month's rows, so the work grows
                    // with the square of the month's row count.
                    for (MenstrualPhaseEntity otherPhase : monthPhases) {
                        if (otherPhase.date.equals(prevDay) &&
                                otherPhase.phaseType == 0 &&
                                otherPhase.isPredicted == 1) {
                            isPeriodStart = false;
                            break;
                        }
                    }

                    if (isPeriodStart && !cycleStartDates.contains(phase.date)) {
                        cycleStartDates.add(phase.date);
                    }
                }
            }

            return cycleStartDates.size();
        } catch (Exception e) {
            Log.e(TAG, "Error in getMonthMenstrualCycleCount", e);
            return 0;
        }
    }

    /**
     * True only when date2 is exactly the day after date1, e.g. 2024-02-28 then 2024-02-29; the
     * order matters and a parse failure gives false.
     */
    private boolean isConsecutiveDay(String date1, String date2) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(sdf.parse(date1));
            cal1.add(Calendar.DATE, 1);

            String expectedNext = sdf.format(cal1.getTime());
            return expectedNext.equals(date2);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Marks each menstrual row from startDate to newEndDate with isPredicted 1, then deletes up to
     * ten consecutive menstrual rows right after newEndDate, stopping at the first day without
     * one.
     */
    private void updatePeriodEndDate(long userId, String startDate, String newEndDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar start = Calendar.getInstance();
            start.setTime(sdf.parse(startDate));
            Calendar end = Calendar.getInstance();
            end.setTime(sdf.parse(newEndDate));

            // 删除超出新结束日期的数据
            Calendar afterEnd = (Calendar) end.clone();
            afterEnd.add(Calendar.DATE, 1);
            String afterEndDate = sdf.format(afterEnd.getTime());

            // 将范围内的经期phase标记为用户输入
            Calendar current = (Calendar) start.clone();
            while (!current.after(end)) {
                String dateStr = sdf.format(current.getTime());
                MenstrualPhaseEntity phase = menstrualPhaseDao.getPhaseByDate(userId, dateStr);
                if (phase != null && phase.phaseType == 0) {
                    phase.isPredicted = 1;
                    menstrualPhaseDao.insert(phase);
                }
                current.add(Calendar.DATE, 1);
            }

            // E.g. newEndDate 03-03 with menstrual rows through 03-05 deletes 03-04 and 03-05 and
            // stops at 03-06.
            for (int i = 0; i < 10; i++) { // 最多检查10天
                String checkDate = sdf.format(afterEnd.getTime());
                MenstrualPhaseEntity phase = menstrualPhaseDao.getPhaseByDate(userId, checkDate);
                if (phase != null && phase.phaseType == 0) {
                    menstrualPhaseDao.deletePhasesByDateRange(userId, checkDate, checkDate);
                    afterEnd.add(Calendar.DATE, 1);
                } else {
                    break;
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Error updating period end date", e);
        }
    }

    /**
     * Acts only when the day has a row with isPredicted 0: it flips the row to 1, forces phaseType
     * 0 and adds the four following menstrual days; an isPredicted 1 row or no row leaves
     * everything unchanged.
     */
    private void updatePredictedToUserInput(long userId, String selectedDate) {
        try {
            long currentTime = System.currentTimeMillis();

            MenstrualPhaseEntity existingPhase = menstrualPhaseDao.getPhaseByDate(userId, selectedDate);
            if (existingPhase != null && existingPhase.isPredicted == 0) {
                // 修改预测数据为用户输入
                existingPhase.isPredicted = 1;
                existingPhase.updateTime = currentTime;
                menstrualPhaseDao.insert(existingPhase);

                // 确保是Period Phase
                if (existingPhase.phaseType != 0) {
                    existingPhase.phaseType = 0;
                    menstrualPhaseDao.insert(existingPhase);
                }

                // 补齐5天period数据
                addDefaultPeriodDays(userId, selectedDate, DEFAULT_PERIOD_LENGTH);

                Log.d(TAG, "成功修改预测数据为用户输入: " + selectedDate);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error updating predicted to user input", e);
        }
    }

    /**
     * Writes the selected day as a menstrual row with isPredicted 1, then addDefaultPeriodDays
     * adds the next four days.
     */
    private void createNewMenstrualCycle(long userId, String selectedDate) {
        try {
            long currentTime = System.currentTimeMillis();

            // 新增用户输入数据
            MenstrualPhaseEntity newPhase = new MenstrualPhaseEntity();
            newPhase.userId = userId;
            newPhase.date = selectedDate;
            newPhase.phaseType = 0;
            newPhase.isPredicted = 1; // 直接创建用户输入数据
            newPhase.createTime = currentTime;
            newPhase.updateTime = currentTime;
            menstrualPhaseDao.insert(newPhase);

            // 补齐5天period数据
            addDefaultPeriodDays(userId, selectedDate, DEFAULT_PERIOD_LENGTH);

            Log.d(TAG, "成功创建全新的经期记录: " + selectedDate);
        } catch (Exception e) {
            Log.e(TAG, "Error creating new menstrual cycle", e);
        }
    }

    /**
     * The loop starts at i = 1, so startDate itself is not written and days - 1 following days
     * are, e.g. days 5 from 03-10 writes 03-11..03-14; rows are inserted without reading what is
     * already there.
     */
    private void addDefaultPeriodDays(long userId, String startDate, int days) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(startDate));
            long currentTime = System.currentTimeMillis();

            for (int i = 1; i < days; i++) {
                cal.add(Calendar.DATE, 1);
                String dateStr = sdf.format(cal.getTime());

                // 创建默认的period phase数据
                MenstrualPhaseEntity phase = new MenstrualPhaseEntity();
                phase.userId = userId;
                phase.date = dateStr;
                phase.phaseType = 0;
                phase.isPredicted = 1;
                phase.createTime = currentTime;
                phase.updateTime = currentTime;
                menstrualPhaseDao.insert(phase);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error adding default period days", e);
        }
    }



    /**
     * Writes isPredicted 0 rows for one cycle from periodStart up to the day before periodStart +
     * cycleLength, only where the looked-up row is missing or has isPredicted 0. E.g. cycle 28,
     * period 5 from 03-01: type 0 on 03-01..03-05, ovulation day 03-15 so type 2 on 03-11..03-19,
     * type 1 on 03-06..03-10, type 3 on 03-20..03-28, 28 days in all.
     */
    private void generateCyclePhases(long userId, Calendar periodStart, int cycleLength, int periodLength, long currentTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // 计算各阶段日期
            Calendar periodEnd = (Calendar) periodStart.clone();
            periodEnd.add(Calendar.DATE, periodLength - 1);

            Calendar nextPeriodStart = (Calendar) periodStart.clone();
            nextPeriodStart.add(Calendar.DATE, cycleLength);

            // Days left after the period; zero or less means only menstrual rows are written,
            // because the ovulation and luteal starts are then set to the next period start and
            // their loops do not run.
            int remainingDays = cycleLength - periodLength;

            // 排卵期的起止日期和黄体期的开始日期
            Calendar ovulationStart, ovulationEnd, lutealStart;

            if (remainingDays <= 0) {
                // 特殊情况：周期长度 <= 经期长度，没有其他阶段
                ovulationStart = (Calendar) nextPeriodStart.clone();
                ovulationEnd = (Calendar) nextPeriodStart.clone();
                lutealStart = (Calendar) nextPeriodStart.clone();
            } else {
                // 正常情况：排卵日为下次月经前14天，排卵期为其前后4天
                Calendar ovulationDate = (Calendar) nextPeriodStart.clone();
                // The ovulation day is 14 days before the next start and the window spans four
                // days either side, nine days in all.
                ovulationDate.add(Calendar.DATE, -14);

                ovulationStart = (Calendar) ovulationDate.clone();
                ovulationStart.add(Calendar.DATE, -4);
                ovulationEnd = (Calendar) ovulationDate.clone();
                ovulationEnd.add(Calendar.DATE, 4);

                // The normal layout needs the window to start after the last period day; if it
                // starts on or before that day, the remaining days are split instead.
                if (!ovulationStart.before(periodEnd) && !ovulationStart.equals(periodEnd)) {
                    // 排卵期在经期之后，黄体期紧接排卵期
                    lutealStart = (Calendar) ovulationEnd.clone();
                    lutealStart.add(Calendar.DATE, 1);
                } else {
                    // 排卵期与经期重叠：剩余天数分给排卵期和黄体期
                    int lutealDays = remainingDays >= 2 ? Math.max(1, remainingDays / 2) : 0;
                    // Split example: cycle 21, period 7 gives remainingDays 14 and a window
                    // starting on day 3, inside the period; lutealDays becomes 7, so ovulation
                    // covers days 7 to 13 and luteal days 14 to 20, with no follicular days. With
                    // remainingDays 1, lutealDays is 0 and the single day becomes ovulation.
                    if (remainingDays >= 2) {
                        remainingDays -= lutealDays;
                    }

                    if (remainingDays > 0) {
                        ovulationStart = (Calendar) periodEnd.clone();
                        ovulationStart.add(Calendar.DATE, 1);
                        ovulationEnd = (Calendar) ovulationStart.clone();
                        ovulationEnd.add(Calendar.DATE, remainingDays - 1);
                    } else {
                        ovulationStart = (Calendar) nextPeriodStart.clone();
                        ovulationEnd = (Calendar) nextPeriodStart.clone();
                    }

                    if (lutealDays > 0) {
                        lutealStart = (Calendar) ovulationEnd.clone();
                        lutealStart.add(Calendar.DATE, 1);
                    } else {
                        lutealStart = (Calendar) nextPeriodStart.clone();
                    }
                }
            }

            // 生成经期数据
            Calendar current = (Calendar) periodStart.clone();
            for (int i = 0; i < periodLength; i++) {
                String dateStr = String.format("%04d-%02d-%02d",
                        current.get(Calendar.YEAR),
                        current.get(Calendar.MONTH) + 1,
                        current.get(Calendar.DAY_OF_MONTH));

                // Menstrual days are replaced only where no row exists or the found row has
                // isPredicted 0, and they run the full periodLength even when the cycle is
                // shorter.
                MenstrualPhaseEntity existing = menstrualPhaseDao.getPhaseByDate(userId, dateStr);
                if (existing == null || existing.isPredicted == 0) {
                    MenstrualPhaseEntity phase = new MenstrualPhaseEntity();
                    phase.userId = userId;
                    phase.date = dateStr;
                    phase.phaseType = 0;
                    phase.isPredicted = 0; // 标记为预测数据
                    phase.createTime = currentTime;
                    phase.updateTime = currentTime;
                    menstrualPhaseDao.insert(phase);
                }
                current.add(Calendar.DATE, 1);
            }

            // 生成卵泡期数据（从经期结束后第一天到排卵期开始之前）
            current = (Calendar) periodEnd.clone();
            current.add(Calendar.DATE, 1);
            // Follicular days fill the gap from the day after the period to the day before the
            // ovulation window, and only when that gap exists inside the cycle.
            if (current.before(ovulationStart) && ovulationStart.before(nextPeriodStart)) {
                while (current.before(ovulationStart)) {
                    String dateStr = String.format("%04d-%02d-%02d",
                            current.get(Calendar.YEAR),
                            current.get(Calendar.MONTH) + 1,
                            current.get(Calendar.DAY_OF_MONTH));

                    MenstrualPhaseEntity existing = menstrualPhaseDao.getPhaseByDateWithPriority(userId, dateStr);
                    if (existing == null || existing.isPredicted == 0) {
                        MenstrualPhaseEntity phase = new MenstrualPhaseEntity();
                        phase.userId = userId;
                        phase.date = dateStr;
                        phase.phaseType = 1;
                        phase.isPredicted = 0; // 标记为预测数据
                        phase.createTime = currentTime;
                        phase.updateTime = currentTime;
                        menstrualPhaseDao.insert(phase);
                    }
                    current.add(Calendar.DATE, 1);
                }
            }

            // 生成排卵期数据（排卵日周围几天）
            if (ovulationStart.before(nextPeriodStart) && !ovulationEnd.before(ovulationStart)) {
                current = (Calendar) ovulationStart.clone();
                Calendar ovulationPeriodEnd = (Calendar) ovulationEnd.clone();
                // The ovulation window is cut to end the day before the next period start so it
                // stays inside this cycle.
                if (ovulationPeriodEnd.after(nextPeriodStart) || ovulationPeriodEnd.equals(nextPeriodStart)) {
                    ovulationPeriodEnd = (Calendar) nextPeriodStart.clone();
                    ovulationPeriodEnd.add(Calendar.DATE, -1);
                }

                while (!current.after(ovulationPeriodEnd) && current.before(nextPeriodStart)) {
                    String dateStr = String.format("%04d-%02d-%02d",
                            current.get(Calendar.YEAR),
                            current.get(Calendar.MONTH) + 1,
                            current.get(Calendar.DAY_OF_MONTH));

                    MenstrualPhaseEntity existing = menstrualPhaseDao.getPhaseByDateWithPriority(userId, dateStr);
                    if (existing == null || existing.isPredicted == 0) {
                        MenstrualPhaseEntity phase = new MenstrualPhaseEntity();
                        phase.userId = userId;
                        phase.date = dateStr;
                        phase.phaseType = 2;
                        phase.isPredicted = 0; // 标记为预测数据
                        phase.createTime = currentTime;
                        phase.updateTime = currentTime;
                        menstrualPhaseDao.insert(phase);
                    }
                    current.add(Calendar.DATE, 1);
                }
            }

            // 生成黄体期数据（到下次月经开始前一天）
            if (lutealStart.before(nextPeriodStart)) {
                current = (Calendar) lutealStart.clone();
                // Luteal days run up to, but not including, the next period start.
                while (current.before(nextPeriodStart)) {
                    String dateStr = String.format("%04d-%02d-%02d",
                            current.get(Calendar.YEAR),
                            current.get(Calendar.MONTH) + 1,
                            current.get(Calendar.DAY_OF_MONTH));

                    MenstrualPhaseEntity existing = menstrualPhaseDao.getPhaseByDateWithPriority(userId, dateStr);
                    if (existing == null || existing.isPredicted == 0) {
                        MenstrualPhaseEntity phase = new MenstrualPhaseEntity();
                        phase.userId = userId;
                        phase.date = dateStr;
                        phase.phaseType = 3;
                        phase.isPredicted = 0; // 标记为预测数据
                        phase.createTime = currentTime;
                        phase.updateTime = currentTime;
                        menstrualPhaseDao.insert(phase);
                    }
                    current.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Error generating cycle phases", e);
        }
    }

    /**
     * Writes a menstrual row with isPredicted 1 for every day from startDate through endDate
     * inclusive, without reading existing rows first; an endDate before startDate writes nothing,
     * and failures are logged and ignored.
     */
    private void createPhasesForPeriod(long userId, String startDate, String endDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar start = Calendar.getInstance();
            start.setTime(sdf.parse(startDate));
            Calendar end = Calendar.getInstance();
            end.setTime(sdf.parse(endDate));
            long currentTime = System.currentTimeMillis();

            Calendar current = (Calendar) start.clone();
            while (!current.after(end)) {
                String dateStr = sdf.format(current.getTime());
                MenstrualPhaseEntity phase = new MenstrualPhaseEntity();
                phase.userId = userId;
                phase.date = dateStr;
                phase.phaseType = 0;
                phase.isPredicted = 1; // 标记为用户手动创建的数据
                phase.createTime = currentTime;
                phase.updateTime = currentTime;
                menstrualPhaseDao.insert(phase);
                current.add(Calendar.DATE, 1);
            }

            Log.d(TAG, "创建经期phase数据: " + startDate + " 到 " + endDate);
        } catch (Exception e) {
            Log.e(TAG, "Error creating phases for period", e);
        }
    }

    /**
     * Clamps a new period end against the first entered start strictly after startDate: a selected
     * day before that start is returned as is, otherwise the day before that start, e.g. start
     * 03-01, next start 03-07 and selected 03-08 give 03-06. With no later start the selected day
     * is returned; null only on an exception.
     */
    private String calculateValidEndDate(long userId, String selectedDate, String startDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar selected = Calendar.getInstance();
            selected.setTime(sdf.parse(selectedDate));


            // 查找所有用户输入的开始日期
            List<String> userInputDates = menstrualPhaseDao.getUserInputMenstrualStartDates(userId);
            if (userInputDates == null || userInputDates.isEmpty()) {
                return selectedDate; // 没有其他周期，安全
            }

            // 按日期排序
            Collections.sort(userInputDates);

            // 找到startDate之后的第一个周期
            for (String nextStartDate : userInputDates) {
                Calendar nextStart = Calendar.getInstance();
                nextStart.setTime(sdf.parse(nextStartDate));
                // 必须在当前startDate之后
                if (nextStart.getTime().after(sdf.parse(startDate))) {
                    // 选中日期必须在当前周期内且不触碰下个周期
                    if (selected.before(nextStart)) {
                        // 安全，不触碰下个周期的开始
                        return selectedDate;
                    } else {
                        // 触碰到了下个周期，结束日期设为下个周期开始日期的前一天
                        Calendar endDate = (Calendar) nextStart.clone();
                        endDate.add(Calendar.DATE, -1);
                        return sdf.format(endDate.getTime());
                    }
                }
            }

            // 没有找到下一个周期，安全
            return selectedDate;

        } catch (Exception e) {
            Log.e(TAG, "Error calculating valid end date", e);
            return null; // 出错时返回null，阻止操作
        }
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // shutdown lets already queued database tasks finish but rejects new ones, so an execute
        // call on this ViewModel after clearing throws RejectedExecutionException.
        dbExecutor.shutdown();
    }

    /**
     * Runs its DAO queries on the calling thread and returns true when at least one entered start
     * lies strictly within one cycle length before or after selectedDate, e.g. cycle 28 and
     * selected 2024-03-15 search 2024-02-16 to 2024-04-12 with both ends excluded; a start on
     * selectedDate itself counts. Errors and an empty list give false.
     */
    public boolean checkForDuplicatePeriods(String selectedDate) {
        long userId = getCurrentUserId();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // 获取用户的周期长度规则
            MenstrualRuleEntity rule = menstrualRuleDao.getLatestRuleByUserId(userId);
            int cycleLength = rule != null ? rule.cycleLength : DEFAULT_CYCLE_LENGTH;

            // 计算检查范围：前后一个完整周期
            Calendar selected = Calendar.getInstance();
            selected.setTime(sdf.parse(selectedDate));

            Calendar searchStart = (Calendar) selected.clone();
            searchStart.add(Calendar.DATE, -cycleLength);

            Calendar searchEnd = (Calendar) selected.clone();
            searchEnd.add(Calendar.DATE, cycleLength);

            String searchStartStr = sdf.format(searchStart.getTime());
            String searchEndStr = sdf.format(searchEnd.getTime());

            // 获取所有用户输入的开始日期
            List<String> userInputDates = menstrualPhaseDao.getUserInputMenstrualStartDates(userId);

            if (userInputDates == null || userInputDates.isEmpty()) {
                return false;
            }

            // 统计范围内有多少个用户输入的开始日期
            int userInputPeriodCount = 0;
            for (String startDate : userInputDates) {
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(sdf.parse(startDate));

                if (startCal.after(searchStart) && startCal.before(searchEnd)) {
                    userInputPeriodCount++;
                }
            }

            // 范围内有1个或更多用户输入的周期即视为重复
            return userInputPeriodCount >= 1;

        } catch (Exception e) {
            Log.e(TAG, "Error checking duplicate periods", e);
            return false;
        }
    }

    // ==================== 数据类 ====================

    public enum PeriodProximityType {
        /**
         * BEFORE_EIGHT_DAYS means an entered start lies 1 to 8 days after the date;
         * AFTER_EIGHT_DAYS means the date is 1 to 8 days after the previous period's end.
         */
        NONE,
        BEFORE_EIGHT_DAYS,  // 之前8天
        AFTER_EIGHT_DAYS    // 之后8天
    }

    public static class PeriodProximityInfo {
        public final PeriodProximityType type;
        /**
         * Set per type: null for NONE, the next start for BEFORE_EIGHT_DAYS and the previous start
         * for AFTER_EIGHT_DAYS.
         */
        public final String existingPeriodDate;

        public PeriodProximityInfo(PeriodProximityType type, String existingPeriodDate) {
            this.type = type;
            this.existingPeriodDate = existingPeriodDate;
        }
    }

    /**
     * Helper class for Over or Begins decision
     */
    public static class OverOrBeginsResult {
        /**
         * showOver true means the earlier period should be extended with Over; targetPeriodStart
         * is that period's start and is null whenever showOver is false.
         */
        final boolean showOver;
        final String targetPeriodStart;

        public OverOrBeginsResult(boolean showOver, String targetPeriodStart) {
            this.showOver = showOver;
            this.targetPeriodStart = targetPeriodStart;
        }
    }
}
