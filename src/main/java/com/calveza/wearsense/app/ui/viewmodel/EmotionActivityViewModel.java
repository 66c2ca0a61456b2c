package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.dao.EmotionMeasureDataDao;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.fragment.HomeFragmentAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The emotion screen's chart state: the date the chart fragment shows ("MM/dd" by day, "MM/dd - MM/dd"
 * by week, "yyyy-MM" by month) and the mode. A day's rows come from getEmotionDataForDate; a week or a
 * month is loaded into its data state whenever the date or the mode changes.
 */
public class EmotionActivityViewModel extends AndroidViewModel implements ChartViewModel {
    private final MutableLiveData<ChartMode> _chartMode = new MutableLiveData<>(ChartMode.DAILY);
    private final MutableLiveData<String> _date = new MutableLiveData<>();
    private final MutableLiveData<EmotionWeeklyDataState> emotionWeeklyDataState = new MutableLiveData<>();
    private final MutableLiveData<EmotionMonthlyDataState> emotionMonthlyDataState = new MutableLiveData<>();
    private final MutableLiveData<List<EmotionMeasureDataEntity>> dayData = new MutableLiveData<>();
    private final EmotionMeasureDataDao emotionMeasureDataDao;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Long day; // midnight of the day whose rows dayData holds
    /** Midnight of the day last picked in the calendar (the Saturday of a picked week), or 0 while
     *  the pager shows the periods ending today. "MM/dd" dates are read in the latest year that puts
     *  them on or before it. */
    private long pickedDay;
    private LiveData<List<EmotionMeasureDataEntity>> daySource;
    private Observer dayObserver;
    private LiveData<List<EmotionMeasureDataEntity>> periodSource;
    private Observer periodObserver;

    /** The rows of a week: all of them, and by day ("MM/dd" of the row's day). */
    public static class EmotionWeeklyDataState {
        public boolean hasData;
        public List<EmotionMeasureDataEntity> weeklyEmotions;
        public Map<String, List<EmotionMeasureDataEntity>> dailyValenceData;
    }

    /** The rows of a month and their average valence; the screen splits them by day. */
    public static class EmotionMonthlyDataState {
        public boolean hasData;
        public List<EmotionMeasureDataEntity> monthlyEmotions;
        public Map<String, Float> dailyAvgValence;
        public Map<String, Integer> dailyLatestEmotionLevel;
        public float avgValence;
    }

    public EmotionActivityViewModel(Application application) {
        super(application);
        emotionMeasureDataDao = AppDatabase.getInstance(application).emotionMeasureDataDao();
    }

    public LiveData<ChartMode> getChartMode() {
        return _chartMode;
    }

    public LiveData<String> getDate() {
        return _date;
    }

    public LiveData<EmotionWeeklyDataState> getEmotionWeeklyDataState() {
        return emotionWeeklyDataState;
    }

    public LiveData<EmotionMonthlyDataState> getEmotionMonthlyDataState() {
        return emotionMonthlyDataState;
    }

    @Override
    public void setDate(String date) {
        _date.setValue(date);
        loadPeriod();
    }

    /** Set by the screen's calendar handlers before they set the picked day's or week's date. */
    public void setPickedDay(long pickedDay) {
        this.pickedDay = pickedDay;
    }

    @Override
    public void setChartMode(ChartMode mode) {
        // A mode tap shows the periods ending today again.
        pickedDay = 0;
        _chartMode.setValue(mode);
        loadPeriod();
    }

    /** date is "MM/dd", read in the year dayStart puts it in. */
    public boolean isToday(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return date != null && date.equals(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date()))
                && format.format(new Date(dayStart(date))).equals(format.format(new Date()));
    }

    /**
     * The rows of one day ("MM/dd"), newest first. One LiveData serves every day: asking for another day
     * empties it and points it at that day's rows.
     */
    public LiveData<List<EmotionMeasureDataEntity>> getEmotionDataForDate(String date) {
        Long start = dayStart(date);
        if (start != null && !start.equals(day)) {
            day = start;
            if (daySource != null) {
                daySource.removeObserver(dayObserver);
            }
            dayData.setValue(null);
            daySource = emotionMeasureDataDao.getEmotionDataByDate(start);
            dayObserver = new ViewModelListObserver(this, date, daySource, 2);
            daySource.observeForever(dayObserver);
        }
        return dayData;
    }

    /** Keeps the mood the user chose for the measurement at timestamp. */
    public void updatePersonalEmotionData(long timestamp, int mood) {
        executor.execute(new HomeFragmentAction(this, timestamp, mood));
    }

    public static void runUpdatePersonalEmotionData(EmotionActivityViewModel vm, long timestamp, int mood) {
        EmotionMeasureDataEntity entity = vm.emotionMeasureDataDao.getByDatetime(timestamp);
        if (entity != null) {
            entity.setPersonalEmotionLevel(mood);
            vm.emotionMeasureDataDao.insert(entity);
        }
    }

    static void runLoadEmotionDataForDate(EmotionActivityViewModel vm, String date, LiveData source, List list) {
        if (source == vm.daySource) {
            vm.dayData.setValue(list);
        }
    }

    static void runLoadWeeklyEmotionData(EmotionActivityViewModel vm, String startDate, String endDate, List list) {
        List<EmotionMeasureDataEntity> rows = list;
        EmotionWeeklyDataState state = new EmotionWeeklyDataState();
        state.hasData = rows != null && !rows.isEmpty();
        state.weeklyEmotions = rows;
        state.dailyValenceData = new LinkedHashMap<>();
        if (state.hasData) {
            SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            for (EmotionMeasureDataEntity row : rows) {
                String day = dayFormat.format(new Date(row.getDate()));
                if (!state.dailyValenceData.containsKey(day)) {
                    state.dailyValenceData.put(day, new ArrayList<>());
                }
                state.dailyValenceData.get(day).add(row);
            }
        }
        vm.emotionWeeklyDataState.setValue(state);
    }

    static void runLoadMonthlyEmotionData(EmotionActivityViewModel vm, String month, List list) {
        List<EmotionMeasureDataEntity> rows = list;
        EmotionMonthlyDataState state = new EmotionMonthlyDataState();
        state.hasData = rows != null && !rows.isEmpty();
        state.monthlyEmotions = rows;
        if (state.hasData) {
            float sum = 0f;
            for (EmotionMeasureDataEntity row : rows) {
                sum += row.getValence();
            }
            state.avgValence = sum / rows.size();
        }
        vm.emotionMonthlyDataState.setValue(state);
    }

    /** Loads the week or the month the date names; a date of another form (the mode is changing) loads nothing. */
    private void loadPeriod() {
        String date = _date.getValue();
        ChartMode mode = _chartMode.getValue();
        if (date == null || mode == null || mode == ChartMode.DAILY) {
            return;
        }
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        if (mode == ChartMode.WEEKLY && date.contains(" - ")) {
            Long day = dayStart(date.split(" - ")[0]);
            if (day == null) return;
            start.setTimeInMillis(day);
            end.setTimeInMillis(day);
            end.add(Calendar.DAY_OF_MONTH, 7);
            end.add(Calendar.MILLISECOND, -1);
            watchPeriod(emotionMeasureDataDao.getRealTimeWeekEmotionData(start.getTimeInMillis(), end.getTimeInMillis()),
                    new ViewModelListObserver(this, date.split(" - ")[0], date.split(" - ")[1], 1));
        } else if (mode == ChartMode.MONTHLY && date.matches("\\d{4}-\\d{2}|\\d{2}/\\d{4}")) {
            String[] parts = date.split("[-/]");
            boolean yearFirst = date.contains("-");
            int year = Integer.parseInt(parts[yearFirst ? 0 : 1]);
            int month = Integer.parseInt(parts[yearFirst ? 1 : 0]);
            start.clear();
            start.set(year, month - 1, 1);
            end.setTimeInMillis(start.getTimeInMillis());
            end.add(Calendar.MONTH, 1);
            end.add(Calendar.MILLISECOND, -1);
            watchPeriod(emotionMeasureDataDao.getRealTimeMonthEmotionData(start.getTimeInMillis(), end.getTimeInMillis()),
                    new EmotionSleepObserver(this, date, 0));
        }
    }

    /** Only the shown period's query feeds its state. */
    private void watchPeriod(LiveData<List<EmotionMeasureDataEntity>> source, Observer observer) {
        if (periodSource != null) {
            periodSource.removeObserver(periodObserver);
        }
        periodSource = source;
        periodObserver = observer;
        source.observeForever(observer);
    }

    /**
     * Midnight of an "MM/dd" day, in the latest year that puts it on or before the picked day (today
     * while none is picked).
     */
    private Long dayStart(String date) {
        try {
            Calendar day = Calendar.getInstance();
            if (pickedDay != 0) day.setTimeInMillis(pickedDay);
            // Parsed in that day's year, so 02/29 of a leap year stays.
            day.setTime(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(day.get(Calendar.YEAR) + "/" + date));
            if (day.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) {
                day.add(Calendar.YEAR, -1);
            }
            return day.getTimeInMillis();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCleared() {
        if (daySource != null) {
            daySource.removeObserver(dayObserver);
        }
        if (periodSource != null) {
            periodSource.removeObserver(periodObserver);
        }
        executor.shutdown();
    }
}
