/*
 * Shows stress readings as a chart in one of three modes: 24 hourly bars for a day, seven daily
 * averages for a week, or one average per day for a month. Beside the chart sit a pie chart and
 * percentages for four stress bands. Mode and date are held in StressViewModel, and applyChartMode
 * and onModeDateChanged start a reload through switchToMode or loadDataByMode. Each reload runs on
 * a worker thread that queries EmotionMeasureDataDao, converts rows to StressData and averages
 * them, then applies the result on the UI thread only while isCurrentLoad still matches. Calendar
 * picks set pickedDay and publish a date string in the mode's format, and the year-less formats
 * are resolved against pickedDay or today.
 */
package com.calveza.wearsense.app.ui.activity;

import statusbar.StatusBarHelper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.EmotionMeasureDataDao;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.StressData;
import com.calveza.wearsense.app.databinding.ActivityStressBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.view.Spo2IntervalData;
import com.calveza.wearsense.app.ui.view.StressPieChart;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.StressViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Plays three roles for the chart header fragment: it supplies the view model, accepts mode and
 * date changes as a ChartViewModel by forwarding them to StressViewModel, and reacts to the
 * calendar icon. The static helpers below take the activity as a parameter so that objects built
 * around it can drive it without holding private access.
 */
public class StressActivity extends AppCompatActivity implements GenericChartFragment.ChartViewModelProvider, ChartViewModel, GenericChartFragment.OnCalendarClickListener {
    
    private ActivityStressBinding binding;
    /**
     * Holds the chart mode, the date string and the selected entry as LiveData. This activity both
     * writes to it and observes it, and getChartViewModel hands the same instance to the header
     * fragment.
     */
    private StressViewModel viewModel;
    private LineChart lineChart;
    private HealthDataDao healthDataDao;
    /**
     * Every chart and pie query in this activity goes through this DAO, by day, by week range or
     * by month range.
     */
    private EmotionMeasureDataDao emotionMeasureDataDao;
    
    // Current chart mode
    private ChartMode currentMode = ChartMode.DAILY;
    /** Midnight of the day last picked in the calendar (a picked week's Saturday), or 0 while the
     *  pager shows the periods ending today. "MM/dd" dates are read in the latest year that puts
     *  them on or before it. */
    private long pickedDay;
    
    // Fixed marker views
    private ImageView imageNoDataStress;
    /**
     * Shown in place of the marker panel while no entry is selected, and hidden again by
     * updateMarker once a selection arrives.
     */
    private TextView tvNodata;
    
    /**
     * Panel above the chart that shows the selected value, its band name and its time span;
     * updateMarker toggles it against tvNodata.
     */
    private View fixedMarker;
    /**
     * Receives the selected value rounded to a whole number.
     */
    private TextView rangeNumber;
    /**
     * Receives the time span of the selected entry, built by getTimeLabel for the current mode.
     */
    private TextView tvTimeRange;
    /**
     * Receives the band name of the selected value; it is blank for values above 99.
     */
    private TextView tvUnit;
    
    /**
     * Gets the four band fractions from calculateAndDisplayPercentages; it is hidden when the
     * period has no valid readings.
     */
    private StressPieChart stressPieChart;
    /**
     * This and the next three fields show the share of readings in each band as a whole
     * percentage, or a no-data string.
     */
    private TextView tvRelaxPercent;
    private TextView tvNormalPercent;
    private TextView tvMediumPercent;
    private TextView tvHigherPercent;
    /**
     * Switched between a detailed tip and a no-data tip by each chart setup method, depending on
     * whether any value is above zero.
     */
    private TextView tvStressTips;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // View binding supplies the chart; the other views are looked up by id from the same
        // inflated layout.
        binding = ActivityStressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        // Both DAOs come from the shared AppDatabase instance built on the application context, so
        // they do not hold this activity.
        healthDataDao = AppDatabase.getInstance(getApplicationContext()).healthDataDao();
        emotionMeasureDataDao = AppDatabase.getInstance(getApplicationContext()).emotionMeasureDataDao();
        
        lineChart = binding.lineChart;
        
        // Marker views are read from the included fixed_marker layout so that their ids resolve
        // inside that panel.
        tvNodata = findViewById(R.id.tv_no_data);
        
        fixedMarker = findViewById(R.id.fixed_marker);
        rangeNumber = fixedMarker.findViewById(R.id.range_number);
        tvTimeRange = fixedMarker.findViewById(R.id.tv_time_range);
        tvUnit = fixedMarker.findViewById(R.id.tv_unit);
        // The unit starts blank so that no band name is shown before the first selection.
        tvUnit.setText("");
        
        stressPieChart = findViewById(R.id.stress_pie_chart);
        imageNoDataStress = findViewById(R.id.image_no_data_stress);
        
        // 初始化饼图
        stressPieChart = findViewById(R.id.stress_pie_chart);
        tvRelaxPercent = findViewById(R.id.tv_relax_percent);
        tvNormalPercent = findViewById(R.id.tv_normal_percent);
        tvMediumPercent = findViewById(R.id.tv_medium_percent);
        tvHigherPercent = findViewById(R.id.tv_higher_percent);
        tvStressTips = findViewById(R.id.tv_stress_tips);
        
        
        // Scoped to this activity, so the same StressViewModel is returned across configuration
        // changes and to the fragment through getChartViewModel.
        viewModel = new ViewModelProvider(this).get(StressViewModel.class);
        
        // Chart setup
        setupChartListeners();
        
        // Add the chart header fragment on first creation
        if (savedInstanceState == null) {
            // The header fragment is added only when there is no saved state; after recreation the
            // fragment manager restores the existing one, and adding it again would place a second
            // header in the container.
            Bundle args = new Bundle();
            args.putInt("selectedIndex", 5);
            GenericChartFragment chartFragment = new GenericChartFragment();
            chartFragment.setArguments(args);
            chartFragment.setTitleResId(R.string.stress);
            chartFragment.setSettingsVisibility(false, R.drawable.setting);
            // The fragment goes into container_chart, and the update*ViewPager methods later find
            // it through that same id.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_chart, chartFragment).commit();
        }
        
        // LiveData observers
        setupObservers();
        
        // Setup status bar
        setupStatusBar();
        
        // Tapping this row opens a bottom sheet with the stress explanation layout, image and
        // title.
        RelativeLayout rel_understand = findViewById(R.id.rel_understand);
        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnderstandBottomSheetFragment bottomSheetFragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_stress);
                bottomSheetFragment.setHeartImageResId(R.drawable.understand_stress);
                bottomSheetFragment.setTitleText(R.string.stress);
                
                bottomSheetFragment.show(getSupportFragmentManager(), "understand");
            }
        });
    }
    
    /**
     * Only the view model is updated here; the chart is rebuilt later through applyChartMode,
     * which sets currentMode and loads data.
     */
    @Override
    public void setChartMode(ChartMode mode) {
        // Update ViewModel with new mode
        viewModel.setChartMode(mode);
    }
    
    /**
     * The date is stored in the view model and the reload follows through onModeDateChanged; this
     * method itself loads nothing.
     */
    @Override
    public void setDate(String date) {
        // Update ViewModel with new date
        viewModel.setDate(date);
    }
    
    
    /**
     * Routes taps on the chart into the view model so that the marker panel follows the user's
     * selection.
     */
    private void setupChartListeners() {
        // 设置图表值选择监听器
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                
                // A zero or negative value stands for no data, such as an hour with no readings in
                // the daily chart, so it is not treated as a selection: the highlight is removed
                // and the view model is left unchanged.
                if (e == null || e.getY() <= 0) {
                    lineChart.highlightValue(null);
                } else {
                    // x is the hour, weekday or day-of-month index depending on the mode;
                    // getTimeLabel turns it into text later.
                    float x = e.getX();
                    float y = e.getY();
                    
                    // 更新ViewModel
                    viewModel.setSelectedEntry(x, y, y);
                    
                    // The library's highlight is set again with the same Highlight so that the
                    // vertical highlight line stays on the tapped entry.
                    lineChart.highlightValue(h);
                }
            }
            
            @Override
            public void onNothingSelected() {
                // A cleared selection is what updateMarker renders as the no-data state, hiding
                // the marker panel.
                viewModel.clearSelectedEntry();
            }
        });
    }
    
    /**
     * Each observer is bound to this activity as lifecycle owner, with its own index, so callbacks
     * stop when the activity is destroyed.
     */
    private void setupObservers() {
        // Observe chart mode changes
        viewModel.getChartMode().observe(this, new StressLiveDataObserver(this, 0));
        
        // Observe date changes
        viewModel.getDate().observe(this, new StressLiveDataObserver(this, 1));
        
        // Observe selected entry changes
        viewModel.getSelectedEntry().observe(this, new StressLiveDataObserver(this, 2));
    }

    /**
     * currentMode is set before loading because isCurrentLoad compares results against it; a load
     * still running for the previous mode is then dropped when it finishes.
     */
    static void applyChartMode(StressActivity activity, ChartMode mode) {
        activity.currentMode = mode;
        // A mode tap shows the periods ending today again.
        activity.pickedDay = 0;
        // switchToMode loads with whatever date the view model holds right now, which may still be
        // in the previous mode's format; the parsers fall back to the default period when it does
        // not match.
        activity.switchToMode(mode);
    }

    /**
     * Reloads with the date handed in, not the view model's value; isCurrentLoad later compares
     * the two, so a date that differs from the stored one produces a load that is discarded.
     */
    static void onModeDateChanged(StressActivity activity, String date) {
        if (activity.currentMode != null) {
            // Reload data for current mode
            activity.loadDataByMode(date, activity.currentMode);
        }
    }

    /**
     * A null triple is passed through unchanged and hides the marker.
     */
    static void onSelectionChanged(StressActivity activity, StressViewModel.Triple triple) {
        activity.updateMarker(triple);
    }

    /**
     * Both status bar helpers make the status bar transparent.
     */
    static void clearStatusBarColor(StressActivity activity) {
        activity.resetStatusBarColor();
    }

    static void clearStatusBarColorDelayed(StressActivity activity) {
        activity.resetStatusBarColorDelayed();
    }
    
    /**
     * On API 30 and above the window is configured by StatusBarHelper; below that the layout flags
     * let the content extend under the status bar. In both cases the color is cleared in a
     * runnable posted to the decor view, so it runs after the current pass of the message queue.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
            StatusBarHelper.configureWindow(getWindow());
            
            // Clear the status bar color once the decor view has been laid out
            getWindow().getDecorView().post(new StressActionRunnable(this, 0));
        } else {
            // Android 10 and below
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new StressActionRunnable(this, 1));
        }
    }
    
    /**
     * A transparent status bar lets the chart screen's own background show beneath the icons,
     * given the window setup above.
     */
    private void resetStatusBarColor() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    
    private void resetStatusBarColorDelayed() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    
    /**
     * Fills the marker panel from the selected entry. The value is rounded for display, and its
     * band is chosen by the unrounded value; because String.format rounds halves up, 29.5 shows as
     * 30 with the Normal label and 29.4 shows as 29 with Relax, so the number and label agree.
     */
    private void updateMarker(StressViewModel.Triple triple) {
        if (triple != null) {
            // first is the chart x index and second the y value; both must be Float, as set by
            // setSelectedEntry calls in this class.
            float xValue = (Float) triple.first;
            Float value = (Float) triple.second;
            rangeNumber.setText(String.format("%.0f", value));
            // Update unit based on stress level
            if (value <= 29) {
                tvUnit.setText(getString(R.string.Relax2));
            } else if (value <= 59) {
                tvUnit.setText(getString(R.string.Normal));
            } else if (value <= 79) {
                tvUnit.setText(getString(R.string.Medium2));
            } else if (value <= 99) {
                tvUnit.setText(getString(R.string.Higher2));
            } else {
                tvUnit.setText("");
            }
            
            int stressColor = getStressColor(value);
            
            // Set time range based on Chart mode
            String timeRangeText = getTimeLabel(xValue);
            // getTimeLabel reads currentMode, so the span text follows the mode the entry was
            // drawn for, such as 09:00-10:00 for x 9 in daily mode.
            tvTimeRange.setText(timeRangeText);
            
            // The marker and the no-data text are kept mutually exclusive: one is always hidden
            // when the other is shown.
            fixedMarker.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        } else {
            // With no selection the panel is hidden, the old span text is cleared and the chart
            // highlight is removed so the chart and panel agree.
            fixedMarker.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
            tvTimeRange.setText("");
            lineChart.highlightValue(null);
        }
        
    }
    
    
    /**
     * Builds seven values, one per day, by running a separate day query for each; the caller has
     * already run a week query for the pie chart. The Calendar keeps the hour of startTimeMillis,
     * which getWeekRange sets to midnight, so each dayTime is a local midnight. Example: readings
     * of 20 and 40 on the second day give 30 at index 1.
     */
    private List<Float> computeDailyAveragesForWeek(long startTimeMillis) {
        List<Float> dailyAverages = new ArrayList<>(7);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTimeMillis);
        // Setting DAY_OF_WEEK moves to the Sunday of the same calendar week, where the week
        // follows the default locale's first day of week.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); // 设置为周日开始
        
        // 为每天计算平均值
        for (int i = 0; i < 7; i++) {
            long dayTime = cal.getTimeInMillis();
            // Runs on the worker thread started by runWeeklyLoad, so these seven queries do not
            // block the UI.
            List<EmotionMeasureDataEntity> dayData = emotionMeasureDataDao.getDayEmotionData(dayTime);
            List<StressData> dayStressData = convertEmotionDataToStressData(dayData);
            float average = avg(dayStressData);
            
            // 如果没有数据，返回0（表示无数据）
            dailyAverages.add(average > 0 ? average : 0f);
            
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        
        return dailyAverages;
    }
    
    /**
     * Produces one average per day of the month named by a yyyy-MM string, with index 0 for the
     * 1st; a 30-day month gives 30 values. An unparsable or short string uses the current month.
     */
    private List<Float> computeDailyAveragesForMonth(long monthStartTime, String date) {
        List<Float> dailyAverages = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        
        // Parse date to get correct month
        if (date != null && date.length() >= 7) {
            try {
                // Both numbers are parsed before either is set, so a bad month string leaves the
                // calendar entirely on the current month rather than half changed.
                String yearStr = date.substring(0, 4);
                String monthStr = date.substring(5, 7);
                int year = Integer.parseInt(yearStr);
                int monthNum = Integer.parseInt(monthStr) - 1; // Calendar months are 0-based
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthNum);
            } catch (Exception e) {
                // Keep the current month
            }
        }
        
        // Calendar.set does not recompute fields until a read, so setting the day to 1 after the
        // year and month means today's day number cannot spill into the following month.
        cal.set(Calendar.DAY_OF_MONTH, 1); // 设置为月初
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        
        // 获取月份天数
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        
        // 为每天计算平均值
        for (int i = 1; i <= maxDay; i++) {
            long dayTime = cal.getTimeInMillis();
            // One query per day; for a 31-day month that is 31 queries on the worker thread.
            List<EmotionMeasureDataEntity> dayData = emotionMeasureDataDao.getDayEmotionData(dayTime);
            List<StressData> dayStressData = convertEmotionDataToStressData(dayData);
            float average = avg(dayStressData);
            
            // 如果没有数据，返回0（表示无数据）
            dailyAverages.add(average > 0 ? average : 0f);
            
            // Adding one day moves across the month end correctly, though the loop stops at maxDay
            // before that matters.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        
        return dailyAverages;
    }
    
    /**
     * Buckets readings by their local hour and averages each bucket; hours with no positive
     * readings get 0. Example: readings of 30 at 9:10 and 50 at 9:50 give 40 at index 9, and a
     * reading of 0 at 9:30 would not change it.
     */
    private List<Float> compute24HourAverages(List<StressData> stressDataList) {
        // 初始化24小时的桶
        float[] sums = new float[24];
        int[] counts = new int[24];
        Calendar cal = Calendar.getInstance();
        
        // 遍历数据，按小时分组
        for (StressData data : stressDataList) {
            // getTime is the reading's timestamp copied from getDatetime in
            // convertEmotionDataToStressData, interpreted in the device's time zone.
            cal.setTimeInMillis(data.getTime());
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            
            // 只计算有效值（>0）
            if (data.getStress() > 0 && hour >= 0 && hour < 24) {
                sums[hour] += data.getStress();
                counts[hour]++;
            }
        }
        
        // 计算每小时平均值
        List<Float> hourlyAverages = new ArrayList<>(24);
        for (int i = 0; i < 24; i++) {
            if (counts[i] == 0) {
                // 如果这小时没有数据，返回0（表示无数据）
                hourlyAverages.add(0f);
            } else {
                // 否则返回平均值
                hourlyAverages.add(sums[i] / counts[i]);
            }
        }
        return hourlyAverages;
    }
    
    /**
     * Each branch reloads with the view model's current date string, which may be null or in
     * another mode's format; the date parsers then fall back to the current day, week or month.
     */
    private void switchToMode(ChartMode mode) {
        // Log mode switch
        android.util.Log.d("StressActivity", "Switching to mode: " + mode);
        
        // Load data with current date
        switch (mode) {
            case DAILY:
                String currentDate = viewModel.getDate().getValue();
                loadDailyData(currentDate);
                break;
            case WEEKLY:
                String currentDate2 = viewModel.getDate().getValue();
                loadWeeklyData(currentDate2);
                break;
            case MONTHLY:
                String currentDate3 = viewModel.getDate().getValue();
                loadMonthlyData(currentDate3);
                break;
        }
    }
    
    /**
     * Starts an unmanaged thread per call; overlapping loads are allowed, and stale ones are
     * discarded on the UI thread by isCurrentLoad.
     */
    private void loadDailyData(String date) {
        new Thread(new StressStringRunnable(this, date, 0)).start();
    }

    /**
     * Results are applied only if the mode and date they were loaded for are still current.
     * Example: switching from daily to weekly while a daily load runs sets currentMode to WEEKLY,
     * so the daily results are dropped. Objects.equals treats two null dates as equal.
     */
    private boolean isCurrentLoad(ChartMode mode, String date) {
        return currentMode == mode && Objects.equals(date, viewModel.getDate().getValue());
    }

    /**
     * Runs on a worker thread; only the final step is posted to the UI thread, and chart views are
     * not touched before then.
     */
    static void runDailyLoad(StressActivity activity, String date) {
        // Get daily data from database as StressData
        long timestamp = activity.getDayTimestamp(date);
        List<EmotionMeasureDataEntity> entityList = activity.emotionMeasureDataDao.getDayEmotionData(timestamp);
        List<StressData> stressDataList = activity.convertEmotionDataToStressData(entityList);
            
        // Compute 24-hour averages from StressData
        List<Float> values = activity.compute24HourAverages(stressDataList);
        // The currency check is made on the UI thread, where currentMode and the view model's date
        // are changed, just before the views are updated.
        activity.runOnUiThread(() -> {
            if (activity.isCurrentLoad(ChartMode.DAILY, date)) {
                new StressListRunnable(activity, values, stressDataList, 1).run();
            }
        });
    }

    /**
     * The chart is built before the pie so that the selection and tips are set first; both lists
     * come straight from runDailyLoad.
     */
    static void onDailyDataReady(StressActivity activity, List values, List stressDataList) {
        activity.setupDailyChart(values);
        // Calculate and display stress level percentages
        activity.calculateAndDisplayPercentages(stressDataList);
    }
    
    /**
     * Same thread pattern as loadDailyData, for the weekly range.
     */
    private void loadWeeklyData(String date) {
        new Thread(new StressStringRunnable(this, date, 1)).start();
    }

    /**
     * The pie uses the rows of one range query over the week, while the chart values come from
     * seven per-day queries starting at the same week start.
     */
    static void runWeeklyLoad(StressActivity activity, String date) {
        // Get weekly data from database as StressData
        Pair<Long, Long> weekRange = activity.getWeekRange(date);
        List<EmotionMeasureDataEntity> entityList = activity.emotionMeasureDataDao.getWeekEmotionData(weekRange.first, weekRange.second);
        List<StressData> stressDataList = activity.convertEmotionDataToStressData(entityList);
            
        // Compute daily averages from StressData
        List<Float> values = activity.computeDailyAveragesForWeek(weekRange.first);
        // Stale weekly results are dropped the same way as daily ones, by comparing mode and date
        // on the UI thread.
        activity.runOnUiThread(() -> {
            if (activity.isCurrentLoad(ChartMode.WEEKLY, date)) {
                new StressListRunnable(activity, values, stressDataList, 0).run();
            }
        });
    }

    /**
     * values holds seven daily averages; zeros mark days without readings and are skipped by
     * setupWeeklyChart.
     */
    static void onWeeklyDataReady(StressActivity activity, List values, List stressDataList) {
        activity.setupWeeklyChart(values);
        // Calculate and display stress level percentages
        activity.calculateAndDisplayPercentages(stressDataList);
    }
    
    /**
     * Same thread pattern as loadDailyData, for a whole month.
     */
    private void loadMonthlyData(String date) {
        new Thread(new StressStringRunnable(this, date, 2)).start();
    }

    /**
     * The range runs from the first of the month to the first of the next month; the daily values
     * come from parsing the same date string again, giving one value per day of that month.
     */
    static void runMonthlyLoad(StressActivity activity, String date) {
        // Get monthly data from database as StressData
        Pair<Long, Long> monthRange = activity.getMonthRange(date);
        List<EmotionMeasureDataEntity> entityList = activity.emotionMeasureDataDao.getMonthEmotionData(monthRange.first, monthRange.second);
        List<StressData> stressDataList = activity.convertEmotionDataToStressData(entityList);
            
        // Compute daily averages from StressData
        List<Float> values = activity.computeDailyAveragesForMonth(monthRange.first, date);
        activity.runOnUiThread(() -> {
            if (activity.isCurrentLoad(ChartMode.MONTHLY, date)) {
                new ActivityArgsRunnable(activity, values, date, stressDataList, 2).run();
            }
        });
    }

    /**
     * The date is passed along because setupMonthlyChart needs it for the MM/dd axis labels.
     */
    static void onMonthlyDataReady(StressActivity activity, List values, String date, List stressDataList) {
        activity.setupMonthlyChart(values, date);
        // Calculate and display stress level percentages
        activity.calculateAndDisplayPercentages(stressDataList);
    }
    
    /**
     * Builds all 24 hourly entries, zeros included, so the hours line up with the fixed 0 to 23
     * axis; the visible shapes are the bars drawn by StressLineChartRenderer. hasData decides
     * which tip text is shown.
     */
    private void setupDailyChart(List<Float> values) {
        // 检查是否有任何非0值
        boolean hasData = false;
        for (Float value : values) {
            if (value > 0) {
                hasData = true;
                break;
            }
        }
        
        // Create 24 hourly entries, each carrying Spo2IntervalData for its bar
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Any missing hour is padded with 0, so fewer than 24 values still fill all 24 slots.
            float value = i < values.size() ? values.get(i) : 0f;
            // x is the hour index, which getTimeLabel turns into a span such as 09:00-10:00.
            Entry entry = new Entry(i, value);
            // The Spo2IntervalData makes StressLineChartRenderer draw a bar from 0 up to this value in
            // its band color.
            entry.setData(new Spo2IntervalData(0f, value, getStressColor(value)));
            entries.add(entry);
        }
        
        // Prepare daily labels: show marks only at 00, 06, 12, 18 and the last hour
        List<String> times = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                // 00
                times.add("00");
            } else if (i == 6) {
                // 06
                times.add("06");
            } else if (i == 12) {
                // 12
                times.add("12");
            } else if (i == 18) {
                // 18
                times.add("18");
            } else if (i == 23) {
                // 23
                times.add("24"); // 23:59
            } else {
                // An empty string keeps the slot but draws no text.
                times.add(""); // Empty label to hide the mark
            }
        }
        
        // Transparent line; the bars are drawn by StressLineChartRenderer
        LineDataSet dataSet = new LineDataSet(entries, "Stress");
        dataSet.setColor(Color.TRANSPARENT); // 透明线条
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(0f); // 线宽为0
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(getResources().getColor(R.color.stress_line_color));
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        // All three chart modes plot against the right axis, which setup*Axis fixes at 0 to 100;
        // the left axis is disabled.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        
        LineData lineData = new LineData(dataSet);
        // Data is set before the axes are configured, and setupDailyChartAxis replaces the
        // previous formatter and limit lines.
        lineChart.setData(lineData);
        setupDailyChartAxis(times);
        
        // Add card border and styling
        int borderColor = getResources().getColor(R.color.chart_border);
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(borderColor);
        lineChart.setBorderWidth(1f);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        
        // 设置自定义渲染器来绘制光柱效果
        lineChart.setRenderer(new StressLineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), 15f, 36f, true));
        
        lineChart.invalidate();
        
        // Select the last entry that has a value
        selectLastValidEntry(entries);
        
        // 根据是否有数据来设置tips文本
        if (!hasData) {
            // 没有数据时显示简单消息
            tvStressTips.setText(R.string.stress_tips_no_data);
        } else {
            // 有数据时显示详细的tips
            tvStressTips.setText(R.string.stress_tips);
        }
    }
    
    /**
     * Only days with a positive average become entries, so the line connects days that have data
     * and skips empty days, while each entry keeps its own day index from 0 for Sunday to 6 for
     * Saturday.
     */
    private void setupWeeklyChart(List<Float> values) {
        // Create entries with day indices (0-6) for Sunday to Saturday
        List<Entry> entries = new ArrayList<>();
        boolean hasData = false;
        
        for (int i = 0; i < 7; i++) {
            // 获取该天的值，如果没有数据则为0
            float value = i < values.size() ? values.get(i) : 0f;
            
            // 只有当值大于0时才添加数据点
            if (value > 0) {
                // Example: values with data only on days 1 and 4 produce two entries at x 1 and x
                // 4, joined by one segment.
                entries.add(new Entry(i, value));
                hasData = true;
            }
        }
        
        // Day labels for Sunday to Saturday
        List<String> days = Arrays.asList(getResources().getString(R.string.Sun),getResources().getString(R.string.Mon),getResources().getString(R.string.Tue),getResources().getString(R.string.Wed),getResources().getString(R.string.Thu),getResources().getString(R.string.Fri),getResources().getString(R.string.Sat));
        
        // A solid line with ringed circles marks each day that has data.
        LineDataSet dataSet = new LineDataSet(entries, "Stress");
        dataSet.setColor(ContextCompat.getColor(this,R.color.lineColor));
        dataSet.setLineWidth(1.5f);
        dataSet.disableDashedLine();
        dataSet.setDrawCircles(true);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(getResources().getColor(R.color.stress_line_color));
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // Outer circle color for each point; the hole color comes from a resource.
        dataSet.setCircleColor(android.graphics.Color.parseColor("#C0DB6E"));
        dataSet.setCircleHoleColor(ContextCompat.getColor(this,R.color.CircleColor));
        dataSet.setCircleRadius(4f);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setDrawCircleHole(true);
        
        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        
        // 设置X轴范围从0到6（Sunday到Saturday）
        AxisBase xAxis = lineChart.getXAxis();
        // The x range is fixed at 0 to 6 so that the seven day labels keep their places even when
        // only a few days have data.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(6f);
        
        setupChartAxis(days);
        
        // Add card border and styling
        int borderColor = getResources().getColor(R.color.chart_border);
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(borderColor);
        lineChart.setBorderWidth(1f);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        
        // Swaps back to the library's standard renderer so the daily bars are not drawn in this
        // mode.
        lineChart.setRenderer(new LineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));
        
        // The data and chart are told their data changed so the library recomputes ranges before
        // redrawing.
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        
        // 如果没有数据，确保图表清空并重置选择状态
        if (entries.isEmpty()) {
            // 重置图表，清空所有数据
            LineDataSet emptyDataSet = new LineDataSet(new ArrayList<>(), "Empty");
            emptyDataSet.setDrawCircles(false);
            emptyDataSet.setDrawValues(false);
            LineData emptyData = new LineData(emptyDataSet);
            lineChart.setData(emptyData);
            setupChartAxis(days); // 重新设置轴，确保空图表有正确的标签
            lineChart.invalidate(); // 强制重绘
            
            // 重置选择状态，马克点会自动隐藏
            viewModel.clearSelectedEntry();
        } else {
            // 只有在有数据时才选择最后一个数据点
            selectLastValidEntry(entries);
        }
        
        // 根据是否有数据来设置tips文本
        if (!hasData) {
            // 没有数据时显示简单消息
            tvStressTips.setText(R.string.stress_tips_no_data);
        } else {
            // 有数据时显示详细的tips
            tvStressTips.setText(R.string.stress_tips);
        }
    }
    /**
     * Plots one point per day with a positive average, keyed by day index with 0 for the 1st, and
     * leaves days without data out of the dashed line.
     */
    private void setupMonthlyChart(List<Float> values, String date) {
        // Create entries from actual data, skip days without data
        List<Entry> entries = new ArrayList<>();
        List<Integer> validEntryIndices = new ArrayList<>(); // Track which days have data
        boolean hasData = false;
        
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            if (value > 0) { // 只添加有数据的天
                entries.add(new Entry(i, value));
                validEntryIndices.add(i);
                hasData = true;
            }
        }
        
        
        // Prepare monthly labels formatted as MM/dd
        List<String> daysLabels = generateMonthlyXLabels(date, values.size());
        
        
        LineDataSet dataSet = new LineDataSet(entries, "Stress");
        dataSet.setColor(ContextCompat.getColor(this,R.color.lineColor));
        dataSet.setLineWidth(1.5f);
        // Dashed line: 10-pixel dashes with 5-pixel gaps and no phase offset.
        dataSet.enableDashedLine(10f, 5f, 0f);
        dataSet.setDrawCircles(true);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(getResources().getColor(R.color.stress_line_color));
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setCircleColor(android.graphics.Color.parseColor("#C0DB6E"));
        dataSet.setCircleHoleColor(ContextCompat.getColor(this,R.color.CircleColor));
        dataSet.setCircleRadius(4f);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setDrawCircleHole(true);
        
        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        // values.size() is the number of days in the month, so the axis ends at the last day's
        // index.
        setupMonthlyChartAxis(daysLabels, values.size());
        
        // Add card border and styling
        int borderColor = getResources().getColor(R.color.chart_border);
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(borderColor);
        lineChart.setBorderWidth(1f);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        
        // 为monthly模式不显示bars，使用默认的LineChartRenderer渲染圆点
        lineChart.setRenderer(new LineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));
        
        // The chart is redrawn before the selection so the highlight is drawn on the new data.
        lineChart.invalidate();
        
        // 只选择有数据的点
        selectLastValidEntry(entries);
        
        // 根据是否有数据来设置tips文本
        if (!hasData) {
            // 没有数据时显示简单消息
            tvStressTips.setText(R.string.stress_tips_no_data);
        } else {
            // 有数据时显示详细的tips
            tvStressTips.setText(R.string.stress_tips);
        }
    }
    
    /**
     * Returns one label per day, filled only for days 1, 8, 15, 22 and the last day. Example for a
     * 31-day month: MM/01, MM/08, MM/15, MM/22 and MM/31 at indices 0, 7, 14, 21 and 30, where MM
     * is the parsed month.
     */
    private List<String> generateMonthlyXLabels(String date, int totalDays) {
        List<String> labels = new ArrayList<>();
        int year;
        int month;
        
        // Parse the passed date parameter (format: yyyy-MM), falling back to the current month
        try {
            // A string shorter than seven characters or one that fails to parse falls back to the
            // current year and month.
            if (date != null && date.length() >= 7) {
                year = Integer.parseInt(date.substring(0, 4));
                month = Integer.parseInt(date.substring(5, 7)) - 1; // Calendar months are 0-based
            } else {
                Calendar cal = Calendar.getInstance();
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
            }
        } catch (Exception e) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
        }
        
        // Only the 1st, 8th, 15th, 22nd and last day get a label
        int[] labeledDays = {1, 8, 15, 22, totalDays};
        for (int day = 1; day <= totalDays; day++) {
            boolean labeled = false;
            for (int labeledDay : labeledDays) {
                if (day == labeledDay) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DAY_OF_MONTH, day);
                    // The label is built from the parsed month and the loop day, zero-padded to
                    // two digits each.
                    labels.add(String.format("%02d", month + 1) + "/" + String.format("%02d", day));
                    labeled = true;
                    break;
                }
            }
            if (!labeled) {
                // Unlabelled days keep an empty slot so the list index matches the day index.
                labels.add("");
            }
        }
        return labels;
    }
    
    /**
     * Highlights the last entry with a positive y and records it in the view model so the marker
     * shows the most recent reading. Example: weekly entries at x 1, 3 and 4 lead to x 4 being
     * selected. An empty list or one with no positive values clears both the view model selection
     * and the chart highlight.
     */
    private void selectLastValidEntry(List<Entry> entries) {
        if (entries.isEmpty()) {
            // 如果没有数据，重置选择状态
            viewModel.clearSelectedEntry();
            lineChart.highlightValue(null);
            return;
        }
        
        Entry lastEntry = null;
        // The scan runs backwards because entries are in ascending x order, so the first positive
        // value found is the latest.
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.getY() > 0) {
                lastEntry = entry;
                break;
            }
        }
        
        if (lastEntry != null) {
            // Data set index 0 is used because each chart in this activity has a single data set.
            lineChart.highlightValue(lastEntry.getX(), 0);
            // The view model is updated directly so the marker follows this selection and not only
            // the highlight.
            viewModel.setSelectedEntry(lastEntry.getX(), lastEntry.getY(), lastEntry.getY());
        } else {
            // 如果找不到有效数据点，重置选择状态
            viewModel.clearSelectedEntry();
            lineChart.highlightValue(null);
        }
    }
    
    /**
     * Axis setup for the weekly chart: seven day labels on x 0 to 6 and a right axis fixed at 0 to
     * 100 with dashed lines at 20, 40, 60 and 80.
     */
    private void setupChartAxis(List<String> xLabels) {
        int borderColor = getResources().getColor(R.color.chart_border);
        int textColor = getResources().getColor(R.color.text_note);
        
        // Configure XAxis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(10f);
        // Forcing the label count to the list size on a 0 to 6 axis places the seven labels
        // exactly on the integer day positions.
        xAxis.setLabelCount(xLabels.size(), true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(6f); // 设置X轴最大值为6（匹配7天的数据）
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Label positions are cast to int, so a position such as 2.0 picks the third
                // label; anything outside the list gets no text.
                int index = (int) value;
                return (index >= 0 && index < xLabels.size()) ? xLabels.get(index) : "";
            }
        });
        
        // Hide left axis
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(false);
        
        // Configure right axis; dashed limit lines are drawn instead of grid lines
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(borderColor);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setAxisMinimum(0);
        // The value range is fixed at 0 to 100 rather than fitted to the data, so charts from
        // different weeks are drawn on the same scale.
        rightAxis.setAxisMaximum(100);
        rightAxis.setLabelCount(5, false);
        rightAxis.setTextColor(textColor);
        rightAxis.setTextSize(10f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis labels are shown as whole numbers, truncated by the int cast.
                return String.valueOf((int) value);
            }
        });
        
        // Add dashed horizontal grid lines at 20, 40, 60, 80
        rightAxis.removeAllLimitLines();
        float[] gridValues = {20f, 40f, 60f, 80f};
        for (float value : gridValues) {
            LimitLine limitLine = new LimitLine(value, "");
            limitLine.setLineColor(borderColor);
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(limitLine);
        }
    }
    
    /**
     * Same axis scheme as setupChartAxis, but the x axis spans hours 0 to 23 for the daily bars.
     */
    private void setupDailyChartAxis(List<String> xLabels) {
        int borderColor = getResources().getColor(R.color.chart_border);
        int textColor = getResources().getColor(R.color.text_note);
        
        // Configure XAxis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(10f);
        // 24 forced labels over 0 to 23 land one per hour, and blank strings hide all but the
        // chosen marks.
        xAxis.setLabelCount(xLabels.size(), true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0);
        // The axis ends at hour 23, whose slot carries the label 24 from setupDailyChart.
        xAxis.setAxisMaximum(23);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                return (index >= 0 && index < xLabels.size()) ? xLabels.get(index) : "";
            }
        });
        
        // Hide left axis
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(false);
        
        // Configure right axis; dashed limit lines are drawn instead of grid lines
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(borderColor);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(100);
        rightAxis.setLabelCount(5, false);
        rightAxis.setTextColor(textColor);
        rightAxis.setTextSize(10f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        
        // Add dashed horizontal grid lines at 20, 40, 60, 80
        rightAxis.removeAllLimitLines();
        float[] gridValues = {20f, 40f, 60f, 80f};
        for (float value : gridValues) {
            LimitLine limitLine = new LimitLine(value, "");
            limitLine.setLineColor(borderColor);
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(limitLine);
        }
    }
    
    /**
     * Same axis scheme, with the x axis spanning day indices 0 to totalDays minus 1.
     */
    private void setupMonthlyChartAxis(List<String> xLabels, int totalDays) {
        int borderColor = getResources().getColor(R.color.chart_border);
        int textColor = getResources().getColor(R.color.text_note);
        
        // Configure XAxis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(10f);
        // Show only xLabels.size() labels to display only MM/dd format
        xAxis.setLabelCount(xLabels.size(), false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0);
        // Example: a 30-day month ends the axis at index 29, the 30th.
        xAxis.setAxisMaximum(totalDays - 1f); // 动态设置X轴最大值为月份的实际天数
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A label position such as 7.5 would be truncated to index 7, which is the 8th and
                // carries a label.
                int index = (int) value;
                return (index >= 0 && index < xLabels.size()) ? xLabels.get(index) : "";
            }
        });
        
        // Hide left axis
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(false);
        
        // Configure right axis; dashed limit lines are drawn instead of grid lines
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(borderColor);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(100);
        rightAxis.setLabelCount(5, false);
        rightAxis.setTextColor(textColor);
        rightAxis.setTextSize(10f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        
        // Add dashed horizontal grid lines at 20, 40, 60, 80
        rightAxis.removeAllLimitLines();
        float[] gridValues = {20f, 40f, 60f, 80f};
        for (float value : gridValues) {
            LimitLine limitLine = new LimitLine(value, "");
            limitLine.setLineColor(borderColor);
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(limitLine);
        }
    }
    
    /**
     * Turns a picked yyyy-MM-dd date into the MM/dd form that the daily view model date uses; on a
     * parse failure it logs and returns null, which handleDailyDateSelection treats as no pick.
     */
    private String convertToMonthDayFormat(String dateStr) {
        try {
            // Input format: yyyy-MM-dd
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            
            // Output format: MM/dd
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
            return outputFormat.format(date);
        } catch (Exception e) {
            android.util.Log.e("StressActivity", "Error converting date format", e);
            return null;
        }
    }
    
    /**
     * Daily and weekly modes both use this day calendar; the weekly handler turns the picked day
     * into its whole week.
     */
    private void showCalendarDialog() {
        // Create config with only stress color
        CalendarConfig config = new CalendarConfig.Builder()
                .setDataType("stress")
                .build();
        
        CalendarBottomSheetFragment bottomSheetFragment = CalendarBottomSheetFragment.newInstance(config);
        
        // Set up the listener to get the selected date
        bottomSheetFragment.setOnDateSelectedListener(new StressDateMonthListener(this));
        
        // The tag identifies this bottom sheet in the fragment manager.
        bottomSheetFragment.show(getSupportFragmentManager(), "stress_calendar");
    }
    
    /**
     * Static entry point for the day calendar's listener.
     */
    static void onCalendarDateSelected(StressActivity activity, String date) {
        activity.onCalendarDateChosen(date);
    }

    /**
     * Static entry point for the month calendar's listener.
     */
    static void onMonthCalendarSelected(StressActivity activity, String month) {
        activity.onMonthCalendarChosen(month);
    }

    /**
     * A day pick is handled only in daily or weekly mode; in monthly mode it is ignored, since
     * months are picked through the month calendar.
     */
    private void onCalendarDateChosen(String date) {
        if (currentMode == ChartMode.DAILY) {
            handleDailyDateSelection(date);
        } else if (currentMode == ChartMode.WEEKLY) {
            handleWeeklyDateSelection(date);
        }
    }
    
    /**
     * Shows the month picker used in monthly mode; its selection comes back through the same
     * listener type as the day calendar.
     */
    private void showMonthCalendarDialog() {
        MonthCalendarBottomSheetFragment bottomSheetFragment = 
            MonthCalendarBottomSheetFragment.newInstance("stress", "StressActivity");
        bottomSheetFragment.setOnMonthSelectedListener(new StressDateMonthListener(this));
        bottomSheetFragment.show(getSupportFragmentManager(), "month_calendar");
    }
    
    /**
     * The month string is logged, then passed on unchanged.
     */
    private void onMonthCalendarChosen(String month) {
        Log.d("StressActivity", "Month selected: " + month);
        handleMonthlyDateSelection(month);
    }
    
    /**
     * The calendar shown depends on the current mode: the day calendar for daily and weekly, the
     * month calendar for monthly.
     */
    @Override
    public void onCalendarClick() {
        // Calendar icon was clicked in GenericChartFragment
        if (currentMode == ChartMode.DAILY) {
            showCalendarDialog();
        } else if (currentMode == ChartMode.WEEKLY) {
            showCalendarDialog();
        } else if (currentMode == ChartMode.MONTHLY) {
            showMonthCalendarDialog();
        }
    }
    
    /**
     * Draws a rounded bar from the zero line up to each entry's value, for entries whose data is
     * an Spo2IntervalData. It runs in drawExtras, after the line and circles are drawn, so the bars
     * are the visible shape when the line itself is transparent.
     */
    public static class StressLineChartRenderer extends LineChartRenderer {
        /**
         * Width in pixels of each bar, centred on the entry's x position.
         */
        private final float markerWidth;
        private final float markerHeight;
        /**
         * When false, drawExtras returns at once and no bars are drawn.
         */
        private final boolean showBars;
        
        public StressLineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                       float markerWidth, float markerHeight,boolean isShowBars) {
            super(chart, animator, viewPortHandler);
            this.markerWidth = markerWidth;
            this.markerHeight = markerHeight;
            this.showBars = isShowBars;
        }
        
        @Override
        public void drawExtras(Canvas c) {
            // Nothing is drawn while the chart has no line data.
            if (!showBars || mChart.getLineData() == null) return;
            
            int dataSetCount = mChart.getLineData().getDataSetCount();
            for (int i = 0; i < dataSetCount; i++) {
                ILineDataSet dataSet = mChart.getLineData().getDataSetByIndex(i);
                if (dataSet == null) continue;
                
                // 跳过不可见的数据集
                BaseDataSet<?> visibleDataSet = (BaseDataSet<?>) dataSet;
                // Hidden data sets get no bars, matching how the library skips them when drawing
                // the line.
                if (!visibleDataSet.isVisible()) continue;
                
                // 检查是否有interval数据
                DataSet<?> intervalDataSet = (DataSet<?>) dataSet;
                
                // 遍历所有entry寻找Spo2IntervalData
                int entryCount = intervalDataSet.getEntryCount();
                // Track the range of entries that carry Spo2IntervalData
                int lastValidIndex = -1;
                int firstValidIndex = -1;
                
                // The first pass only finds the first and last entries carrying Spo2IntervalData. The
                // drawing pass then walks just that span and still skips entries without it.
                for (int j = 0; j < entryCount; j++) {
                    // The casts above hold for LineDataSet, the only data set type this activity
                    // adds.
                    Entry entry = intervalDataSet.getEntryForIndex(j);
                    if (entry == null) continue;
                    
                    // 只处理包含IntervalData的entry
                    if (entry.getData() instanceof Spo2IntervalData) {
                        // 记录entry范围
                        if (firstValidIndex == -1) {
                            firstValidIndex = j;
                        }
                        lastValidIndex = j;
                    }
                }
                
                // An index of -1 means no entry carried Spo2IntervalData, so nothing is drawn for this
                // data set.
                if (firstValidIndex != -1) {
                    // The span from the first to the last Spo2IntervalData entry is walked, and
                    // entries without it are still skipped inside it.
                    for (int j = firstValidIndex; j <= lastValidIndex; j++) {
                        Entry entry = intervalDataSet.getEntryForIndex(j);
                        if (entry == null) continue;
                        
                        // 只处理包含IntervalData的entry
                        if (entry.getData() instanceof Spo2IntervalData) {
                            float x = entry.getX();
                            float y = entry.getY();
                            Spo2IntervalData intervalData = (Spo2IntervalData) entry.getData();
                            
                            // 计算Y坐标
                            float[] vals = new float[]{x, y};
                            // Converts the entry's value to screen pixels with the transformer of
                            // the axis it plots against, here the right axis.
                            mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(vals);
                            float valueY = vals[1];
                            
                            // 计算底部Y坐标（值为0）
                            float[] bottomVals = new float[]{x, 0f};
                            // The pixel position of the zero line gives the bottom of the bar, so
                            // bars rise from 0 whatever the axis range.
                            mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(bottomVals);
                            float bottomY = bottomVals[1];
                            
                            // 获取颜色
                            int color = intervalData.color;
                            
                            // 绘制光柱（单色背景）
                            GradientDrawable drawable = new GradientDrawable();
                            // Corners are rounded by 8 pixels.
                            drawable.setCornerRadius(8f); // 设置圆角
                            // The color comes from the entry's Spo2IntervalData, which
                            // setupDailyChart fills from getStressColor.
                            drawable.setColor(color);
                            
                            // 设置大小和位置
                            int left = (int)(vals[0] - markerWidth / 2);
                            // Larger values map to smaller pixel y, so top is above bottom; a
                            // value of 0 gives top equal to bottom and no visible bar.
                            int top = (int)valueY;
                            int right = (int)(vals[0] + markerWidth / 2);
                            int bottom = (int)bottomY;
                            
                            drawable.setBounds(left, top, right, bottom);
                            drawable.draw(c);
                        }
                    }
                }
            }
        }
        
    }
    
    /**
     * Maps a value to its band color over inclusive ranges 1 to 29, 30 to 59, 60 to 79 and 80 to
     * 100. A value in a gap between bands, such as 59.5 from an hourly average, matches none and
     * takes the relax color, as do 0 and anything above 100.
     */
    private int getStressColor(float stressValue) {
        if (stressValue >= 1f && stressValue <= 29f) {
            return getResources().getColor(R.color.relax);
        } else if (stressValue >= 30f && stressValue <= 59f) {
            return getResources().getColor(R.color.normal);
        } else if (stressValue >= 60f && stressValue <= 79f) {
            return getResources().getColor(R.color.medium);
        } else if (stressValue >= 80f && stressValue <= 100f) {
            return getResources().getColor(R.color.higher);
        }
        return getResources().getColor(R.color.relax); // Default fallback
    }
    
    /**
     * Same band ranges and fallback as getStressColor, but returns hex color strings instead of
     * color resources.
     */
    private String getStressColorHex(float stressValue) {
        if (stressValue >= 1f && stressValue <= 29f) {
            return "#C0DB6E";
        } else if (stressValue >= 30f && stressValue <= 59f) {
            return "#5DBDEB";
        } else if (stressValue >= 60f && stressValue <= 79f) {
            return "#FED53F";
        } else if (stressValue >= 80f && stressValue <= 100f) {
            return "#ED7E66";
        }
        return "#C0DB6E"; // Default fallback
    }
    
    
    /**
     * Turns an entry's x index into text for the marker according to currentMode: an hour span in
     * daily mode, and an English month abbreviation with a day number in weekly and monthly modes.
     * An index outside the mode's range yields an empty string.
     */
    private String getTimeLabel(float xValue) {
        int index = (int) xValue;
        
        if (currentMode == ChartMode.DAILY) {
            // 24 hour range for entire day
            if (index >= 0 && index < 24) {
                int nextIndex = index + 1;
                if (nextIndex >= 24) {
                    nextIndex = 0; // wrap around to 00:00
                }
                // Example: index 9 gives 09:00-10:00, and index 23 wraps to 23:00-00:00.
                return String.format("%02d:00-%02d:00", index, nextIndex);
            }
            return "";
        } else if (currentMode == ChartMode.WEEKLY) {
            // Weekly mode: index represents days 0-6 (Sun-Sat)
            if (index >= 0 && index <= 6) {
                List<String> weekdays = Arrays.asList(getResources().getString(R.string.Sun),getResources().getString(R.string.Mon),getResources().getString(R.string.Tue),getResources().getString(R.string.Wed),getResources().getString(R.string.Thu),getResources().getString(R.string.Fri),getResources().getString(R.string.Sat));
                
                // The selected week is stored as "MM/dd - MM/dd"
                String currentDate = viewModel.getDate().getValue();
                Calendar cal = Calendar.getInstance();
                // Year-less dates are resolved against the picked week's Saturday when one is set,
                // otherwise against now.
                if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
                
                // The weekly date is stored as "MM/dd - MM/dd". Only the start is read, into the
                // latest year that puts it on or before pickedDay (or today), and it is then moved
                // to that week's Sunday.
                if (currentDate != null && currentDate.contains(" - ")) {
                    String startDateStr = currentDate.split(" - ")[0];
                    try {
                        // The fixed offsets require a zero-padded MM/dd start such as the one
                        // written by handleWeeklyDateSelection; any other shape throws and leaves
                        // cal on pickedDay or today.
                        int month = Integer.parseInt(startDateStr.substring(0, 2)) - 1;
                        int day = Integer.parseInt(startDateStr.substring(3, 5));
                        cal.set(Calendar.MONTH, month);
                        cal.set(Calendar.DAY_OF_MONTH, day);
                        // If the start lands after the reference day, it must belong to the
                        // previous year; this keeps a week that spans the new year in the right
                        // year.
                        if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(Calendar.YEAR, -1);
                        // Move to the Sunday of that week
                        cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
                    } catch (Exception e) {
                        // Keep the current date
                    }
                }
                
                // The label date is the week's Sunday plus the index
                cal.add(Calendar.DAY_OF_MONTH, index);
                // Month abbreviations are always in English, whatever the device locale.
                String monthStr = String.format("%s", new SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.getTime()));
                // Example: a week starting on a Sunday the 28th with index 3 moves into the next
                // month, giving day 3 of that month when the month has 28 days or day 31 when it
                // has more.
                int day = cal.get(Calendar.DAY_OF_MONTH);
                
                return String.format("%s %d", monthStr, day);
            }
            return "";
        } else if (currentMode == ChartMode.MONTHLY) {
            // Monthly mode: index represents day of month (0-30)
            if (index >= 0 && index < 31) {
                // Get current month and calculate actual date
                String currentDate = viewModel.getDate().getValue();
                Calendar cal = Calendar.getInstance();
                // The current year and month are the fallback when the view model date is missing
                // or unparsable.
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                
                if (currentDate != null && currentDate.length() >= 7) {
                    try {
                        year = Integer.parseInt(currentDate.substring(0, 4));
                        // Both values must parse for either to be used, since the assignments
                        // happen in order and an exception on the month leaves the year already
                        // parsed.
                        month = Integer.parseInt(currentDate.substring(5, 7)) - 1;
                    } catch (Exception e) {
                        // Keep the current month
                    }
                }
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                
                // Index 0 is the 1st day of the month
                cal.set(Calendar.DAY_OF_MONTH, index + 1);
                
                // Format as "Aug 1", "Aug 2", etc.
                String monthStr = String.format("%s", new SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.getTime()));
                int day = cal.get(Calendar.DAY_OF_MONTH);
                
                return String.format("%s %d", monthStr, day);
            }
            return "";
        }
        
        return "";
    }
    
    // 计算饼图百分比
    private void calculateAndDisplayPercentages(List<StressData> stressDataList) {
        // The list holds every raw reading in the period, not the averages, so the pie counts
        // individual readings.
        if (stressDataList == null || stressDataList.isEmpty()) {
            imageNoDataStress.setVisibility(View.VISIBLE);
            stressPieChart.setVisibility(View.GONE);
            // Show no data message
            tvRelaxPercent.setText(R.string.no_data_);
            tvNormalPercent.setText(R.string.no_data_);
            tvMediumPercent.setText(R.string.no_data_);
            tvHigherPercent.setText(R.string.no_data_);
            return;
        }
        imageNoDataStress.setVisibility(View.GONE);
        stressPieChart.setVisibility(View.VISIBLE);
        
        int relaxedCount = 0;    // 1-29
        int normalCount = 0;     // 30-59
        int mediumCount = 0;     // 60-79
        int higherCount = 0;     // 80-100
        
        // 统计每个压力等级的数量
        for (StressData data : stressDataList) {
            // Readings are integers here; a value of 0 or above 100 falls in no band and is left
            // out of the total.
            int stressValue = data.getStress();
            if (stressValue >= 1 && stressValue <= 29) {
                relaxedCount++;
            } else if (stressValue >= 30 && stressValue <= 59) {
                normalCount++;
            } else if (stressValue >= 60 && stressValue <= 79) {
                mediumCount++;
            } else if (stressValue >= 80 && stressValue <= 100) {
                higherCount++;
            }
        }
        
        // The total covers only banded readings, so the four shares sum to one before rounding.
        int totalCount = relaxedCount + normalCount + mediumCount + higherCount;
        
        // 如果没有有效数据
        if (totalCount == 0) {
            imageNoDataStress.setVisibility(View.VISIBLE);
            stressPieChart.setVisibility(View.GONE);
            tvRelaxPercent.setText(R.string.no_data);
            tvNormalPercent.setText(R.string.no_data);
            tvMediumPercent.setText(R.string.no_data);
            tvHigherPercent.setText(R.string.no_data);
            return;
        }
        
        // 计算百分比
        float relaxPercent = (float) relaxedCount / totalCount;
        float normalPercent = (float) normalCount / totalCount;
        float mediumPercent = (float) mediumCount / totalCount;
        float higherPercent = (float) higherCount / totalCount;
        
        // 更新百分比显示
        tvRelaxPercent.setText(String.format("%.0f%%", relaxPercent * 100));
        tvNormalPercent.setText(String.format("%.0f%%", normalPercent * 100));
        tvMediumPercent.setText(String.format("%.0f%%", mediumPercent * 100));
        tvHigherPercent.setText(String.format("%.0f%%", higherPercent * 100));
        
        // 更新饼图
        stressPieChart.setPercentages(relaxPercent, normalPercent, mediumPercent, higherPercent);
    }
    
    /**
     * Only a string of exactly five characters in "MM/dd" form is parsed, and it is placed in the
     * latest year that puts it on or before pickedDay (or today). Null or any other length falls
     * back to that day. The result is always local midnight.
     */
    private long getDayTimestamp(String date) {
        // The base day is pickedDay when one is set, so an MM/dd string takes its year from the
        // picked day rather than from today.
        Calendar cal = Calendar.getInstance();
        if (pickedDay != 0) cal.setTimeInMillis(pickedDay);
        
        // Parse the passed date parameter (format: MM/dd)
        if (date != null && date.length() == 5) {
            // The two parts are the month and day; with a five-character string they are the two
            // digits on each side of the slash.
            String[] parts = date.split("/");
            int month = Integer.parseInt(parts[0]) - 1; // Calendar months are 0-based
            int day = Integer.parseInt(parts[1]);
            
            // Only month and day are changed, so the year stays that of pickedDay or today until
            // the check below.
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
        }
        // Other lengths fall back to the current day
        
        // Set time to start of day (00:00:00.000)
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Midnight is compared with the reference, so today's own date stays in this year; a date
        // later in the year than the reference, such as a late-December string read early in
        // January, moves back one year.
        if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(Calendar.YEAR, -1);
        return cal.getTimeInMillis();
    }
    
    /**
     * A parsed range starts at midnight of its first "MM/dd", taken in the latest year that puts
     * that start on or before pickedDay (or today), and not moved to a Sunday. It ends at midnight
     * six days later.
     */
    private Pair<Long, Long> getWeekRange(String date) {
        // As in getDayTimestamp, the reference day is pickedDay when set, otherwise today.
        Calendar cal = Calendar.getInstance();
        if (pickedDay != 0) cal.setTimeInMillis(pickedDay);

        
        // Parse the passed date parameter (format: MM/dd - MM/dd)
        if (date != null && date.contains(" - ")) {
            String[] dateParts = date.split(" - ");
            // Only a string with exactly one separator is parsed; anything else uses the default
            // week below.
            if (dateParts.length == 2) {
                String startDateStr = dateParts[0]; // Format: MM/dd
                try {
                    String[] startParts = startDateStr.split("/");
                    int month = Integer.parseInt(startParts[0]) - 1; // Calendar months are 0-based
                    int day = Integer.parseInt(startParts[1]);
                    
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DAY_OF_MONTH, day);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    
                    // Same year rule as getDayTimestamp, applied to the week's start date.
                    if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(Calendar.YEAR, -1);
                    long startTime = cal.getTimeInMillis();
                    
                    // End time: add 6 days to get end of week (Saturday)
                    cal.add(Calendar.DAY_OF_MONTH, 6);
                    long endTime = cal.getTimeInMillis();
                    
                    return new Pair<>(startTime, endTime);
                } catch (Exception e) {
                    // If parsing fails, fall back to default behavior
                    android.util.Log.e("StressActivity", "Error parsing date: " + date, e);
                }
            }
        }
        
        // Default: set to the start of the week of pickedDay (or today)
        cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        // The line above subtracts the weekday number from SUNDAY, which is zero or negative, so
        // it always moves back to Sunday in the same week: a Wednesday (4) moves back 3 days,
        // whatever the locale's first day of week.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long startTime = cal.getTimeInMillis();
        
        // End time: 7 days later
        cal.add(Calendar.DAY_OF_MONTH, 7);
        long endTime = cal.getTimeInMillis();
        
        return new Pair<>(startTime, endTime);
    }
    
    /**
     * Returns a range from midnight on the 1st of the month to midnight on the 1st of the next
     * month; a missing or bad yyyy-MM string uses the current month.
     */
    private Pair<Long, Long> getMonthRange(String date) {
        Calendar cal = Calendar.getInstance();
        
        // Parse the passed date parameter (format: yyyy-MM)
        if (date != null && date.length() >= 7) {
            try {
                String yearStr = date.substring(0, 4);
                String monthStr = date.substring(5, 7);
                // Both numbers are parsed before either is set, so a failure leaves the current
                // year and month untouched.
                int year = Integer.parseInt(yearStr);
                int month = Integer.parseInt(monthStr) - 1; // Calendar months are 0-based
                
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
            } catch (Exception e) {
                // If parsing fails, use current month
            }
        }
        
        // The day is set to 1 before any field is read, so today's day number cannot push the
        // month forward.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long startTime = cal.getTimeInMillis();
        
        // Adding a month also rolls the year, so a December start ends on the first of January of
        // the next year.
        cal.add(Calendar.MONTH, 1);
        long endTime = cal.getTimeInMillis();
        
        return new Pair<>(startTime, endTime);
    }
    
    /**
     * Averages only positive readings; an empty or null list, or one with only zeros, returns 0.
     * Example: readings 0, 40 and 60 average to 50.
     */
    private float avg(List<StressData> stressDataList) {
        if (stressDataList == null || stressDataList.isEmpty()) {
            return 0f;
        }
        
        float sum = 0f;
        int count = 0;
        
        for (StressData stressData : stressDataList) {
            // 过滤掉0值，只计算有效数据
            if (stressData.getStress() > 0) {
                sum += stressData.getStress();
                count++;
            }
        }
        
        float average = count == 0 ? 0f : sum / count;
        return average;
    }
    
    /**
     * Copies each row's date, device, stress value and datetime into a StressData; a null list
     * gives an empty list, so callers never receive null.
     */
    private List<StressData> convertEmotionDataToStressData(List<EmotionMeasureDataEntity> entityList) {
        List<StressData> stressDataList = new ArrayList<>();
        if (entityList != null) {
            for (EmotionMeasureDataEntity entity : entityList) {
                StressData stressData = new StressData();
                stressData.setDate(entity.getDate());
                stressData.setDevice(entity.getDevice());
                stressData.setStress(entity.getStress());
                // The datetime becomes the StressData time that compute24HourAverages uses to find
                // the hour.
                stressData.setTime(entity.getDatetime());
                stressDataList.add(stressData);
            }
        }
        return stressDataList;
    }
    
    /**
     * Applies a yyyy-MM-dd pick in daily mode: it records the picked day, publishes the MM/dd
     * string and moves the header's day pager. A string that does not parse is ignored.
     */
    private void handleDailyDateSelection(String dateString) {
        String dayString = convertToMonthDayFormat(dateString);
        if (dayString != null) {
            // Reaching here means convertToMonthDayFormat parsed the same string with the same
            // pattern, so this parse yields a date, and pickedDay becomes its local midnight. It
            // is set before the date is published, so resolving the MM/dd string uses the picked
            // year rather than today.
            pickedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString, new java.text.ParsePosition(0)).getTime();
            viewModel.setDate(dayString);
            updateDailyViewPager(dayString);
        }
    }
    
    
    /**
     * Turns a picked day into its Sunday to Saturday week, publishes it as "MM/dd - MM/dd",
     * records the Saturday as pickedDay and moves the header's week pager. A parse failure is
     * logged and changes nothing.
     */
    private void handleWeeklyDateSelection(String dateString) {
        try {
            // Input format: yyyy-MM-dd
            java.text.SimpleDateFormat inputFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            Date selectedDate = inputFormat.parse(dateString);
            
            // Calculate week range based on selected date
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(selectedDate);
            
            // Get the start of the week (Sunday)
            java.util.Calendar startCalendar = (java.util.Calendar) calendar.clone();
            int startDayOfWeek = startCalendar.get(java.util.Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so a Sunday moves back 0 days and a
            // Saturday 6.
            startCalendar.add(java.util.Calendar.DAY_OF_MONTH, -(startDayOfWeek - 1)); // Days from Sunday (1) to today
            
            // Get the end of the week (Saturday)
            java.util.Calendar endCalendar = (java.util.Calendar) startCalendar.clone();
            endCalendar.add(java.util.Calendar.DAY_OF_MONTH, 6); // from Sunday to Saturday is 6 days
            
            // Format the week range as MM/dd - MM/dd
            java.text.SimpleDateFormat monthFormat = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
            String startDate = monthFormat.format(startCalendar.getTime());
            String endDate = monthFormat.format(endCalendar.getTime());
            String weekRange = startDate + " - " + endDate;
            
            // The Saturday is stored because a week that spans the new year starts in the previous
            // year; getWeekRange and getTimeLabel then move the start back a year since it would
            // otherwise fall after this Saturday.
            pickedDay = endCalendar.getTimeInMillis();
            viewModel.setDate(weekRange);
            updateWeeklyViewPager(weekRange);
        } catch (Exception e) {
            android.util.Log.e("StressActivity", "Error handling weekly date selection", e);
        }
    }
    
    /**
     * Normalises a yyyy-MM pick by parsing and formatting it again, then publishes it and moves
     * the header's month pager. pickedDay is not set because the string carries its own year.
     */
    private void handleMonthlyDateSelection(String dateString) {
        android.util.Log.d("StressActivity", "Monthly calendar selection: " + dateString);
        
        try {
            // Convert yyyy-MM to match the format expected by ViewModel
            java.text.SimpleDateFormat inputFormat = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault());
            Date date = inputFormat.parse(dateString);
            
            // Output format yyyy-MM for ViewModel
            java.text.SimpleDateFormat outputFormat = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault());
            String formattedDate = outputFormat.format(date);
            
            viewModel.setDate(formattedDate);
            updateMonthlyViewPager(formattedDate);
        } catch (Exception e) {
            android.util.Log.e("StressActivity", "Error handling monthly date selection", e);
        }
    }
    
    /**
     * Dispatches to the loader for the given mode; each loader starts its own worker thread.
     */
    private void loadDataByMode(String date, ChartMode mode) {
        switch (mode) {
            case DAILY:
                loadDailyData(date);
                break;
            case WEEKLY:
                loadWeeklyData(date);
                break;
            case MONTHLY:
                loadMonthlyData(date);
                break;
        }
    }
    
    /**
     * The header fragment is looked up by the container id it was added to; before it is attached
     * the lookup returns null and the pager is left alone.
     */
    private void updateDailyViewPager(String date) {
        // Get the GenericChartFragment and update its ViewPager
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateDailyViewPagerForDate(date);
        }
    }
    
    /**
     * Same lookup as updateDailyViewPager, for the month pager.
     */
    private void updateMonthlyViewPager(String date) {
        // Get the GenericChartFragment and update its ViewPager
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateMonthlyViewPagerForMonth(date);
        }
    }
    
    /**
     * Same lookup as updateDailyViewPager, for the week pager.
     */
    private void updateWeeklyViewPager(String date) {
        // Get the GenericChartFragment and update its ViewPager
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateWeeklyViewPagerForWeek(date);
        }
    }
    
    /**
     * Returns the StressViewModel, not this activity, even though the activity also implements
     * ChartViewModel; the fragment then talks to the view model directly.
     */
    @Override
    public ChartViewModel getChartViewModel() {
        return viewModel;
    }
    
}
