/*
 * Charts heart rate variability readings from the local database in daily, weekly or monthly mode,
 * as a min-to-max range per half-hour slot or per calendar day. The view model's mode and date
 * LiveData drive the chart: each change turns the date string into a millisecond window and calls
 * observeHrvRange, which swaps the database LiveData being observed. applyHrvRange, reachable from
 * other classes through forwardObserveHrvRange, groups a result list into entries, draws them with
 * setupLineChart, and pushes the entry to select back into the view model, whose selectedEntry
 * observer fills the fixed marker. The shared field pickedDay ties calendar picks to the yearless
 * "MM/dd" parsers: each pick stores it before the date is set, and each mode change clears it.
 * Calendar picks also refresh the chart fragment's pagers and save the chosen value to
 * preferences.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.base.HrvData;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.view.HeartRateLineChartRenderer;
import com.calveza.wearsense.app.ui.view.Spo2IntervalData;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.HrvViewModel;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The chart fragment reaches the HrvViewModel through getChartViewModel, so mode and date changes
 * go through that view model and come back here through its LiveData observers.
 */
public class HrvActivity extends AppCompatActivity implements GenericChartFragment.ChartViewModelProvider,
        ChartViewModel,
        GenericChartFragment.OnCalendarClickListener {
    private LineChart lineChart;
    private HealthDataDao healthDataDao;
    /**
     * Mirrors the view model's mode. generateOtherData, getTimeLabel and setupLineChart read this
     * field, not the mode passed to applyHrvRange, so it decides the weekly or monthly layout when
     * a result is drawn.
     */
    private ChartMode chartMode = ChartMode.DAILY; // 当前图表模式
    /** Midnight of the day last picked in the calendar (the Saturday of a picked week), or 0 while
     *  the pager shows the periods ending today. "MM/dd" dates are read in the latest year that puts
     *  them on or before it. */
    private long pickedDay;
    private TextView rangeNumber;
    private TextView tvTimeRange;
    private HrvViewModel viewModel;
    /**
     * Kept together with hrvObserver so that the next observeHrvRange call can detach the previous
     * query before starting a new one; otherwise a result for an older window could still redraw
     * the chart.
     */
    private LiveData currentHrvLiveData; // 当前观察的HRV数据源
    private Observer hrvObserver; // HRV数据观察者
    private TextView tvUnit;
    private TextView tvAverage;
    private TextView tvRange;
    private TextView tvNoData;
    /**
     * Assigned only by generateOtherData for week and month; setupLineChart formats labels from
     * its own xLabels parameter, which shadows this field.
     */
    private List<String> xLabels = new ArrayList<>(); // 存储X轴标签

    private TextView tvBottomTips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrv);
        lineChart = findViewById(R.id.lineChart);
        setupStatusBar();
        healthDataDao = AppDatabase.getInstance(getApplicationContext()).healthDataDao();
        // The selected-entry observer below captures fixedMarker; it shows it while an entry is
        // selected and hides it when the selection is cleared.
        View fixedMarker = findViewById(R.id.fixed_marker);
        rangeNumber = fixedMarker.findViewById(R.id.range_number);
        tvTimeRange = fixedMarker.findViewById(R.id.tv_time_range);
        tvUnit = fixedMarker.findViewById(R.id.tv_unit);
        tvRange = findViewById(R.id.tv_range);
        tvAverage = findViewById(R.id.tv_average);
        tvNoData = findViewById(R.id.tv_no_data);
        tvBottomTips = findViewById(R.id.tv_bottom_tips);
        RelativeLayout relUnderstand = findViewById(R.id.rel_understand);
        relUnderstand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnderstandBottomSheetFragment understandBottomSheetFragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_hrv);
                understandBottomSheetFragment.setHeartImageResId(R.drawable.health_icon_hrv);
                understandBottomSheetFragment.setTitleText(R.string.hrv);
                // The sheet is sized to half of the screen height as reported by ScreenUtils.
                understandBottomSheetFragment.setHeight(ScreenUtils.getScreenHeight()/2);
                understandBottomSheetFragment.show(getSupportFragmentManager(), "understand");
            }
        });
        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(HrvViewModel.class);
        // 图表点击事件监听
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only entries carrying Spo2IntervalData have readings. Empty slots are plain zero
                // entries, so tapping one clears the highlight instead of selecting it.
                if (e != null && e.getData() instanceof Spo2IntervalData) {
                    // The interval bounds are truncated to ints here, so the marker text shows
                    // whole milliseconds.
                    Spo2IntervalData interval = (Spo2IntervalData) e.getData();
                    int yMin = (int) interval.yMin;
                    int yMax = (int) interval.yMax;
                    // 更新ViewModel中的选中点数据
                    viewModel.setSelectedEntry(e.getX(), yMin, yMax);
                    // 高亮选中点
                    lineChart.highlightValue(h);
                } else {
                    lineChart.highlightValue(null);
                }
            }

            @Override
            public void onNothingSelected() {
                // 清除选中数据
                viewModel.clearSelectedEntry();
                // 清除所有高亮
                lineChart.highlightValue(null);
            }
        });
        // 监听模式变化
        viewModel.getChartMode().observe(this, new Observer<ChartMode>() {
            @Override
            public void onChanged(ChartMode mode) {
                chartMode = mode;
                // A mode tap shows the periods ending today again.
                pickedDay = 0;
                if (chartMode == ChartMode.DAILY) {
                    loadDailyData();
                } else if (chartMode == ChartMode.WEEKLY) {
                    // getWeekRange needs an "MM/dd - MM/dd" value. If the date still holds a daily
                    // "MM/dd" right after the switch, it has no " - ", so with pickedDay cleared
                    // the window starts at today's midnight and spans seven days.
                    String date = viewModel.getDate().getValue();
                    Pair<Long, Long> range = getWeekRange(date);
                    observeHrvRange(range.first, range.second, ChartMode.WEEKLY);
                } else if (chartMode == ChartMode.MONTHLY) {
                    // getMonthRange needs at least seven characters; a shorter daily value such as
                    // "06/24" keeps the current year and month.
                    String date = viewModel.getDate().getValue();
                    Pair<Long, Long> range = getMonthRange(date);
                    observeHrvRange(range.first, range.second, ChartMode.MONTHLY);
                }
            }
        });
        // 监听日期变化
        viewModel.getDate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String date) {
                // The branch follows the chartMode field, which the mode observer sets; a date
                // change that arrives before its mode change is drawn in the old mode.
                if (chartMode == ChartMode.DAILY) {
                    loadDailyData();
                } else if (chartMode == ChartMode.WEEKLY) {
                    Pair<Long, Long> range = getWeekRange(date);
                    observeHrvRange(range.first, range.second, ChartMode.WEEKLY);
                } else if (chartMode == ChartMode.MONTHLY) {
                    Pair<Long, Long> range = getMonthRange(date);
                    observeHrvRange(range.first, range.second, ChartMode.MONTHLY);
                }
            }
        });
        // 监听选中点数据变化
        viewModel.getSelectedEntry().observe(this, new Observer<HrvViewModel.Triple<Float, Float, Float>>() {
            @Override
            public void onChanged(HrvViewModel.Triple<Float, Float, Float> triple) {
                // The triple holds the x index first, then min and max; for example min 38 and max
                // 64 show as "38-64".
                if (triple != null) {
                    // 有选中点时显示数据
                    rangeNumber.setText(String.format("%d-%d", triple.second.intValue(), triple.third.intValue()));
                    tvUnit.setText("ms");
                    String timeRange = getTimeLabel(triple.first);
                    tvTimeRange.setText(timeRange);
                    fixedMarker.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    // The bottom tips text set here can be replaced when updateIndicatorByAverage
                    // runs for the next result with readings.
                    fixedMarker.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    tvBottomTips.setText(getString(R.string.tips_wear_device));
                }
            }
        });
        // 加载图表模式切换Fragment
        Bundle args = new Bundle();
        args.putInt("selectedIndex", 2);
        GenericChartFragment toggleFragment = new GenericChartFragment();
        toggleFragment.setArguments(args);
        toggleFragment.setTitleResId(R.string.hrv);
        toggleFragment.setSettingsVisibility(false, 0);
        // The fragment goes into container_chart, and the update...ViewPager methods find it again
        // by that container id.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_chart, toggleFragment)
                .commit();

        // 初始加载当日数据
        loadDailyData();
    }
    /**
     * 加载当前选中日期的数据
     */
    private void loadDailyData() {
        // Expects "MM/dd". getDayTimestamp falls back to today (or the picked day) for anything else.
        String displayDate = viewModel.getDate().getValue(); // 如 "06/24"
        // getDayTimestamp chooses the year from pickedDay, so on a calendar pick pickedDay has to
        // be set before the date changes.
        long start = getDayTimestamp(displayDate);
        // The end is start plus 86,399,999 ms, which is 23:59:59.999 of the same day for a normal
        // 24-hour day.
        long end = start + 24 * 60 * 60 * 1000 - 1;
        observeHrvRange(start, end, ChartMode.DAILY);
    }
    /**
     * Moves the container so that its horizontal center sits on centerX: width 80 px and centerX
     * 200 give a left margin of 160. The container's layout params must be MarginLayoutParams for
     * the cast to succeed, and its width is 0 until it has been laid out.
     */
    static void forwardUpdateIndicator(FrameLayout container, int centerX) {
        int containerWidth = container.getWidth();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        layoutParams.leftMargin = centerX - containerWidth / 2;
        container.setLayoutParams(layoutParams);
    }
    /**
     * Rounds half up: at density 2.75, 106 dp is 291.5 + 0.5, which gives 292 px.
     */
    private int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
    /**
     * The bar is drawn as a 36 dp low segment for 0 to 25 ms followed by a 106 dp segment for 25
     * to 200 ms, and the arrow's offset is interpolated inside the segment that holds the average.
     */
    private void updateIndicatorByAverage(int average) {
        FrameLayout indicatorContainer = findViewById(R.id.indicator_container);
        TextView tvStatus = findViewById(R.id.tv_status);
        ImageView ivArrow = findViewById(R.id.iv_arrow);
        int segmentWidth = 106;
        int segmentWidth2 = 36;

        // setupLineChart passes -1 when no slot has readings; status and arrow are hidden and the
        // bottom tips are left as they were.
        if(average<0) {
            tvStatus.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            return;
        }
        tvStatus.setVisibility(View.VISIBLE);
        ivArrow.setVisibility(View.VISIBLE);
        int segmentWidthPx = dp2px(this, segmentWidth);
        int segmentWidth2Px = dp2px(this, segmentWidth2);
        int indicatorOffset;
        if (average < 25) {
            tvStatus.setText(getString(R.string.Low));
            // At density 3 the low segment is 108 px, so an average of 10 gives 10/25 * 108 =
            // 43.2, which truncates to 43 px.
            indicatorOffset = (int) ((average / (float) 25) * segmentWidth2Px);
            tvBottomTips.setText(getString(R.string.sleep_hrv_low_tips));
        } else {
            tvStatus.setText(getString(R.string.Normal));
            int graySegmentWidthPx = dp2px(this, segmentWidth2);
            // At density 3 an average of 60 gives 108 + (35/175) * 318 = 108 + 63.6, so the offset
            // is 171 px.
            indicatorOffset = graySegmentWidthPx + (int) (((average - 25) / (float) (200 - 25)) * segmentWidthPx);
            tvBottomTips.setText(getString(R.string.sleep_hrv_normal_tips));
        }

        // 等布局完成后再根据容器宽度定位指示器
        indicatorContainer.post(new ViewActionRunnable(indicatorContainer, indicatorOffset, 3));
    }
    /**
     * The order matters: the old observer is removed first, then a new observer is built for this
     * exact window and mode, then the new query is observed.
     */
    private void observeHrvRange(long start, long end, ChartMode mode) {
        // 移除旧的观察者
        if (currentHrvLiveData != null && hrvObserver != null) {
            currentHrvLiveData.removeObserver(hrvObserver);
        }
        // 创建新的观察者
        hrvObserver = new ChartDataObserver2(start, end, this, mode);
        // 创建新的LiveData
        currentHrvLiveData = healthDataDao.getHrvDataBetween(start, end);
        // Observing with the activity as lifecycle owner delivers results only while it is started
        // and drops the observer when it is destroyed.
        currentHrvLiveData.observe(this, hrvObserver);
    }

    /**
     * A null list is treated as empty, so the chart is still redrawn with empty slots and "--"
     * statistics. Weekly and monthly share one path; generateOtherData picks the layout from the
     * chartMode field.
     */
    private void applyHrvRange(ChartMode mode, long start, long end, List<HrvData> dataList) {
        if (dataList == null) dataList = new ArrayList<>();
        if (mode == ChartMode.DAILY) {
            applyDailyData(dataList, start);
        } else if (mode == ChartMode.WEEKLY) {
            // 按天聚合后生成周视图数据
            List<HrvData> aggregated = aggregateHrvByDay(dataList, start, end);
            Pair<List<Entry>, List<String>> processed = generateOtherData(aggregated);
            setupLineChart(processed.first, processed.second);
        } else if (mode == ChartMode.MONTHLY) {
            // 按天聚合后生成月视图数据
            List<HrvData> aggregated = aggregateHrvByDay(dataList, start, end);
            Pair<List<Entry>, List<String>> processed = generateOtherData(aggregated);
            setupLineChart(processed.first, processed.second);
        }
    }

    // 每天取最小值和最大值，生成HrvData列表
    private List<HrvData> aggregateHrvByDay(List<HrvData> dataList, long start, long end) {
        HashMap<Long, HrvData> dayMap = new HashMap<>();
        for (HrvData data : dataList) {
            if (data == null || data.getHrv() == null) continue;
            // Uses the reading time, falling back to the date field; rows with neither get 0 and
            // are skipped on the next line.
            Long time = data.getTime() != null ? data.getTime() : (data.getDate() != null ? data.getDate() : 0L);
            if (time == 0) continue;
            long dayStart = getDayStart(time);
            // Keeps only days whose midnight lies inside the queried window.
            if (dayStart < start || dayStart > end) continue;
            HrvData agg = dayMap.get(dayStart);
            if (agg == null) {
                agg = new HrvData();
                agg.setDate(dayStart);
                agg.setMin(data.getHrv());
                agg.setMax(data.getHrv());
                dayMap.put(dayStart, agg);
            } else {
                agg.setMin(Math.min(agg.getMin(), data.getHrv()));
                agg.setMax(Math.max(agg.getMax(), data.getHrv()));
            }
        }
        return new ArrayList<>(dayMap.values());
    }
    /**
     * Local midnight in the default time zone. Its values equal the midnights that
     * generateOtherData builds with the same Calendar fields, which the exact match there relies
     * on.
     */
    private long getDayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * setupLineChart ends by clearing all highlights, so the default highlight is applied here
     * only after it returns, or it would be wiped.
     */
    private void applyDailyData(List<HrvData> dataList, long dayStart) {
        Pair<List<Entry>, List<String>> processed = generateDailyData(dataList, dayStart);
        setupLineChart(processed.first, processed.second);
        // 默认高亮最后一个有数据的点
        for (int i = processed.first.size() - 1; i >= 0; i--) {
            Entry entry = processed.first.get(i);
            if (entry.getData() instanceof Spo2IntervalData) {
                Spo2IntervalData interval = (Spo2IntervalData) entry.getData();
                viewModel.setSelectedEntry(entry.getX(), interval.yMin, interval.yMax);
                // Data set index 0 is the single HRV data set built in setupLineChart.
                lineChart.highlightValue(entry.getX(), 0);
                return;
            }
        }
        // 如果没有数据，显示无数据状态
        viewModel.clearSelectedEntry();
        lineChart.highlightValue(null);
    }


    /**
     * Only a value of exactly five characters is parsed, in the latest year that puts it on or before
     * the picked day (today while none is picked). Any other length falls back to that day. A
     * five-character value that is not numeric throws NumberFormatException.
     */
    private long getDayTimestamp(String monthDay) {
        // 将"MM/dd"格式转换为当天的时间戳
        Calendar calendar = Calendar.getInstance();
        // The picked day supplies the year that the month and day below are set into.
        if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);

        // 如果传入的是"MM/dd"格式，直接解析
        if (monthDay != null && monthDay.length() == 5) {
            // "06/24" splits into "06" and "24", giving month index 5 and day 24.
            String[] parts = monthDay.split("/");
            int month = Integer.parseInt(parts[0]) - 1; // 月份从0开始
            int day = Integer.parseInt(parts[1]);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }

        // 设置为当天的00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A day later than the reference belongs to the year before: with today in March, "12/30"
        // first lands in December of this year, after today, so it moves back one year.
        if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);
        return calendar.getTimeInMillis();
    }


    /**
     * Builds 48 half-hour slots for one day starting at dayStart. Each slot with readings becomes
     * an entry at its midpoint that carries its min and max; each empty slot becomes a plain zero
     * entry.
     */
    private Pair<List<Entry>, List<String>> generateDailyData(List<HrvData> dataList, long dayStart) {
        List<Entry> entries = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();
        int slotNum = 48; // 24*60/30
        // 1. 按30分钟时间段分组
        List<List<HrvData>> slotData = new ArrayList<>();
        for (int i = 0; i < slotNum; i++) slotData.add(new ArrayList<>());
        for (HrvData data : dataList) {
            // A row with neither time nor date counts as dayStart and falls into slot 0; the query
            // window already limits rows to this day.
            long time = data.getTime() != null ? data.getTime() : (data.getDate() != null ? data.getDate() : dayStart);
            // Minutes since midnight divided by 30: a reading at 07:45 is 465 minutes in, which is
            // slot 15.
            int slot = (int) ((time - dayStart) / (1000 * 60)) / 30;
            if (slot >= 0 && slot < slotNum) slotData.get(slot).add(data);
        }
        // 2. 对每个slot算min和max
        for (int i = 0; i < slotNum; i++) {
            List<HrvData> slot = slotData.get(i);
            int slotMax = Integer.MIN_VALUE, slotMin = Integer.MAX_VALUE;
            for (HrvData d : slot) {
                int v = d.getHrv();
                if (v > slotMax) slotMax = v;
                if (v < slotMin) slotMin = v;
            }
            if (slot.isEmpty()) {
                entries.add(new Entry(i, 0));
            } else {
                // A slot with min 40 and max 70 gets y = 55; the interval data keeps both bounds
                // for the renderer, the tap handler and the statistics.
                Entry entry = new Entry(i, (slotMax + slotMin) / 2f);
                entry.setData(new Spo2IntervalData(slotMin, slotMax, ContextCompat.getColor(this, R.color.hrv_marker_color)));
                entries.add(entry);
            }
        }
        // 3. 生成标签
        for (int i = 0; i < slotNum; i++) {
            // Hour labels sit on slots 0, 12, 24 and 36 (00:00, 06:00, 12:00, 18:00), and "24"
            // sits on slot 46; every other slot is blank.
            if (i == 0) xLabels.add("00");
            else if (i == 12) xLabels.add("06");
            else if (i == 24) xLabels.add("12");
            else if (i == 36) xLabels.add("18");
            else if (i == 46) xLabels.add("24");
            else xLabels.add("");
        }
        return new Pair<>(entries, xLabels);
    }

    /**
     * Lays out aggregated day rows as 7 entries for a week or one entry per day of the month,
     * matched by exact midnight timestamp. Days without a row become zero entries without interval
     * data. Any mode other than weekly or monthly gets empty lists.
     */
    private Pair<List<Entry>, List<String>> generateOtherData(List<HrvData> dataList) {
        List<Entry> entries = new ArrayList<>();

        if (chartMode == ChartMode.WEEKLY) {
            // 1. 生成正确的星期标签顺序
            String[] weekDays = new String[]{
                    getResources().getString(R.string.Sun),
                    getResources().getString(R.string.Mon),
                    getResources().getString(R.string.Tue),
                    getResources().getString(R.string.Wed),
                    getResources().getString(R.string.Thu),
                    getResources().getString(R.string.Fri),
                    getResources().getString(R.string.Sat)
            };
            // Position i is always labeled with the i-th name from Sunday, so the names match the
            // dates only when the start day is a Sunday, as handleWeeklyDateSelection produces.
            List<String> dayLabels = Arrays.asList(weekDays);

            // 2. 获取本周的日期时间戳，用于数据匹配
            String date = viewModel.getDate().getValue(); // "MM/dd - MM/dd" 格式
            Calendar calendar = Calendar.getInstance();
            if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);
            // A missing or unparsable range leaves today (or the picked day) as the first day. The
            // substrings assume a two-digit month and day.
            if (date != null && date.contains(" - ")) {
                String[] parts = date.split(" - ");
                String startDate = parts[0]; // "MM/dd" 格式
                try {
                    int month = Integer.parseInt(startDate.substring(0, 2)) -1; // 月份从0开始
                    int day = Integer.parseInt(startDate.substring(3, 5));
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                } catch (Exception ignored) {}
            }
            // 设置为本周第一天的00:00:00
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Uses the same year rule as getWeekRange, so these midnights fall in the window that
            // was queried.
            if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);

            // 生成本周7天的时间戳列表
            List<Long> weekTimestamps = new ArrayList<>();
            // Adding calendar days keeps each timestamp at local midnight across month and year
            // ends.
            for (int i = 0; i < 7; i++) {
                weekTimestamps.add(calendar.getTimeInMillis());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // 3. 生成数据点，基于时间戳匹配
            for (int i = 0; i < 7; i++) {
                long targetTimestamp = weekTimestamps.get(i);
                HrvData matched = null;

                // 直接通过时间戳匹配
                for (HrvData d : dataList) {
                    // Aggregated rows always have their date set to a local midnight, so equality
                    // with these midnights finds a day's row.
                    if (d.getDate() == targetTimestamp) {
                        matched = d;
                        break;
                    }
                }

                if (matched != null) {
                    int min = matched.getMin();
                    int max = matched.getMax();
                    Entry entry = new Entry(i, (min + max) / 2f);
                    entry.setData(new Spo2IntervalData(min, max, ContextCompat.getColor(this, R.color.hrv_marker_color)));
                    entries.add(entry);
                } else {
                    entries.add(new Entry(i, 0));
                }
            }
            this.xLabels = dayLabels;
            return new Pair<>(entries, dayLabels);
        } else if (chartMode == ChartMode.MONTHLY) {
            // 1. 解析 currentMonth
            String currentMonth = viewModel.getDate().getValue(); // "yyyy/MM" 或 "yyyy-MM"
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            if (currentMonth != null && currentMonth.length() >= 7) {
                try {
                    year = Integer.parseInt(currentMonth.substring(0, 4));
                    month = Integer.parseInt(currentMonth.substring(5, 7)) - 1;
                } catch (Exception ignored) {}
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // The month length from 28 to 31 sets the entry count, so the x index runs from 0 to
            // daysInMonth - 1.
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // 2. 生成日期标签
            List<Integer> showDays = Arrays.asList(1, 8, 15, 22, daysInMonth);

            List<String> dayLabels = new ArrayList<>();
            for (int i = 1; i <= daysInMonth; i++) {
                if (showDays.contains(i)) {
                    int realMonth = month + 1; // Calendar.MONTH 从0开始
                    dayLabels.add(String.format("%02d/%02d", realMonth, i));
                } else {
                    dayLabels.add("");
                }
            }

            // 3. 生成数据点，基于时间戳匹配
            List<Entry> dayEntries = new ArrayList<>();
            for (int i = 1; i <= daysInMonth; i++) {
                // 设置为当前日期的00:00:00
                calendar.set(Calendar.DAY_OF_MONTH, i);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long targetTimestamp = calendar.getTimeInMillis();

                HrvData matched = null;
                // 直接通过时间戳匹配
                for (HrvData d : dataList) {
                    if (d.getDate() == targetTimestamp) {
                        matched = d;
                        break;
                    }
                }

                if (matched != null) {
                    int min = matched.getMin();
                    int max = matched.getMax();
                    // Day i sits at x = i - 1, which getTimeLabel turns back into day index + 1.
                    Entry entry = new Entry(i - 1, (min + max) / 2f);
                    entry.setData(new Spo2IntervalData(min, max, ContextCompat.getColor(this, R.color.hrv_marker_color)));
                    dayEntries.add(entry);
                } else {
                    dayEntries.add(new Entry(i - 1, 0));
                }
            }
            this.xLabels = dayLabels;
            return new Pair<>(dayEntries, dayLabels);
        }
        return new Pair<>(new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Applies one set of entries and labels to the chart, selects a default entry for week and
     * month, and fills the range, average and indicator from the entries that carry interval data.
     */
    private void setupLineChart(List<Entry> entries, List<String> xLabels) {
        int axisLineColor = ContextCompat.getColor(this, R.color.chart_border);
        int labelColor = ContextCompat.getColor(this, R.color.text_note);

        LineDataSet dataSet = new LineDataSet(entries, "HRV");
        // The data set draws no line, circles or values; the visible shapes come from the renderer
        // set below, while the highlight line uses the marker color.
        dataSet.setColor(Color.TRANSPARENT);
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(0f);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.hrv_marker_color));
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(labelColor);
        xAxis.setTextSize(10f);
        // One label per entry, for example 48 in daily mode, and the formatter returns a blank
        // label for any index outside the list.
        xAxis.setLabelCount(xLabels.size());
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < xLabels.size()) return xLabels.get(index);
                return "";
            }
        });
        xAxis.setGranularity(1f);
        lineChart.getAxisLeft().setEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setGridColor(axisLineColor);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setTextColor(labelColor);
        rightAxis.setTextSize(10f);
        // The right axis is fixed at 0 to 200 ms whatever the data holds, with dashed limit lines
        // at 40, 80, 120 and 160 drawn in place of grid lines.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(200f);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);
        // 清除旧的限制线并添加新的限制线
        rightAxis.removeAllLimitLines();
        float[] limitValues = {40f, 80f, 120f, 160f};
        for (float limitValue : limitValues) {
            LimitLine limitLine = new LimitLine(limitValue);
            limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(limitLine);
        }
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(axisLineColor);
        lineChart.setBorderWidth(1f);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        // A new renderer is installed on every call, using the HRV marker color.
        lineChart.setRenderer(new HeartRateLineChartRenderer(
                lineChart,
                lineChart.getAnimator(),
                lineChart.getViewPortHandler(), ContextCompat.getColor(this, R.color.hrv_marker_color), 12f, 15f, 36f, false));
        lineChart.invalidate();
        // 周视图和月视图时选中最后一个有数据的点
        if (chartMode == ChartMode.WEEKLY || chartMode == ChartMode.MONTHLY) {
            boolean found = false;
            for (int i = entries.size() - 1; i >= 0; i--) {
                Entry entry = entries.get(i);
                if (entry.getData() instanceof Spo2IntervalData) {
                    Spo2IntervalData interval = (Spo2IntervalData) entry.getData();
                    viewModel.setSelectedEntry(entry.getX(), interval.yMin, interval.yMax);
                    found = true;
                    break;
                }
            }
            if (!found) {
                viewModel.clearSelectedEntry();
            }
        }
        // The range is the lowest slot minimum to the highest slot maximum, and the average is
        // taken over integer slot midpoints. Slots (40, 70) and (50, 61) give midpoints 55 and 55,
        // a range of "40-70 ms" and an average of 55.
        int minVal = Integer.MAX_VALUE, maxVal = Integer.MIN_VALUE, sum = 0, count = 0;
        for (Entry entry : entries) {
            if (entry.getData() instanceof Spo2IntervalData) {
                Spo2IntervalData interval = (Spo2IntervalData) entry.getData();
                int slotMin = (int) interval.yMin;
                int slotMax = (int) interval.yMax;
                if (slotMin < minVal) minVal = slotMin;
                if (slotMax > maxVal) maxVal = slotMax;
                sum += (slotMin + slotMax) / 2;
                count++;
            }
        }
        // -1 is the no-data value that makes updateIndicatorByAverage hide the status and the
        // arrow.
        int average = -1;

        if (count > 0) {
            tvRange.setText(String.format("%d-%d ms", minVal, maxVal));
            float avgValue = sum / (float) count;
            average = Math.round(avgValue);
            tvAverage.setText(String.format("%d ms", Math.round(avgValue)));
        } else {
            tvRange.setText("-- ms");
            tvAverage.setText("-- ms");
        }
        updateIndicatorByAverage(average);
        // Clears any highlight left from the previous data set.
        lineChart.highlightValues(null);
    }

    /**
     * 根据数据点索引获取对应的时间显示文本
     * @param entryIndex 数据点的X轴索引
     * @return 格式化的时间文本
     */
    private String getTimeLabel(float entryIndex) {
        int index = (int) entryIndex;

        if (chartMode == ChartMode.DAILY) {
            // 日视图：显示当前数据点对应的实际时间范围
            if (index >= 0 && index < 48) {
                // Index 15 gives "07:30-08:00", and index 47 gives "23:30-24:00" because the next
                // minute rolls over to hour 24.
                int hour = index / 2;
                int minute = (index % 2) * 30;
                int nextHour = hour;
                int nextMinute = minute + 30;

                // 处理时间跨越小时的情况
                if (nextMinute >= 60) {
                    nextHour = hour + 1;
                    nextMinute = nextMinute % 60;
                }

                return String.format("%02d:%02d-%02d:%02d",
                        hour, minute, nextHour, nextMinute);
            }
        } else if (chartMode == ChartMode.WEEKLY) {
            // 周视图：显示当前数据点对应的星期
            String[] weekDays = new String[]{
                    getResources().getString(R.string.Sun),
                    getResources().getString(R.string.Mon),
                    getResources().getString(R.string.Tue),
                    getResources().getString(R.string.Wed),
                    getResources().getString(R.string.Thu),
                    getResources().getString(R.string.Fri),
                    getResources().getString(R.string.Sat)
            };

            // The start day is rebuilt with the same steps as getWeekRange, then index days are
            // added, so the label's date matches the entry's day even across a month end.
            if (index >= 0 && index <= 6) {
                // 从当前选中的日期范围中获取对应的日期
                String date = viewModel.getDate().getValue();
                Calendar calendar = Calendar.getInstance();
                if (pickedDay != 0) calendar.setTimeInMillis(pickedDay);

                if (date != null && date.contains(" - ")) {
                    String[] parts = date.split(" - ");
                    String startDate = parts[0]; // "MM/dd" 格式
                    try {
                        int month = Integer.parseInt(startDate.substring(0, 2)) - 1;
                        int day = Integer.parseInt(startDate.substring(3, 5));
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                    } catch (Exception e) {
                        // On a parse failure the start stays today (or the picked day).
                    }
                }

                // 设置为该周第一天的00:00:00
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                if (calendar.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) calendar.add(Calendar.YEAR, -1);

                // 直接添加天数，Calendar会自动处理月份边界
                calendar.add(Calendar.DAY_OF_MONTH, index);

                // 获取添加天数后实际对应的日期
                int actualMonth = calendar.get(Calendar.MONTH) + 1;
                int actualDay = calendar.get(Calendar.DAY_OF_MONTH);

                // The weekday name comes from the index, not from the computed date.
                return weekDays[index] + ", " + String.format("%02d/%02d", actualMonth, actualDay);
            }
        } else if (chartMode == ChartMode.MONTHLY) {
            // 月视图：显示当前数据点对应的日期
            String currentMonth = viewModel.getDate().getValue(); // "yyyy-MM" 格式
            int month = Calendar.getInstance().get(Calendar.MONTH);

            if (currentMonth != null && currentMonth.length() >= 7) {
                try {
                    // 年份不合法时保留当前月份
                    Integer.parseInt(currentMonth.substring(0, 4));
                    month = Integer.parseInt(currentMonth.substring(5, 7)) - 1;
                } catch (Exception ignored) {}
            }

            // index 从0开始，对应当月第 index+1 天
            int day = index + 1;

            // Entry index 14 in a June range gives "06/15"; no year is shown.
            return String.format("%02d/%02d", month + 1, day);
        }

        // An out-of-range index or an unknown mode gets an empty label.
        return "";
    }

    @Override
    public void setDate(String date) {
    }

    @Override
    public void setChartMode(ChartMode chartMode) {
    }


    /**
     * Hands the fragment the HrvViewModel, not this activity, so the fragment's mode and date
     * changes reach the observers set up in onCreate.
     */
    @Override
    public ChartViewModel getChartViewModel() {
        return viewModel;
    }
    @Override
    public void onCalendarClick() {
        // Daily and weekly both use the day picker; handleCalendarSelection turns a picked day
        // into a week in weekly mode.
        if (chartMode == ChartMode.DAILY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.WEEKLY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.MONTHLY) {
            showMonthCalendarDialog();
        }
    }
    private void setupStatusBar() {
        // From API 30 the window stops fitting content to the system bars; older versions get the
        // same layout through the legacy fullscreen and stable layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 内容延伸到系统栏下方
            getWindow().setDecorFitsSystemWindows(false);
            // The task is posted on the decor view, so it runs later on the UI thread rather than
            // during onCreate.
            getWindow().getDecorView().post(new HrvTask(this, 1));
        } else {
            // 布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().getDecorView().post(new HrvTask(this, 0));
        }
    }
    /**
     * Package-level static forwarders let other classes in this package reach these private
     * methods with an activity reference.
     */
    static void forwardStatusBarColorA(HrvActivity activity) { activity.clearStatusBarColorA(); }
    static void forwardStatusBarColorB(HrvActivity activity) { activity.clearStatusBarColorB(); }
    static void forwardCalendarSelected(HrvActivity activity, String date) { activity.handleCalendarSelection(date); }
    static void forwardMonthSelected(HrvActivity activity, String month) { activity.handleMonthCalendarSelection(month); }
    static void forwardObserveHrvRange(HrvActivity activity, ChartMode mode, long start, long end, List<HrvData> dataList) {
        activity.applyHrvRange(mode, start, end, dataList);
    }

    private void clearStatusBarColorA() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    private void clearStatusBarColorB() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    /**
     * 保存选中的日期
     * @param mode 当前模式
     * @param dateValue 要保存的日期值
     */
    private void saveSelectedDate(ChartMode mode, String dateValue) {
        // The key is the mode name plus "_selected_date", for example "WEEKLY_selected_date";
        // apply writes in the background.
        SharedPreferences prefs = getSharedPreferences("HrvPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(mode.name() + "_selected_date", dateValue);
        editor.apply();
    }
    /**
     * 显示日历对话框
     * 用于日视图和周视图的日期选择
     */
    private void showCalendarDialog() {
        CalendarBottomSheetFragment calendar = CalendarBottomSheetFragment.newInstance(
                new CalendarConfig.Builder()
                        .setDataType("Hrv")
                        .build()
        );
        // 统一的日期选择处理
        calendar.setOnDateSelectedListener(new HrvCalendarListener(this));
        calendar.show(getSupportFragmentManager(), "Hrv_calendar");
    }

    /**
     * 处理日历选择
     */
    private void handleCalendarSelection(String date) {
        // A day picked while in monthly mode changes nothing here.
        if (chartMode == ChartMode.DAILY) {
            handleDailyDateSelection(date);
        } else if (chartMode == ChartMode.WEEKLY) {
            handleWeeklyDateSelection(date);
        }
    }
    /**
     * 处理日视图日期选择
     */
    private void handleDailyDateSelection(String date) {
        String convertedDate = convertToMonthDayFormat(date);
        if (convertedDate != null) {
            // pickedDay has to be set before setDate, because the date observer's loadDailyData
            // reads it to choose the year of the yearless "MM/dd" value; a day from an earlier
            // year would otherwise be read in the current year if that is not after today.
            pickedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date, new ParsePosition(0)).getTime();
            viewModel.setDate(convertedDate);
            updateDailyViewPager(convertedDate);
            saveSelectedDate(ChartMode.DAILY, date);
        }
    }

    /**
     * 处理周视图日期选择
     */
    private void handleWeeklyDateSelection(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // A value that fails to parse throws here, is logged below, and leaves pickedDay and
            // the date as they were.
            Date dateObj = sdf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateObj);

            // 计算周的开始和结束
            Calendar weekStart = (Calendar) calendar.clone();
            int dayOfWeek = weekStart.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK minus SUNDAY is the number of days since Sunday: a Wednesday (4) goes
            // back 3 days, so weeks always run Sunday to Saturday.
            weekStart.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - Calendar.SUNDAY));

            Calendar weekEnd = (Calendar) weekStart.clone();
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);

            // 格式化周范围
            SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            // The year is dropped, for example "12/29 - 01/04". Readers of this string rebuild the
            // dates in the latest year that puts them on or before pickedDay, the week's Saturday.
            String weekRange = displayFormat.format(weekStart.getTime()) + " - " +
                    displayFormat.format(weekEnd.getTime());

            // 更新ViewModel和ViewPager
            pickedDay = weekEnd.getTimeInMillis();
            // pickedDay is set to the week's Saturday before setDate, so the date observer's
            // getWeekRange and later label code find the right year for the yearless range.
            viewModel.setDate(weekRange);
            updateWeeklyViewPager(weekRange);
            saveSelectedDate(ChartMode.WEEKLY, weekRange);

        } catch (Exception e) {
            Log.e("HrvActivity", "Error handling weekly date selection", e);
        }
    }

    /**
     * 显示月历对话框
     * 用于月视图的月份选择
     */
    private void showMonthCalendarDialog() {
        MonthCalendarBottomSheetFragment calendar = MonthCalendarBottomSheetFragment.newInstance("Hrv","HrvActivity");
        // 统一的月份选择处理
        calendar.setOnMonthSelectedListener(new HrvCalendarListener(this));
        calendar.show(getSupportFragmentManager(), "month_calendar");
    }
    /**
     * 处理月历选择
     */
    private void handleMonthCalendarSelection(String month) {
        Log.d("HrvActivity", "Month selected: " + month);
        handleMonthlyDateSelection(month);
    }

    private void handleMonthlyDateSelection(String monthValue) {
        Log.d("HrvActivity", "Monthly calendar selection: " + monthValue);
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            // parse reads from the start of the string and ignores trailing text, and formatting
            // back pads the month to two digits. The resulting "yyyy-MM" carries its own year, so
            // pickedDay is not needed here.
            Date date = inputFormat.parse(monthValue);
            String formattedMonth = outputFormat.format(date);

            // 设置新的月份
            viewModel.setDate(formattedMonth);
            // 强制刷新月视图
            updateMonthlyViewPager(formattedMonth);
            // 保存选中的日期
            saveSelectedDate(ChartMode.MONTHLY, formattedMonth);
        } catch (Exception e) {
            Log.e("HrvActivity", "Error handling monthly date selection", e);
        }
    }
    /**
     * 转换日期格式为 MM/dd 格式
     * @param dateStr 原始日期字符串
     * @return 转换后的日期字符串，如"03/01"，失败返回null
     */
    private String convertToMonthDayFormat(String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The output drops the year, which is why handleDailyDateSelection keeps the picked
            // day in pickedDay.
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            return outputFormat.format(date);
        } catch (Exception e) {
            Log.e("HrvActivity", "Error converting date format", e);
            return null;
        }
    }
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 更新日视图ViewPager
     */
    private void updateDailyViewPager(String convertedDate) {
        // The fragment is looked up by the container it was placed into in onCreate; if none is
        // attached yet, the pager update is skipped.
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateDailyViewPagerForDate(convertedDate);
        }
    }
    /**
     * 更新周视图ViewPager
     */
    private void updateWeeklyViewPager(String weekRange) {
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateWeeklyViewPagerForWeek(weekRange);
        }
    }
    /**
     * 更新月视图ViewPager
     */
    private void updateMonthlyViewPager(String formattedMonth) {
        GenericChartFragment fragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);
        if (fragment != null) {
            fragment.updateMonthlyViewPagerForMonth(formattedMonth);
        }
    }
    /**
     * 简单的二元组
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
     * 获取月份范围
     * @param date "yyyy-MM" 格式
     * @return Pair<start, end> 时间戳
     */
    private Pair<Long, Long> getMonthRange(String date) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH); // 0-based

        if (date != null && date.length() >= 7) {
            try {
                year = Integer.parseInt(date.substring(0, 4));
                month = Integer.parseInt(date.substring(5, 7)) - 1;
            } catch (Exception ignored) {
            }
        }

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long start = cal.getTimeInMillis();
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The end is the last day's 23:59:59.999, so that day's readings are queried too.
        long end = cal.getTimeInMillis() + 24 * 60 * 60 * 1000L - 1;

        return new Pair<>(start, end);
    }
    /**
     * 获取周范围
     * @param date "MM/dd - MM/dd" 格式
     * @return Pair<start, end> 时间戳
     */
    private Pair<Long, Long> getWeekRange(String date) {
        Calendar cal = Calendar.getInstance();
        if (pickedDay != 0) cal.setTimeInMillis(pickedDay);

        if (date != null && date.contains(" - ")) {
            String[] parts = date.split(" - ");
            String startDate = parts[0];
            try {
                int month = Integer.parseInt(startDate.substring(0, 2)) - 1;
                int day = Integer.parseInt(startDate.substring(3, 5));
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
            } catch (Exception ignored) {
            }
        }

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (cal.getTimeInMillis() > (pickedDay != 0 ? pickedDay : System.currentTimeMillis())) cal.add(Calendar.YEAR, -1);
        long start = cal.getTimeInMillis();
        // Six days plus one day minus 1 ms makes the end 23:59:59.999 of the seventh day.
        cal.add(Calendar.DAY_OF_MONTH, 6);
        long end = cal.getTimeInMillis() + 24 * 60 * 60 * 1000L - 1;

        return new Pair<>(start, end);
    }
}
