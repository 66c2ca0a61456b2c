package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.ui.dialog.AllDayMoodDialog;
import com.calveza.wearsense.app.ui.fragment.ChooseMoodFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.RecordMoodBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.TodayMoodBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.EmotionPieChart;
import com.calveza.wearsense.app.ui.view.StressPieChart;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;
import com.calveza.wearsense.app.utils.EmotionLevelHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EmotionActivity extends AppCompatActivity implements GenericChartFragment.ChartViewModelProvider, GenericChartFragment.OnSettingsClickListener, ChartViewModel, GenericChartFragment.OnCalendarClickListener {
    private EmotionActivityViewModel viewModel;
    private View dailyView;
    private ChartMode chartMode;
    private ChartMode currentMode;

    // 压力图表相关成员变量
    private boolean mIsHighlightVisible = false; // 压力图表高亮显示状态
    private boolean mIsFatigueHighlightVisible = false; // 疲劳图表高亮显示状态
    private TextView mTextAverageStress; // 平均压力
    private TextView mTextStressRange;   // 压力范围
    private LineChart mTodayStressLineChart; // 压力折线图
    private View mLayoutTodayStressAverage;  // 显示平均压力的布局
    private View mLayoutTodayStressRange;    // 显示压力范围的布局
    private View mLayoutTodayStressMarker;   // 显示压力marker的布局
    private TextView mRangeNumber;
    private TextView mTvUnit;
    private TextView mTvTimeRange;
    private ImageView imageNoDataStress;

    private StressPieChart stressPieChart; // 压力饼图
    private TextView tvRelaxPercent;
    private TextView tvNormalPercent;
    private TextView tvMediumPercent;
    private TextView tvHigherPercent;

    // 情绪图表相关成员变量
    private EmotionPieChart emotionPieChart; // 情绪饼图
    private RelativeLayout rel_understand; // 打开情绪说明的按钮

    private void initStressLineChart() {
        if (mTodayStressLineChart == null) {
            return;
        }
        Log.d("EmotionActivity", "开始初始化压力图表");
        mTodayStressLineChart.setDrawGridBackground(false);
        mTodayStressLineChart.setDrawBorders(false);
        mTodayStressLineChart.setScaleEnabled(false);
        mTodayStressLineChart.setPinchZoom(false);
        mTodayStressLineChart.setDoubleTapToZoomEnabled(false);
        mTodayStressLineChart.setHighlightPerDragEnabled(false);
        mTodayStressLineChart.setHighlightPerTapEnabled(true);
        Description description = new Description();
        description.setEnabled(false);
        mTodayStressLineChart.setDescription(description);
        mTodayStressLineChart.getLegend().setEnabled(false);

        // X轴：72个点覆盖全天，只在整点刻度处显示标签
        XAxis xAxis = mTodayStressLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1.0f);
        // The range runs from -0.5 to 71.5 so each of the 72 slots, centred on its integer index,
        // has half a slot of room at both ends and the first and last bars are not clipped.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(71.5f);
        // A forced count of 5 over a width of 72 puts labels at -0.5, 17.5, 35.5, 53.5 and 71.5,
        // which is every 18 slots.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Each window includes the forced .5 label position, so narrowing a window to the
                // integer alone would blank that label. With 72 slots per day, index 18 is 06, 36
                // is 12 and 54 is 18.
                if (value >= -0.5f && value <= 0.5f) {
                    return "00";
                }
                if (value >= 17.5f && value <= 18.5f) {
                    return "06";
                }
                if (value >= 35.5f && value <= 36.5f) {
                    return "12";
                }
                if (value >= 53.5f && value <= 54.5f) {
                    return "18";
                }
                // This check has no upper bound, so any value from 71.5 upward reads as 24.
                if (value >= 71.5f) {
                    return "24";
                }
                return "";
            }
        });

        mTodayStressLineChart.getAxisLeft().setEnabled(false);
        YAxis axisRight = mTodayStressLineChart.getAxisRight();
        axisRight.setEnabled(true);
        axisRight.setDrawGridLines(true);
        axisRight.setGridLineWidth(1.0f);
        axisRight.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        axisRight.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawLabels(true);
        axisRight.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        axisRight.setAxisMinimum(0.0f);
        axisRight.setAxisMaximum(100.0f);
        // With a forced count of 5 over 0 to 100, the labels fall exactly on 0, 25, 50, 75 and
        // 100, which the formatter below expects.
        axisRight.setLabelCount(5, true);
        axisRight.setGranularity(25.0f);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // This uses exact float equality, so it only works while the axis stays at 0 to
                // 100 with five forced labels. Any other label value prints as blank.
                if (value != 0.0f && value != 25.0f && value != 50.0f && value != 75.0f && value != 100.0f) {
                    return "";
                }
                return String.format(Locale.getDefault(), "%.0f", value);
            }
        });

        // 空数据集，柱形由自定义渲染器绘制
        ArrayList<Entry> entries = new ArrayList<>();
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(0.0f);
        dataSet.setDrawFilled(false);
        dataSet.setColor(Color.TRANSPARENT);
        dataSet.setHighLightColor(Color.parseColor("#BEDF5A"));
        dataSet.setHighlightEnabled(true);
        // Highlight lines are not drawn; a tap is reported through the value-selected listener
        // instead.
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        LineData lineData = new LineData(dataSet);
        mTodayStressLineChart.setData(lineData);
        LineChart chart = mTodayStressLineChart;
        // The renderer has to be replaced after setData, because the bars depend on it and not on
        // the data set's line style.
        chart.setRenderer(new StressBarChartRenderer(chart, chart.getAnimator(), mTodayStressLineChart.getViewPortHandler(), this));
        mTodayStressLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                EmotionActivity.onStressChartNothingSelected(EmotionActivity.this);
            }

            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                EmotionActivity.onStressChartValueSelected(EmotionActivity.this, entry);
            }
        });
        Log.d("EmotionActivity", "压力图表初始化完成");
        // This runs last, after the renderer and the selection listener are in place.
        setupStressChartTouchListener();
    }

    // 初始化压力图表相关View
    private void initStressViews(View view) {
        mTextAverageStress = view.findViewById(R.id.text_average_stress);
        mTextStressRange = view.findViewById(R.id.text_stress_range);
        mTodayStressLineChart = view.findViewById(R.id.Today_Stress_lineChart);
        mLayoutTodayStressAverage = view.findViewById(R.id.layout_Today_Stress_average);
        mLayoutTodayStressRange = view.findViewById(R.id.layout_Today_Stress_range);
        mLayoutTodayStressMarker = view.findViewById(R.id.layout_Today_Stress_marker);

        // 压力环比重
        tvRelaxPercent = view.findViewById(R.id.tv_relax_percent);
        tvNormalPercent = view.findViewById(R.id.tv_normal_percent);
        tvMediumPercent = view.findViewById(R.id.tv_medium_percent);
        tvHigherPercent = view.findViewById(R.id.tv_higher_percent);
        stressPieChart = view.findViewById(R.id.stress_pie_chart);
        imageNoDataStress = view.findViewById(R.id.image_no_data_stress);

        // 初始化 Marker 布局中的视图
        if (mLayoutTodayStressMarker != null) {
            mRangeNumber = mLayoutTodayStressMarker.findViewById(R.id.range_number);
            mTvUnit = mLayoutTodayStressMarker.findViewById(R.id.tv_unit);
            mTvTimeRange = mLayoutTodayStressMarker.findViewById(R.id.tv_time_range);
            mLayoutTodayStressMarker.setVisibility(View.GONE);
        }

        // 设置图表的基本属性
        if (mTodayStressLineChart != null) {
            initStressLineChart();
        }
    }

    private void initWeeklyViews(View view) {
        BarChart chart = view.findViewById(R.id.lineChart_weekly_emotion);
        if (chart != null) {
            chart.setBackgroundColor(Color.TRANSPARENT);
            chart.getDescription().setEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBorders(false);
            chart.getLegend().setEnabled(false);
            // The chart is reset to its default state before the custom renderer is installed.
            resetWeeklyEmotionChartToDefault();
            chart.setRenderer(new com.calveza.wearsense.app.ui.view.EmotionBarChartRenderer(chart, chart.getAnimator(),
                    chart.getViewPortHandler()));
        }
        emotionPieChart = view.findViewById(R.id.emotion_pie_chart);
        rel_understand = view.findViewById(R.id.rel_understand);
        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnderstandBottomSheetFragment fragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_heart_rate);
                fragment.setHeartImageResId(R.drawable.icon_emotion);
                fragment.setTitleText(R.string.emotion);
                fragment.show(getSupportFragmentManager(), "understand");
            }
        });
    }

    /**
     * These static helpers only forward to private instance methods, so callers outside this class
     * can reach them.
     */
    public static void dispatchAllDayMoodClick(EmotionActivity activity, View view) {
        activity.onAllDayMoodClick(view);
    }

    public static int compareFatigueEntries(EmotionMeasureDataEntity first, EmotionMeasureDataEntity second) {
        return compareFatigueDatetime(first, second);
    }

    public static void dispatchStaticChartTouch(View view) {
        handleStaticChartTouch(view);
    }

    private void onRecordMoodClick(View view) {
        ChooseMoodFragment moodDialog = new ChooseMoodFragment();
        // 设置当前时间
        TextView timeTextView = dailyView.findViewById(R.id.text_emotion_time);
        // The time shown on the daily view is passed to the dialog only when that view has text.
        if (timeTextView != null && timeTextView.getText() != null) {
            moodDialog.setCurrentTime(timeTextView.getText().toString());
        }
        moodDialog.setOnMoodSelectedListener(new ChooseMoodFragment.OnMoodSelectedListener() {
            @Override
            public void onMoodSelected(int selectLevel, String description) {
                // 在这里处理用户选择的情绪等级(1-4)
                Log.d("ChooseMoodFragment_MoodSelection", "选择的情绪等级: " + selectLevel);
                Log.d("MoodSelection", "情绪描述: " + description);
                EmotionLevelHelper.getEmotionDescriptionEn(selectLevel);
                EmotionLevelHelper.getEmotionIconResId(selectLevel);
                EmotionLevelHelper.isPositiveEmotion(selectLevel);
                EmotionActivity.saveMood(EmotionActivity.this, selectLevel, description);
            }

            @Override
            public void onSelectionNone() {
                Log.d("onSelectionNone", "onSelectionNone");
                RecordMoodBottomSheetFragment recordMoodBottomSheetFragment = new RecordMoodBottomSheetFragment();
                // 设置当前时间
                TextView timeTextView = EmotionActivity.getDailyView(EmotionActivity.this)
                        .findViewById(R.id.text_emotion_time);
                if (timeTextView != null && timeTextView.getText() != null) {
                    recordMoodBottomSheetFragment.setCurrentTime(timeTextView.getText().toString());
                }
                recordMoodBottomSheetFragment.setOnMoodSelectedListener(new RecordMoodBottomSheetFragment.OnMoodSelectedListener() {
                    @Override
                    public void onMoodSelected(int selectLevel) {
                        // 在这里处理用户选择的情绪等级(1-4)
                        Log.d("recordMoodBottomSheetFragment_MoodSelection", "选择的情绪等级: " + selectLevel);
                        EmotionActivity.saveMood(EmotionActivity.this, selectLevel, "");
                    }
                });
                recordMoodBottomSheetFragment.show(getSupportFragmentManager(), "RecordMoodBottomSheetFragment");
            }
        });
        moodDialog.show(getSupportFragmentManager(), "mood_dialog");
    }

    private void onTodayMoodClick(View view) {
        new TodayMoodBottomSheetFragment().show(getSupportFragmentManager(), "TodayMoodBottomSheetFragment");
    }

    private void onAllDayMoodClick(View view) {
        new AllDayMoodDialog(this).show();
    }

    private void onChartModeChanged(ChartMode mode) {
        this.currentMode = mode;
        switchToMode(mode);
    }

    private void onChartAreaTouch(View view) {
        if (mIsHighlightVisible) {
            hideHighlightInfo();
        }
        // Two separate checks: the highlight flag, and whether the marker is currently visible.
        // Either one can trigger its own reset.
        View marker = mLayoutTodayStressMarker;
        if (marker != null && marker.getVisibility() == View.VISIBLE) {
            handleStressChartDeselection();
        }
    }

    private void onFatigueChartTouch(View view) {
        if (mIsFatigueHighlightVisible) {
            handleFatigueChartDeselection();
        }
    }

    /**
     * This method and restoreTransparentStatusBar set the same colour.
     */
    private void makeStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void restoreTransparentStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void onStressChartTouch(View view) {
        if (mIsHighlightVisible) {
            handleStressChartDeselection();
        }
    }

    /**
     * Only daily and weekly modes react to a single date. Months arrive through onMonthSelected.
     */
    private void onCalendarDateSelected(String dateStr) {
        ChartMode mode = this.currentMode;
        if (mode == ChartMode.DAILY) {
            handleDailyDateSelection(dateStr);
        } else if (mode == ChartMode.WEEKLY) {
            handleWeeklyDateSelection(dateStr);
        }
    }

    private void onMonthSelected(String month) {
        Log.d("EmotionActivity", "Month selected: " + month);
        handleMonthlyDateSelection(month);
    }

    /**
     * Sorts in ascending order by datetime. Long.compare avoids the overflow that subtracting two
     * long values could cause.
     */
    private static int compareAiEmotionDatetime(EmotionMeasureDataEntity first,
            EmotionMeasureDataEntity second) {
        return Long.compare(first.getDatetime(), second.getDatetime());
    }

    private static int compareAllDayEmotionDatetime(EmotionMeasureDataEntity first,
            EmotionMeasureDataEntity second) {
        return Long.compare(first.getDatetime(), second.getDatetime());
    }

    private void onDailyEmotionsLoaded(boolean refresh, String date, List<EmotionMeasureDataEntity> list) {
        // A null or empty list resets the view to its defaults instead of updating it.
        if (list != null && !list.isEmpty()) {
            updateDailyEmotion(list, refresh);
        } else {
            Log.d("EmotionActivity", "日期 " + date + " 没有找到情绪数据");
            resetEmotionViewToDefault();
        }
    }

    private static int compareFatigueDatetime(EmotionMeasureDataEntity first,
            EmotionMeasureDataEntity second) {
        return Long.compare(first.getDatetime(), second.getDatetime());
    }

    private void applyMarkerPosition(Entry entry) {
        updateMarkerPosition(entry);
    }

    private void reapplyMarkerPosition(Entry entry) {
        updateMarkerPosition(entry);
    }

    private void onMonthlyDataLoaded(EmotionActivityViewModel.EmotionMonthlyDataState state) {
        // With no monthly data, the chart is reset instead of being left showing the previous
        // month.
        if (state.hasData) {
            Log.d("EmotionActivity", "Monthly emotion data received, updating chart");
            updateMonthlyEmotionChart(state);
        } else {
            Log.d("EmotionActivity", "No monthly emotion data available");
            resetMonthlyEmotionChartToDefault();
        }
    }

    private static int compareStressDatetime(EmotionMeasureDataEntity first,
            EmotionMeasureDataEntity second) {
        return Long.compare(first.getDatetime(), second.getDatetime());
    }

    private void applyStressMarkerPosition(Entry entry) {
        updateStressMarkerPosition(entry);
    }

    private void reapplyStressMarkerPosition(Entry entry) {
        updateStressMarkerPosition(entry);
    }

    private void onWeeklyDataLoaded(EmotionActivityViewModel.EmotionWeeklyDataState state) {
        // With no weekly data, the chart is reset instead of being left showing the previous week.
        if (state.hasData) {
            Log.d("EmotionActivity", "Weekly emotion data received, updating chart");
            updateWeeklyEmotionChart(state);
        } else {
            Log.d("EmotionActivity", "No weekly emotion data available");
            resetWeeklyEmotionChartToDefault();
        }
    }

    public static void dispatchStressChartTouch(EmotionActivity activity, View view) {
        activity.onStressChartTouch(view);
    }

    public static int compareAllDayEmotionEntries(EmotionMeasureDataEntity first, EmotionMeasureDataEntity second) {
        return compareAllDayEmotionDatetime(first, second);
    }

    public static void dispatchRestoreTransparentStatusBar(EmotionActivity activity) {
        activity.restoreTransparentStatusBar();
    }

    private void onDateChanged(String date) {
        Log.d("EmotionActivity", "Date changed to: " + date);
        // Data is only reloaded when chartMode is DAILY. A change in any other mode is only
        // logged.
        if (chartMode == ChartMode.DAILY) {
            updateDailyData(dailyView, date);
        }
    }

    public static void dispatchSwitchToMode(EmotionActivity activity, ChartMode mode) {
        activity.switchToMode(mode);
    }

    // 按日分组月度数据，键为x轴位置（日期-1），无数据的日期填入空状态
    private Map<Integer, EmotionActivityViewModel.EmotionMonthlyDataState> prepareMonthlyData(EmotionActivityViewModel.EmotionMonthlyDataState state) {
        HashMap<Integer, EmotionActivityViewModel.EmotionMonthlyDataState> result = new HashMap<>();
        if (state != null && state.hasData) {
            try {
                // The date is expected in one of two forms: "yyyy-MM" (year first) or "MM/yyyy"
                // (month first), for example "2024-02" or "02/2024".
                String value = (String) viewModel.getDate().getValue();
                if (value == null) {
                    return result;
                }
                int year;
                int month;
                if (value.contains("-")) {
                    String[] parts = value.split("-");
                    if (parts.length != 2) {
                        return result;
                    }
                    year = Integer.parseInt(parts[0]);
                    month = Integer.parseInt(parts[1]);
                } else {
                    if (!value.contains("/")) {
                        return result;
                    }
                    String[] parts = value.split("/");
                    if (parts.length != 2) {
                        return result;
                    }
                    month = Integer.parseInt(parts[0]);
                    year = Integer.parseInt(parts[1]);
                }
                Calendar calendar = Calendar.getInstance();
                // Only the year, month and day are set here, but that is enough for
                // getActualMaximum. For example, February 2024 gives 29, so the keys run from 0 to
                // 28.
                calendar.set(year, month - 1, 1);
                int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                HashMap<String, EmotionActivityViewModel.EmotionMonthlyDataState> statesByDay = new HashMap<>();
                DateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
                for (EmotionMeasureDataEntity entity : state.monthlyEmotions) {
                    // Entities are grouped by month and day. Entities from another month get keys
                    // that are never looked up below, so they are dropped. getDate() is taken as
                    // epoch milliseconds.
                    String dayKey = format.format(new Date(entity.getDate()));
                    if (!statesByDay.containsKey(dayKey)) {
                        EmotionActivityViewModel.EmotionMonthlyDataState dayState = new EmotionActivityViewModel.EmotionMonthlyDataState();
                        dayState.hasData = true;
                        dayState.monthlyEmotions = new ArrayList<>();
                        // The per-day averages and latest-level maps are created empty and are not
                        // filled in here.
                        dayState.dailyAvgValence = new HashMap<>();
                        dayState.dailyLatestEmotionLevel = new HashMap<>();
                        statesByDay.put(dayKey, dayState);
                    }
                    statesByDay.get(dayKey).monthlyEmotions.add(entity);
                }
                for (int day = 1; day <= daysInMonth; day++) {
                    // This must produce the same "MM/dd" text as the formatter above, or days with
                    // data will be treated as empty.
                    String dayKey = String.format(Locale.getDefault(), "%02d/%02d", month, day);
                    if (statesByDay.containsKey(dayKey)) {
                        int position = day - 1;
                        result.put(position, statesByDay.get(dayKey));
                        Log.d("EmotionActivity", "Mapped date " + dayKey + " to x-axis position: " + position);
                    } else {
                        // Empty days carry hasData = false and avgValence 0. Their lists and maps
                        // stay unset, so readers must check hasData before using them.
                        EmotionActivityViewModel.EmotionMonthlyDataState emptyState = new EmotionActivityViewModel.EmotionMonthlyDataState();
                        emptyState.hasData = false;
                        emptyState.avgValence = 0.0f;
                        int position = day - 1;
                        result.put(position, emptyState);
                        Log.d("EmotionActivity",
                                "No data for date " + dayKey + ", created empty state for x-axis position: " + position);
                    }
                }
            } catch (Exception e) {
                // A NumberFormatException from the date parsing is thrown before any key is added,
                // so the caller gets an empty map.
                Log.e("EmotionActivity", "Error preparing monthly data", e);
            }
        }
        return result;
    }
}
