/*
 * Supplies a calendar screen with two things for a chosen data type: the set of days
 * ("yyyy-MM-dd") that hold a positive reading, and the months to offer, either as "yyyy-MM"
 * strings or as month-start Calendars. loadCalendarData looks up the loader registered for the
 * config's type, or falls back to loadAllDataTypes, and observes the LiveData it gets back. When
 * that LiveData delivers, it stores the day set in availableDates and queues two tasks that derive
 * month lists from it. runLoadMonthDataByType builds month strings by type straight from the
 * database, separately from the day sets. The shown load methods hand their work to one
 * single-thread executor, so tasks run one at a time in submission order, and the run methods
 * publish with postValue; onCleared shuts that executor down.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.Interface.CalendarDataLoader;
import com.calveza.wearsense.app.dao.BodyParamDao;
import com.calveza.wearsense.app.dao.DayReadinessScoreDao;
import com.calveza.wearsense.app.dao.EmotionMeasureDataDao;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.SleepDataDao;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.dao.base.HrvData;
import com.calveza.wearsense.app.dao.base.Spo2Data;
import com.calveza.wearsense.app.dao.base.StressData;
import com.calveza.wearsense.app.dao.base.TemperatureData;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.SwitchFunction;
import com.calveza.wearsense.app.ui.view.CalendarConfig;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Extends AndroidViewModel so the constructor receives the Application, which it passes to
 * AppDatabase.getInstance to reach the DAOs.
 */
public class CalendarViewModel extends AndroidViewModel {
    private static final String TAG = "CalendarViewModel";
    
    /**
     * Starts as an empty set, not null, so an observer that reads before any load sees no marked
     * days; each completed load replaces the whole set through setValue.
     */
    private final MutableLiveData<Set<String>> availableDates = new MutableLiveData<>(new HashSet<>());
    /**
     * Holds newest-first month strings. runLoadMonthData, applyMonthStrings and
     * runLoadMonthDataByType all post here, so whichever finishes last decides the value.
     */
    private final MutableLiveData<List<String>> availableMonths = new MutableLiveData<>(new ArrayList<>());
    /**
     * Has no initial value and is written only through setSelectedDate.
     */
    private final MutableLiveData<String> selectedDate = new MutableLiveData<>();
    /**
     * Written with setValue in loadCalendarData, which therefore has to run on the main thread.
     */
    private final MutableLiveData<CalendarConfig> currentConfig = new MutableLiveData<>();
    
    // 月份列表LiveData
    private final MutableLiveData<List<Calendar>> monthList = new MutableLiveData<>();
    // 后台线程池
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();
    // 数据库实例
    private final AppDatabase db;
    /**
     * Each DAO is fetched once in the constructor from the single database instance and shared by
     * every task queued on dbExecutor.
     */
    private final SleepDataDao sleepDataDao;
    private final DayReadinessScoreDao dayReadinessScoreDao;
    private final HealthDataDao healthDataDao;
    private final BodyParamDao bodyParamDao;
    private final EmotionMeasureDataDao emotionMeasureDataDao;
    // 数据加载策略映射
    private Map<String, CalendarDataLoader> dataLoaders = new HashMap<>();
    
    /**
     * Runs once per view model; the final DAO fields are all assigned from the database before any
     * loader is registered.
     */
    public CalendarViewModel(@NonNull Application application) {
        super(application);
        
        // 初始化数据库
        db = AppDatabase.getInstance(application);
        sleepDataDao = db.sleepDataDao();
        dayReadinessScoreDao = db.dayReadinessScoreDao();
        healthDataDao = db.healthDataDao();
        bodyParamDao = db.bodyParamDao();
        emotionMeasureDataDao = db.emotionMeasureDataDao();

        // 注册数据加载器
        registerDataLoader("body_recovery", new CalendarLoaderDispatcher(this, 8));
        registerDataLoader("sleep", new CalendarLoaderDispatcher(this, 1));
        registerDataLoader("heart_rate", new CalendarLoaderDispatcher(this, 0));
        registerDataLoader("activity_data", new CalendarLoaderDispatcher(this, 0));
        registerDataLoader("Spo2", new CalendarLoaderDispatcher(this, 2));
        registerDataLoader("Hrv", new CalendarLoaderDispatcher(this, 3));
        registerDataLoader("Temperature", new CalendarLoaderDispatcher(this, 4));
        registerDataLoader("Weight", new CalendarLoaderDispatcher(this, 5));
        registerDataLoader("stress", new CalendarLoaderDispatcher(this, 6));
        // 添加"all"类型的处理
        registerDataLoader("all", new CalendarLoaderDispatcher(this, 7));
    }

    /**
     * Copies each emotion record into a new StressData, taking date, device and stress as they are
     * and putting getDatetime into time. The output keeps the input order and size, an empty list
     * gives an empty list, and a null list throws.
     */
    private List<StressData> convertEmotionDataToStressData(List<EmotionMeasureDataEntity> emotionDataList) {
        List<StressData> stressDataList = new ArrayList<>();
        for (EmotionMeasureDataEntity emotionData : emotionDataList) {
            StressData stressData = new StressData();
            stressData.setDate(emotionData.getDate());
            stressData.setDevice(emotionData.getDevice());
            stressData.setStress(emotionData.getStress());
            stressData.setTime(emotionData.getDatetime());
            stressDataList.add(stressData);
        }
        return stressDataList;
    }

    // 加载月份数据
    public void loadMonthData(String dataType) {
        // Returns at once; the month list arrives later through availableMonths, after
        // runLoadMonthData runs on dbExecutor.
        dbExecutor.execute(() -> runLoadMonthData());
    }

    /**
     * 后台任务：生成最近的月份列表（近12个月逐月，之后每隔两个月）
     */
    private void runLoadMonthData() {
        // Builds 18 month strings counting back from the current month M. The first loop adds M
        // through M-11 and leaves the calendar at M-12. The six-month jump moves it to M-18, and
        // the second loop adds M-18, M-20, M-22, M-24, M-26 and M-28, so M-12 to M-17 are never
        // listed. Calendar.add carries year changes, and any clamping of the day of month in a
        // shorter month does not affect the "yyyy-MM" output.
        try {
            List<String> months = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            for (int i = 0; i < 12; i++) {
                months.add(sdf.format(calendar.getTime()));
                calendar.add(Calendar.MONTH, -1);
            }
            calendar.add(Calendar.MONTH, -6);
            for (int i = 0; i < 6; i++) {
                months.add(sdf.format(calendar.getTime()));
                calendar.add(Calendar.MONTH, -2);
            }
            // Goes through the postValue-based setter because this runs on the executor thread,
            // not the main thread.
            setAvailableMonths(months);
            Log.d(TAG, "Loaded " + months.size() + " months data");
        } catch (Exception e) {
            // Any exception is logged and nothing is posted, so availableMonths keeps its previous
            // value.
            Log.e(TAG, "Error loading month data", e);
        }
    }

    /**
     * 从可用日期中提取月份字符串列表
     */
    private void extractMonthStringsFromDates(Set<String> availableDates) {
        // Submitted right after generateMonthListFromDates in both observers; the single-thread
        // executor runs the two tasks in that order, one after the other.
        dbExecutor.execute(new CalendarSetTask(this, availableDates, 0));
    }
    
    /**
     * 从可用日期生成月份列表
     */
    private void generateMonthListFromDates(Set<String> availableDates) {
        // Calling execute after onCleared would throw RejectedExecutionException, which is why
        // both observers check isShutdown before reaching this.
        dbExecutor.execute(new CalendarSetTask(this, availableDates, 1));
    }

    /**
     * Readiness scores, day sleep records, heart rate readings and stress measurements have a
     * known date field here.
     */
    private <T> long getDateFromEntity(T entity) {
        // Only the four listed types are read; any other type, or a getter that throws, falls
        // through to the current time, so such an entity is counted as today. Sleep records are
        // read through getData and stress measurements through getDatetime rather than getDate.
        try {
            // 根据实体类型获取日期字段
            if (entity instanceof DayReadinessScoreEntity) {
                return ((DayReadinessScoreEntity) entity).getDate();
            } else if (entity instanceof DaySleepDataEntity) {
                return ((DaySleepDataEntity) entity).getData();
            } else if (entity instanceof HeartRateData) {
                return ((HeartRateData) entity).getDate();
            } else if (entity instanceof EmotionMeasureDataEntity) {
                return ((EmotionMeasureDataEntity) entity).getDatetime();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting date from entity", e);
        }
        return System.currentTimeMillis();
    }

    // 获取月末结束时间
    private long getEndOfMonth(Calendar calendar) {
        // Cloned because getEndOfDay changes the calendar it receives, so the caller's calendar is
        // left as it was.
        Calendar endOfMonth = (Calendar) calendar.clone();
        // getActualMaximum depends on the month and year held by the clone: 31 for a 31-day month,
        // 29 for February in a leap year, and 28 for February otherwise.
        endOfMonth.set(Calendar.DAY_OF_MONTH, endOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getEndOfDay(endOfMonth).getTimeInMillis();
    }
    
    // 获取一天的结束时间
    private Calendar getEndOfDay(Calendar calendar) {
        // Changes the given calendar in place and returns that same object, so a caller that needs
        // the original must pass a copy, as getEndOfMonth does.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }
    
    // 获取月初开始时间
    private long getStartOfMonth(Calendar calendar) {
        // Cloned for the same reason as in getEndOfMonth, since getStartOfDay mutates its
        // argument.
        Calendar startOfMonth = (Calendar) calendar.clone();
        startOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        return getStartOfDay(startOfMonth).getTimeInMillis();
    }
    
    // 获取一天的开始时间
    private Calendar getStartOfDay(Calendar calendar) {
        // Mutates in place like getEndOfDay; the date fields are kept and only the time of day is
        // set to 00:00:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
    
    /**
     * 获取years年前那一年第一天的开始时间
     */
    private long getStartOfYear(int years) {
        // years = 0 gives January 1 of this year at 00:00:00.000, and years = 2 gives the same day two
        // years back.
        Calendar calendar = Calendar.getInstance();
        // The year is shifted first and the month and day are set afterwards, so the result always
        // lands on January 1 of the target year whatever today's date is; getStartOfDay then
        // clears the time of day.
        calendar.add(Calendar.YEAR, -years);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getStartOfDay(calendar).getTimeInMillis();
    }
    
    /**
     * 后台任务：从日期中提取月份字符串
     */
    void applyMonthStrings(Set<String> availableDates) {
        // Both formats use the default time zone and locale, so a day string maps to the month of
        // that same local date. A string that fails to parse is logged and skipped without
        // stopping the loop. A null set throws inside the outer try and is logged, leaving
        // availableMonths unchanged. Two days in the same month add one entry because monthSet is
        // a set.
        try {
            Set<String> monthSet = new HashSet<>();
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            
            // 从每个日期中提取月份
            for (String dateStr : availableDates) {
                try {
                    Date date = inputFormat.parse(dateStr);
                    String monthStr = outputFormat.format(date);
                    monthSet.add(monthStr);
                } catch (ParseException e) {
                    Log.e(TAG, "Error parsing date: " + dateStr, e);
                }
            }
            
            // 添加当前月份
            Date currentDate = new Date();
            String currentMonthStr = outputFormat.format(currentDate);
            // Adding the current month means the posted list always has at least one entry, even
            // for an empty input set.
            monthSet.add(currentMonthStr);
            
            // 转换为列表并排序（从新到旧）
            List<String> monthList = new ArrayList<>(monthSet);
            // Reverse string order equals newest-first time order because "yyyy-MM" is fixed-width
            // and zero-padded: "-09" sorts below "-10", and the year prefix is compared before the
            // month.
            Collections.sort(monthList, Collections.reverseOrder());
            setAvailableMonths(monthList);
            
            Log.d(TAG, "Extracted " + monthList.size() + " months from dates");
            
        } catch (Exception e) {
            Log.e(TAG, "Error extracting months from dates", e);
        }
    }
    
    /**
     * 后台任务：生成月份列表
     */
    void applyMonthList(Set<String> availableDates) {
        // Null and empty input both give a one-entry list holding the current month. On that path
        // only the day is set to 1, and the time of day stays at the moment of the call, unlike
        // the zeroed month starts built by extractCalendarMonthsFromDates. The list runs oldest
        // first, the reverse of availableMonths.
        List<Calendar> months = new ArrayList<>();
        
        if (availableDates != null && !availableDates.isEmpty()) {
            months = extractCalendarMonthsFromDates(availableDates);
        } else {
            // 如果没有可用日期，从当前月开始
            Calendar currentMonth = Calendar.getInstance();
            currentMonth.set(Calendar.DAY_OF_MONTH, 1);
            months.add(currentMonth);
        }
        
        // Posted because this runs on the executor; monthList has no initial value, so its
        // observers get nothing until the first post.
        monthList.postValue(months);
    }
    
    private List<Calendar> extractCalendarMonthsFromDates(Set<String> availableDates) {
        // The TreeSet deduplicates by the comparator, not by equals. After the fields below the
        // month are zeroed, two days in the same month give the same instant, compareTo returns 0,
        // and the second is dropped. Iteration is ascending, so the returned list runs oldest to
        // newest.
        TreeSet<Calendar> monthSet = new TreeSet<>((Calendar first, Calendar second) -> first.compareTo(second));
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        
        // 从每个日期中提取月份
        for (String dateStr : availableDates) {
            try {
                // Parsing and Calendar.getInstance both use the default time zone, so the month
                // set below is the month of the parsed local date.
                Date date = inputFormat.parse(dateStr);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Every field below the month is zeroed before adding, which is what makes
                // calendars in the same month compare equal.
                monthSet.add(calendar);
            } catch (ParseException e) {
                Log.e(TAG, "Error parsing date: " + dateStr, e);
            }
        }
        
        // 添加当前月份
        Calendar currentMonth = Calendar.getInstance();
        currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        currentMonth.set(Calendar.HOUR_OF_DAY, 0);
        currentMonth.set(Calendar.MINUTE, 0);
        currentMonth.set(Calendar.SECOND, 0);
        currentMonth.set(Calendar.MILLISECOND, 0);
        // If a day of the current month was already present, this calendar compares equal to it
        // and is not added a second time.
        monthSet.add(currentMonth);
        
        return new ArrayList<>(monthSet);
    }

    /**
     * Keeps one "yyyy-MM-dd" string for each entity the checker accepts, taking its timestamp from
     * getDateFromEntity and its day from the default time zone; several readings on one day give
     * one string. A null list, or a checker that returns null and is unboxed, throws to the
     * caller.
     */
    private <T> Set<String> extractDatesFromEntities(List<T> entities, Function<T, Boolean> dataChecker) {
        Set<String> dateSet = new HashSet<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (T entity : entities) {
            if (dataChecker.apply(entity)) {
                long timestamp = getDateFromEntity(entity);
                dateSet.add(sdf.format(new Date(timestamp)));
            }
        }
        return dateSet;
    }

    /**
     * A score of zero or below counts as no data for that day; the boxed Boolean lets this serve
     * as a Function<DayReadinessScoreEntity, Boolean>.
     */
    public static Boolean mapReadinessScore(DayReadinessScoreEntity dayReadinessScoreEntity) {
        return dayReadinessScoreEntity.getReadinessScore() > 0;
    }

    // 加载 Body Recovery 数据
    void runLoadBodyRecoveryDates(int years, MutableLiveData<Set<String>> datesLiveData) {
        // There is no catch here, so an exception from the query or the filter leaves the method
        // without posting anything. The heart rate, sleep and other date loaders further down
        // instead post an empty set on failure.
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = (Calendar) startCal.clone();
        // endCal is cloned before this shift, so it still holds the current moment. With
        // years = 1 the range runs from day 1 at 00:00:00.000 of this month last year to the
        // last day of this month at 23:59:59.999.
        startCal.add(Calendar.YEAR, -years);
        
        // 获取整月数据
        long rangeStart = getStartOfMonth(startCal);
        long rangeEnd = getEndOfMonth(endCal);
        
        List<DayReadinessScoreEntity> bodyRecovery = dayReadinessScoreDao.getReadinessScoreByDateRangeSync(rangeStart, rangeEnd);
        Set<String> datesWithData = extractDatesFromEntities(bodyRecovery, new SwitchFunction(5));
        // Posted because this runs off the main thread; observers receive the set on the main
        // thread.
        datesLiveData.postValue(datesWithData);
    }

    /**
     * Applies the same test as mapReadinessScore: a positive score marks the day.
     */
    public static Boolean mapReadinessScoreKey(DayReadinessScoreEntity entity) {
        return entity.getReadinessScore() > 0;
    }

    // 加载所有类型数据的日期
    void runLoadAllDataTypesDates(int years, MutableLiveData<Set<String>> datesLiveData) {
        // The range is built as in runLoadBodyRecoveryDates but bounds only the readiness and
        // sleep queries; the heart rate and stress queries read every row whatever years is. Days
        // from all sources merge into one set, so a day with several kinds of data appears once.
        // There is no catch, so any failing query stops the method before it posts.
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = (Calendar) startCal.clone();
        startCal.add(Calendar.YEAR, -years);
        
        // 获取整月数据
        long rangeStart = getStartOfMonth(startCal);
        long rangeEnd = getEndOfMonth(endCal);
        
        // 合并所有类型的数据日期
        Set<String> allDates = new HashSet<>();
            
        // 准备度评分数据日期
        List<DayReadinessScoreEntity> readinessScore = dayReadinessScoreDao.getReadinessScoreByDateRangeSync(rangeStart, rangeEnd);
        // Readiness days take their timestamp from the readiness branch of getDateFromEntity.
        Set<String> readinessDates = extractDatesFromEntities(readinessScore, new SwitchFunction(6));
        allDates.addAll(readinessDates);
        // Heart rate, sleep and stress dates, as their own loaders mark them; loadAllDataTypesMonths
        // lists the months of the same three types.
        allDates.addAll(extractDatesFromEntities(healthDataDao.getAllHeartRateDataSync(), heartRate -> heartRate.getHeartrate() > 0));
        // Sleep days come from getData via getDateFromEntity and count only with a positive total
        // duration.
        allDates.addAll(extractDatesFromEntities(sleepDataDao.getSleepDataByDateRangeSync(rangeStart, rangeEnd), sleep -> sleep.getTotalDuration() > 0));
        // Stress days use getDatetime via getDateFromEntity, the same field runLoadStressDates
        // formats.
        allDates.addAll(extractDatesFromEntities(emotionMeasureDataDao.getAllEmotionData(), stress -> stress.getStress() > 0));

        datesLiveData.postValue(allDates);
    }

    // 加载心率数据
    LiveData loadHeartRateData(int years, String dataType) {
        // Each load method returns a new LiveData with no initial value, so its observer is not
        // called until the queued task posts; loadCalendarData observes the instance it gets back.
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        dbExecutor.execute(new CalendarTask(4, datesLiveData, this));
        
        return datesLiveData;
    }

    // 加载睡眠数据
    LiveData loadSleepData(int years, String dataType) {
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        // years is passed on here and to the other CalendarIndexTask loaders, while the
        // CalendarTask loaders receive only a number, the LiveData and this view model.
        dbExecutor.execute(new CalendarIndexTask(this, years, datesLiveData, 2));
        
        return datesLiveData;
    }
    
    // 加载 Body Recovery 数据
    LiveData loadBodyRecoveryData(int years, String dataType) {
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        dbExecutor.execute(new CalendarIndexTask(this, years, datesLiveData, 1));
        
        return datesLiveData;
    }

    // 加载所有数据类型的日期
    LiveData loadAllDataTypes(int years, String dataType) {
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        dbExecutor.execute(new CalendarIndexTask(this, years, datesLiveData, 0));
        
        return datesLiveData;
    }

    // 加载hrv数据
    LiveData loadHrvData(int years, String dataType) {
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        dbExecutor.execute(new CalendarTask(3, datesLiveData, this));
        
        return datesLiveData;
    }

    // 加载spo2数据
    LiveData loadSpo2RateData(int years, String dataType) {
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        dbExecutor.execute(new CalendarTask(5, datesLiveData, this));
        
        return datesLiveData;
    }

    // 加载压力数据
    LiveData loadStressData(int years, String dataType) {
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        dbExecutor.execute(new CalendarTask(0, datesLiveData, this));
        
        return datesLiveData;
    }

    // 加载体温数据
    LiveData loadTemperatureData(int years, String dataType) {
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        dbExecutor.execute(new CalendarTask(2, datesLiveData, this));
        
        return datesLiveData;
    }

    // 加载体重数据
    LiveData loadWeightData(int years, String dataType) {
        MutableLiveData<Set<String>> datesLiveData = new MutableLiveData<>();
        
        dbExecutor.execute(new CalendarTask(1, datesLiveData, this));
        
        return datesLiveData;
    }
    
    /**
     * The getters expose the mutable fields as read-only LiveData, so only this class can change
     * their values.
     */
    public LiveData<Set<String>> getAvailableDates() {
        return availableDates;
    }
    
    public LiveData<List<String>> getAvailableMonths() {
        return availableMonths;
    }
    
    public LiveData<String> getSelectedDate() {
        return selectedDate;
    }
    
    // 获取月份列表
    public LiveData<List<Calendar>> getMonthList() {
        return monthList;
    }

    public LiveData<CalendarConfig> getCurrentConfig() {
        return currentConfig;
    }
    
    /**
     * Must be called on the main thread, because it uses setValue and observeForever requires the
     * main thread. Each call attaches a new permanent observer to the fresh LiveData the loader
     * returns, so only that call's result reaches it. A null data type finds no loader in the
     * HashMap and takes the fallback branch.
     */
    public void loadCalendarData(CalendarConfig config) {
        this.currentConfig.setValue(config);
        String dataType = config.getDataType();
        int years = config.getYears();
        
        CalendarDataLoader loader = dataLoaders.get(dataType);
        if (loader != null) {
            // The loader returns a raw LiveData; the observer treats its value as a Set<String>.
            LiveData datesLiveData = loader.loadAvailableDates(years, dataType);
            datesLiveData.observeForever(new Observer<Set<String>>() {
                @Override
                public void onChanged(Set<String> availableDates) {
                    // onChanged runs on the main thread, so setValue is allowed here. The day set
                    // is stored before the shutdown check, so it is kept even after the view model
                    // is cleared.
                    CalendarViewModel.this.availableDates.setValue(availableDates);
                    // After onCleared, execute on the shut-down executor would throw
                    // RejectedExecutionException, so a result that arrives late stops here instead
                    // of queuing the two month tasks.
                    if (dbExecutor.isShutdown()) {
                        return;
                    }

                    // 构建月份列表
                    generateMonthListFromDates(availableDates);

                    // 更新可用月份
                    extractMonthStringsFromDates(availableDates);
                }
            });
        } else {
            // 默认处理逻辑，加载所有数据类型
            LiveData datesLiveData = loadAllDataTypes(years, dataType);
            // An unknown type gets the same date set as "all".
            datesLiveData.observeForever(new Observer<Set<String>>() {
                @Override
                public void onChanged(Set<String> availableDates) {
                    // Follows the same steps as the registered-loader branch: store the day set,
                    // then queue the month tasks unless the executor is shut down.
                    CalendarViewModel.this.availableDates.setValue(availableDates);
                    if (dbExecutor.isShutdown()) {
                        return;
                    }
                    // 构建月份列表
                    generateMonthListFromDates(availableDates);

                    // 更新可用月份
                    extractMonthStringsFromDates(availableDates);
                }
            });
        }
    }
    
    /**
     * postValue can be called from any thread. If several posts happen before the main thread
     * runs, observers see only the last list.
     */
    public void setAvailableMonths(List<String> months) {
        availableMonths.postValue(months);
    }
    
    /**
     * Callable from any thread; the value reaches observers later, on the main thread.
     */
    public void setSelectedDate(String date) {
        selectedDate.postValue(date);
    }
    
    /**
     * A second registration under the same key replaces the first. The map is a plain HashMap with
     * no locking and is read by loadCalendarData.
     */
    public void registerDataLoader(String dataType, CalendarDataLoader loader) {
        dataLoaders.put(dataType, loader);
    }
    
    /**
     * 根据数据类型加载月份数据
     */
    public void loadMonthDataByType(String dataType, String extra) {
        // Returns at once; runLoadMonthDataByType runs on dbExecutor and posts into
        // availableMonths.
        dbExecutor.execute(() -> runLoadMonthDataByType(dataType));
    }

    /**
     * shutdown lets already queued tasks finish but makes later execute calls throw; tasks that
     * are still running can post into the LiveData fields after this returns.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        // 清理后台线程
        dbExecutor.shutdown();
    }

    /**
     * 根据数据类型执行相应的月份数据加载
     */
    void runLoadMonthDataByType(String dataType) {
        // "body_recovery", "activity_data", "all" and any unknown string take the default union of
        // heart rate, sleep and stress months. A null dataType makes the switch throw, and the
        // catch turns that into an empty posted list. The per-type loaders catch their own errors
        // and return an empty list when their query throws.
        try {
            List<String> monthsWithData = new ArrayList<>();
            
            switch (dataType) {
                case "heart_rate":
                    monthsWithData = loadHeartRateMonths();
                    break;
                case "sleep":
                    monthsWithData = loadSleepMonths();
                    break;
                case "stress":
                    monthsWithData = loadStressMonths();
                    break;
                case "Spo2":
                    monthsWithData = loadSpo2Months();
                    break;
                case "Hrv":
                    monthsWithData = loadHrvMonths();
                    break;
                case "Temperature":
                    monthsWithData = loadTemperatureMonths();
                    break;
                case "Weight":
                    monthsWithData = loadWeightMonths();
                    break;
                default:
                    monthsWithData = loadAllDataTypesMonths();
                    break;
            }
            
            // 确保当前月也包含在内
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            String currentMonth = sdf.format(new Date());
            // Every month loader returns an ArrayList, so adding here works, and the contains
            // check keeps the current month from appearing twice.
            if (!monthsWithData.contains(currentMonth)) {
                monthsWithData.add(currentMonth);
                Log.d(TAG, "Added current month: " + currentMonth);
            }

            // Sorting here fixes the order for loaders that return lists in HashSet order, such as
            // heart rate, Spo2, Hrv and Temperature; the result is newest first.
            Collections.sort(monthsWithData, CalendarViewModel::compareReverse);
            
            Log.d(TAG, "Setting available months: " + monthsWithData.size() + " months");
            setAvailableMonths(monthsWithData);
        } catch (Exception e) {
            Log.e(TAG, "Error loading month data for type: " + dataType, e);
            // On failure the posted list is empty, so the current month is not added on this path.
            setAvailableMonths(new ArrayList<>());
        }
    }

    // 按月份字符串倒序比较（从新到旧）
    private static int compareReverse(String m1, String m2) {
        // Swapping the operands gives descending order; for fixed-width "yyyy-MM" strings, lexical
        // order matches time order.
        return m2.compareTo(m1);
    }

    /**
     * 加载心率数据月份
     */
    private List<String> loadHeartRateMonths() {
        // Reads every heart rate row with no date bound and keeps the months that have a positive
        // heart rate, in HashSet order. A null query result throws inside the try and yields the
        // empty list, as does any other exception, because months is replaced only after the loop.
        List<String> months = new ArrayList<>();
        try {
            // 获取所有心率数据
            List<HeartRateData> heartRateData = healthDataDao.getAllHeartRateDataSync();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Set<String> monthSet = new HashSet<>();

            Log.d(TAG, "Loading heart rate months - total data count: " + heartRateData.size());

            for (HeartRateData data : heartRateData) {
                if (data.getHeartrate() > 0) {
                    String month = sdf.format(new Date(data.getDate()));
                    monthSet.add(month);
                    Log.d(TAG, "Added month: " + month + " for date: " + data.getDate());
                }
            }
            
            months = new ArrayList<>(monthSet);
            Log.d(TAG, "Final heart rate months: " + months);
        } catch (Exception e) {
            Log.e(TAG, "Error loading heart rate months", e);
        }
        return months;
    }

    /**
     * 加载睡眠数据月份
     */
    private List<String> loadSleepMonths() {
        List<String> months = new ArrayList<>();
        try {
            // 获取所有睡眠数据（使用较大的时间范围）
            long startTime = 0;
            // The bounds run from epoch 0 to the moment of the call, so records timestamped after
            // now are left out.
            long endTime = System.currentTimeMillis(); // 到现在
            List<DaySleepDataEntity> sleepData = sleepDataDao.getSleepDataByDateRangeSync(startTime, endTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Set<String> monthSet = new HashSet<>();
            
            Log.d(TAG, "Loading sleep months - total data count: " + (sleepData != null ? sleepData.size() : 0));
            
            // A null result from the DAO is treated as no rows rather than as an error.
            if (sleepData != null) {
                for (DaySleepDataEntity data : sleepData) {
                    if (data.getTotalDuration() > 0) {
                        String month = sdf.format(new Date(data.getData()));
                        monthSet.add(month);
                        Log.d(TAG, "Added month: " + month + " for timestamp: " + data.getData());
                    }
                }
            }
            
            months = new ArrayList<>(monthSet);
            // The list is already newest first here; runLoadMonthDataByType sorts it again without
            // changing the order.
            Collections.sort(months, Collections.reverseOrder());
            Log.d(TAG, "Final sleep months: " + months.size() + " - " + months);
        } catch (Exception e) {
            Log.e(TAG, "Error loading sleep months", e);
        }
        return months;
    }

    /**
     * 加载压力数据月份
     */
    private List<String> loadStressMonths() {
        List<String> months = new ArrayList<>();
        try {
            // 获取所有压力数据
            List<EmotionMeasureDataEntity> stressData = emotionMeasureDataDao.getAllEmotionData();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Set<String> monthSet = new HashSet<>();
            
            Log.d(TAG, "Loading stress months - total data count: " + (stressData != null ? stressData.size() : 0));
            
            if (stressData != null) {
                for (EmotionMeasureDataEntity data : stressData) {
                    // Months come from getDate, and a record counts when that field is positive.
                    // runLoadStressDates instead uses getDatetime and a positive stress value for
                    // its days.
                    if (data.getDate() > 0) {
                        String month = sdf.format(new Date(data.getDate()));
                        monthSet.add(month);
                        Log.d(TAG, "Added month: " + month + " for timestamp: " + data.getDate());
                    }
                }
            }
            
            months = new ArrayList<>(monthSet);
            Collections.sort(months, Collections.reverseOrder());
            Log.d(TAG, "Final stress months: " + months.size() + " - " + months);
        } catch (Exception e) {
            Log.e(TAG, "Error loading stress months", e);
        }
        return months;
    }

    /**
     * 加载血氧数据月份
     */
    private List<String> loadSpo2Months() {
        // A Spo2 month counts when getBo is positive. There is no null check, so a null list
        // throws and the catch returns the empty list.
        List<String> months = new ArrayList<>();
        try {
            // 获取所有血氧数据
            List<Spo2Data> spo2Data = healthDataDao.getAllSpo2DataSync();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Set<String> monthSet = new HashSet<>();
            
            Log.d(TAG, "Loading Spo2 months - total data count: " + spo2Data.size());
            
            for (Spo2Data data : spo2Data) {
                if (data.getBo() > 0) {
                    String month = sdf.format(new Date(data.getDate()));
                    monthSet.add(month);
                    Log.d(TAG, "Added month: " + month + " for date: " + data.getDate());
                }
            }
            
            months = new ArrayList<>(monthSet);
            Log.d(TAG, "Final Spo2 months: " + months);
        } catch (Exception e) {
            Log.e(TAG, "Error loading Spo2 months", e);
        }
        return months;
    }

    /**
     * 加载心率变异性数据月份
     */
    private List<String> loadHrvMonths() {
        // Follows the same pattern as loadSpo2Months, with a positive getHrv as the test.
        List<String> months = new ArrayList<>();
        try {
            // 获取所有HRV数据
            List<HrvData> hrvData = healthDataDao.getAllHrvDataSync();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Set<String> monthSet = new HashSet<>();
            
            Log.d(TAG, "Loading Hrv months - total data count: " + hrvData.size());
            
            for (HrvData data : hrvData) {
                if (data.getHrv() > 0) {
                    String month = sdf.format(new Date(data.getDate()));
                    monthSet.add(month);
                    Log.d(TAG, "Added month: " + month + " for date: " + data.getDate());
                }
            }
            
            months = new ArrayList<>(monthSet);
            Log.d(TAG, "Final Hrv months: " + months);
        } catch (Exception e) {
            Log.e(TAG, "Error loading Hrv months", e);
        }
        return months;
    }

    /**
     * 加载体温数据月份
     */
    private List<String> loadTemperatureMonths() {
        // Follows the same pattern as loadSpo2Months, with a positive getTemp as the test.
        List<String> months = new ArrayList<>();
        try {
            // 获取所有体温数据
            List<TemperatureData> temperatureData = healthDataDao.getAllTemperatureDataSync();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Set<String> monthSet = new HashSet<>();
            
            Log.d(TAG, "Loading Temp months - total data count: " + temperatureData.size());
            
            for (TemperatureData data : temperatureData) {
                if (data.getTemp() > 0) {
                    String month = sdf.format(new Date(data.getDate()));
                    monthSet.add(month);
                    Log.d(TAG, "Added month: " + month + " for date: " + data.getDate());
                }
            }
            
            months = new ArrayList<>(monthSet);
            Log.d(TAG, "Final Temp months: " + months);
        } catch (Exception e) {
            Log.e(TAG, "Error loading Temp months", e);
        }
        return months;
    }

    /**
     * 加载体重数据月份
     */
    private List<String> loadWeightMonths() {
        // Takes the timestamp from getTime and uses a positive weight as the test; the list is
        // sorted newest first.
        List<String> months = new ArrayList<>();
        try {
            // 获取所有体重数据（BodyParamEntity）
            List<BodyParamEntity> weightData = bodyParamDao.getAllGroupedData();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Set<String> monthSet = new HashSet<>();
            
            Log.d(TAG, "Loading Weight months - total data count: " + weightData.size());
            
            for (BodyParamEntity data : weightData) {
                if (data.getWeight() > 0) {
                    // The inner try lets one record that fails to format be logged and skipped
                    // while the loop goes on.
                    try {
                        String month = sdf.format(new Date(data.getTime()));
                        monthSet.add(month);
                        Log.d(TAG, "Added month: " + month + " for timestamp: " + data.getTime());
                    } catch (Exception e) {
                        Log.e(TAG, "Error formatting date for weight data: " + data.getTime(), e);
                    }
                }
            }
            
            months = new ArrayList<>(monthSet);
            Collections.sort(months, Collections.reverseOrder());
            Log.d(TAG, "Final Weight months: " + months.size() + " - " + months);
        } catch (Exception e) {
            Log.e(TAG, "Error loading Weight months", e);
        }
        return months;
    }

    /**
     * 加载所有数据类型的月份
     */
    private List<String> loadAllDataTypesMonths() {
        // Only heart rate, sleep and stress months are merged; Spo2, Hrv, Temperature and Weight
        // do not contribute. Each sub-loader catches its own errors, so a failing source adds
        // nothing without stopping the others. The HashSet removes months shared by several
        // sources, and the caller sorts the result.
        Set<String> allMonths = new HashSet<>();
        
        // 收集所有类型的月份数据
        allMonths.addAll(loadHeartRateMonths());
        allMonths.addAll(loadSleepMonths());
        allMonths.addAll(loadStressMonths());
        List<String> result = new ArrayList<>(allMonths);
        return result;
    }

    // 加载心率数据
    void runLoadHeartRateDates(MutableLiveData<Set<String>> datesLiveData) {
        // Reads every heart rate row regardless of range and formats positive readings as local
        // days. On any exception an empty set is posted, so the observer always receives a value.
        try {
            // 获取所有心率数据
            List<HeartRateData> heartRateData = healthDataDao.getAllHeartRateDataSync();

            Set<String> dateSet = new HashSet<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            for (HeartRateData hr : heartRateData) {
                if (hr.getHeartrate() > 0) {
                    dateSet.add(sdf.format(new Date(hr.getDate())));
                }
            }

            Log.d(TAG, "Loaded " + dateSet.size() + " heart rate dates");
            datesLiveData.postValue(dateSet);

        } catch (Exception e) {
            Log.e(TAG, "Error loading heart rate dates", e);
            datesLiveData.postValue(new HashSet<>());
        }
    }
        
    // 加载睡眠数据
    void runLoadSleepDates(int years, MutableLiveData<Set<String>> datesLiveData) {
        try {
            // This range is year-aligned, while the readiness loaders use month-aligned ranges.
            // With years = 1 the query starts at midnight on January 1 of last year and ends
            // now.
            long startTime = getStartOfYear(years);
            long endTime = System.currentTimeMillis();
            List<DaySleepDataEntity> sleepData = sleepDataDao.getSleepDataByDateRangeSync(startTime, endTime);

            Set<String> dateSet = new HashSet<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // With a null list no rows are counted and an empty set is posted.
            if (sleepData != null) {
                for (DaySleepDataEntity sleep : sleepData) {
                    if (sleep.getTotalDuration() > 0) {
                        dateSet.add(sdf.format(new Date(sleep.getData())));
                    }
                }
            }

            Log.d(TAG, "Loaded " + dateSet.size() + " Sleep dates");
            datesLiveData.postValue(dateSet);

        } catch (Exception e) {
            Log.e(TAG, "Error loading Sleep dates", e);
            datesLiveData.postValue(new HashSet<>());
        }
    }

    // 加载压力数据
    void runLoadStressDates(MutableLiveData<Set<String>> datesLiveData) {
        // Days are formatted from getDatetime, and a measurement counts only with a positive
        // stress value; a null list posts an empty set.
        try {
            // 压力数据包含在情绪测量数据中
            List<EmotionMeasureDataEntity> stressData = emotionMeasureDataDao.getAllEmotionData();

            Set<String> dateSet = new HashSet<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (stressData != null) {
                for (EmotionMeasureDataEntity stress : stressData) {
                    if (stress.getStress() > 0) {
                        dateSet.add(sdf.format(new Date(stress.getDatetime())));
                    }
                }
            }

            Log.d(TAG, "Loaded " + dateSet.size() + " Stress dates");
            datesLiveData.postValue(dateSet);

        } catch (Exception e) {
            Log.e(TAG, "Error loading Stress dates", e);
            datesLiveData.postValue(new HashSet<>());
        }
    }

    // 加载hrv数据
    void runLoadHrvDates(MutableLiveData<Set<String>> datesLiveData) {
        // Reads every HRV row and keeps the days with a positive value; any failure posts an empty
        // set.
        try {
            // hrv数据包含在健康数据中
            List<HrvData> hrvData = healthDataDao.getAllHrvDataSync();

            Set<String> dateSet = new HashSet<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            for (HrvData stress : hrvData) {
                if (stress.getHrv() > 0) {
                    dateSet.add(sdf.format(new Date(stress.getDate())));
                }
            }

            Log.d(TAG, "Loaded " + dateSet.size() + " spo2 dates");
            datesLiveData.postValue(dateSet);

        } catch (Exception e) {
            Log.e(TAG, "Error loading spo2 dates", e);
            datesLiveData.postValue(new HashSet<>());
        }
    }

    // 加载spo2数据
    void runLoadSpo2Dates(MutableLiveData<Set<String>> datesLiveData) {
        // Reads every Spo2 row and keeps the days with a positive getBo; any failure posts an
        // empty set.
        try {
            // spo2数据包含在健康数据中
            List<Spo2Data> spo2Data = healthDataDao.getAllSpo2DataSync();

            Set<String> dateSet = new HashSet<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            for (Spo2Data stress : spo2Data) {
                if (stress.getBo() > 0) {
                    dateSet.add(sdf.format(new Date(stress.getDate())));
                }
            }

            Log.d(TAG, "Loaded " + dateSet.size() + " spo2 dates");
            datesLiveData.postValue(dateSet);

        } catch (Exception e) {
            Log.e(TAG, "Error loading spo2 dates", e);
            datesLiveData.postValue(new HashSet<>());
        }
    }

    // 加载体温数据
    void runLoadTemperatureDates(MutableLiveData<Set<String>> datesLiveData) {
        // Reads every temperature row and keeps the days with a positive getTemp; any failure
        // posts an empty set.
        try {
            // 体温数据包含在健康数据中
            List<TemperatureData> tempData = healthDataDao.getAllTemperatureDataSync();

            Set<String> dateSet = new HashSet<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            for (TemperatureData temp : tempData) {
                if (temp.getTemp() > 0) {
                    dateSet.add(sdf.format(new Date(temp.getDate())));
                }
            }

            Log.d(TAG, "Loaded " + dateSet.size() + " Temp dates");
            datesLiveData.postValue(dateSet);

        } catch (Exception e) {
            Log.e(TAG, "Error loading Temp dates", e);
            datesLiveData.postValue(new HashSet<>());
        }
    }

    // 加载体重数据
    void runLoadWeightDates(MutableLiveData<Set<String>> datesLiveData) {
        // Weight days come from getTime on each BodyParamEntity with a positive weight; any
        // failure posts an empty set.
        try {
            // 体重数据包含在身体参数数据中
            List<BodyParamEntity> weightData = bodyParamDao.getAllGroupedData();

            Set<String> dateSet = new HashSet<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            for (BodyParamEntity weight : weightData) {
                if (weight.getWeight() > 0) {
                    dateSet.add(sdf.format(new Date(weight.getTime())));
                }
            }

            Log.d(TAG, "Loaded " + dateSet.size() + " Weight dates");
            datesLiveData.postValue(dateSet);

        } catch (Exception e) {
            Log.e(TAG, "Error loading Weight dates", e);
            datesLiveData.postValue(new HashSet<>());
        }
    }
}
