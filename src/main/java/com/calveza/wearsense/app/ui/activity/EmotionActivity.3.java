package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.EmotionBarChartRenderer;
import com.calveza.wearsense.app.ui.view.FatiguePieChart;
import com.calveza.wearsense.app.ui.view.TimeAxisView;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Hosts the daily, weekly and monthly emotion views, each inflated once in initAllLayouts, and
 * serves as the chart view model provider and settings/calendar click listener for
 * GenericChartFragment.
 */
public class EmotionActivity extends AppCompatActivity implements
        GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener, ChartViewModel,
        GenericChartFragment.OnCalendarClickListener {

    private static final String TAG = "EmotionActivity";
    private EmotionActivityViewModel viewModel;

    private ImageView imageNoDataFatigue;
    private View weeklyView;
    private View dailyView;
    private View monthlyView;
    private ImageView imageNoDataStress;

    // 本月情绪视图控件
    private TextView tvMonthlyEmotion;
    private TextView tvMonthlyAverageTypes;
    private TextView tvNoDataMonthlyEmotion;
    private BarChart monthlyEmotionChart;

    // 当天的情绪折线图
    private LineChart mTodayStressLineChart;
    private LineChart todayFatigueLineChart;
    private FatiguePieChart fatiguePieChart;

    // 当天情绪页的数据view
    private TextView mAIEmotionRangeNumber;
    private TextView mAIEmotionTvUnit;
    private TextView mAIEmotionTvTimeRange;
    // Tips相关view
    private TextView mTvAIEmotionTips;

    private TextView tvFatigueAverage;
    private TextView tvFatigueRange;
    // 疲劳指数相关组件
    private TextView tvRelaxedPercent;
    private TextView tvCalmPercent;
    private TextView tvWarmUpPercent;
    private TextView tvEngagementPercent;
    private TextView tvFatiguePercent;

    // 选中时展开的数据范围view
    private View mMarkerLayout;
    private View mLayoutTodayStressMarker;
    private View mLayoutTodayStressAverage;
    private View mLayoutTodayStressRange;
    private View mLayoutTodayFatigueMarker;
    private View mLayoutTodayFatigueAverage;
    private View mLayoutTodayFatigueRange;
    private RelativeLayout rel_understand;

    // 高亮相关变量
    private Entry mSelectedEntry;
    private boolean mIsHighlightVisible;

    private TextView mRangeNumberFatigue;
    private TextView mTvUnitFatigue;
    private TextView mTvTimeRangeFatigue;
    private List<EmotionMeasureDataEntity> mCurrentStressData;


    /**
     * 隐藏高亮信息
     */
    private void hideHighlightInfo() {
        mSelectedEntry = null;
        mIsHighlightVisible = false;

        // 重置为默认视图
        if (mTvAIEmotionTips != null) {
            mTvAIEmotionTips.setVisibility(View.VISIBLE);
        }
        if (mMarkerLayout != null) {
            mMarkerLayout.setVisibility(View.GONE);
        }

        // dailyView must already be inflated, because it is dereferenced here; the chart is looked
        // up on every call rather than cached.
        LineChart lineChart = dailyView.findViewById(R.id.ai_emotion_lineChart);
        if (lineChart != null) {
            lineChart.invalidate();
        }
    }


    /**
     * 初始化疲劳指数view
     */
    private void initFatigueViews(View dailyView) {
        tvFatigueAverage = dailyView.findViewById(R.id.tv_fatigue_average);
        tvFatigueRange = dailyView.findViewById(R.id.tv_fatigue_range);
        todayFatigueLineChart = dailyView.findViewById(R.id.Today_Fatigue_lineChart);
        tvRelaxedPercent = dailyView.findViewById(R.id.tv_relaxed_percent);
        tvCalmPercent = dailyView.findViewById(R.id.tv_calm_percent);
        tvWarmUpPercent = dailyView.findViewById(R.id.tv_warm_up_percent);
        tvEngagementPercent = dailyView.findViewById(R.id.tv_engagement_percent);
        tvFatiguePercent = dailyView.findViewById(R.id.tv_fatigue_percent);
        fatiguePieChart = dailyView.findViewById(R.id.fatigue_pie_chart);
        imageNoDataFatigue = dailyView.findViewById(R.id.image_no_data_fatigue);

        // 初始化布局view
        mLayoutTodayFatigueMarker = dailyView.findViewById(R.id.layout_Today_fatigue_marker);
        mLayoutTodayFatigueAverage = dailyView.findViewById(R.id.layout_Today_Fatigue_average);
        mLayoutTodayFatigueRange = dailyView.findViewById(R.id.layout_Today_Fatigue_range);

        // 初始化疲劳指数字段
        if (mLayoutTodayFatigueMarker != null) {
            mRangeNumberFatigue = mLayoutTodayFatigueMarker.findViewById(R.id.range_number_fatigue);
            mTvUnitFatigue = mLayoutTodayFatigueMarker.findViewById(R.id.tv_unit_fatigue);
            mTvTimeRangeFatigue = mLayoutTodayFatigueMarker.findViewById(R.id.tv_time_range_fatigue);
        }

        // 默认隐藏疲劳指数marker视图
        if (mLayoutTodayFatigueMarker != null) {
            mLayoutTodayFatigueMarker.setVisibility(View.GONE);
        }

        // 设置疲劳图表，初始化 todayFatigueLineChart
        if (todayFatigueLineChart != null) {
            initFatigueLineChart();
        }

        // 设置饼图，初始化 fatiguePieChart
        if (fatiguePieChart != null) {
            initFatiguePieChart();
        }
    }


    /**
     * Restores the average and range rows that selection hid, and clears the highlight state.
     */
    private void handleStressChartDeselection() {
        // 恢复平均值和时间范围视图的显示
        if (mLayoutTodayStressMarker != null) {
            mLayoutTodayStressMarker.setVisibility(View.GONE);
        }
        if (mLayoutTodayStressAverage != null) {
            mLayoutTodayStressAverage.setVisibility(View.VISIBLE);
        }
        if (mLayoutTodayStressRange != null) {
            mLayoutTodayStressRange.setVisibility(View.VISIBLE);
        }

        // 重置选中状态
        mSelectedEntry = null;
        mIsHighlightVisible = false;
        // highlightValue(Highlight) in MPAndroidChart does not call the selection listener, so
        // clearing the highlight here does not re-enter this handler.
        mTodayStressLineChart.highlightValue(null);

        Log.d(TAG, "压力图表取消选中");
    }

    /**
     * 处理图表选中逻辑
     */
    private void handleStressChartSelection(Entry entry) {
        // A null entry or an empty stress list is ignored; mCurrentStressData must be assigned
        // before any selection arrives.
        if (entry == null || mCurrentStressData.isEmpty()) {
            return;
        }

        // 显示压力指数选中布局
        if (mLayoutTodayStressMarker != null) {
            mLayoutTodayStressMarker.setVisibility(View.VISIBLE);
        }
        // 隐藏平均值和时间范围视图
        if (mLayoutTodayStressAverage != null) {
            mLayoutTodayStressAverage.setVisibility(View.GONE);
        }
        if (mLayoutTodayStressRange != null) {
            mLayoutTodayStressRange.setVisibility(View.GONE);
        }

        // 设置选中点的信息
        updateStressMarkerContent(entry);

        // 保存当前选中的entry
        mSelectedEntry = entry;
        mIsHighlightVisible = true;

        Log.d(TAG, "压力图表选中: x=" + entry.getX() + ", y=" + entry.getY());
    }

    /**
     * Expects "yyyy-MM-dd"; any parse failure is logged and leaves both the view model and the
     * pager unchanged.
     */
    private void handleWeeklyDateSelection(String dateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date selectedDate = sdf.parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);

            // 计算一周的开始和结束日期
            Calendar startOfWeek = (Calendar) calendar.clone();
            // DAY_OF_WEEK is 1 for Sunday, so this always steps back to Sunday whatever the
            // locale's first weekday is; e.g. a Wednesday (4) moves back 3 days.
            startOfWeek.add(Calendar.DAY_OF_MONTH, -(startOfWeek.get(Calendar.DAY_OF_WEEK) - 1));

            Calendar endOfWeek = (Calendar) startOfWeek.clone();
            // Sunday plus 6 days gives the Saturday that closes the week.
            endOfWeek.add(Calendar.DAY_OF_MONTH, 6);

            SimpleDateFormat displaySdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
            // The range text has no year, e.g. "03/02 - 03/08"; the same string goes to both the
            // view model and the pager.
            String weekRange = displaySdf.format(startOfWeek.getTime()) + " - " + displaySdf.format(endOfWeek.getTime());

            // 更新 ViewModel
            viewModel.setDate(weekRange);

            // 更新 ViewPager
            updateWeeklyViewPager(weekRange);
        } catch (Exception e) {
            Log.e(TAG, "Error handling weekly date selection", e);
        }

    }

    /**
     * 初始化所有视图 - 加载三个布局文件
     */
    private void initAllLayouts() {
        // 初始化所有布局
        dailyView = getLayoutInflater().inflate(R.layout.daily_emotion, null);
        weeklyView = getLayoutInflater().inflate(R.layout.weekly_emotion, null);
        monthlyView = getLayoutInflater().inflate(R.layout.monthly_emotion, null);

        // 初始化每个布局的视图控件
        initDailyViews(dailyView);
        // Daily is set up before monthly, so rel_understand ends up holding the monthly view; each
        // listener is attached before the field is overwritten, so both still work.
        initWeeklyViews(weeklyView);
        initMonthlyViews(monthlyView);
    }


    /**
     * 初始化月视图
     */
    private void initMonthlyViews(View monthlyView) {
        // monthly_emotion布局的控件
        monthlyEmotionChart = monthlyView.findViewById(R.id.lineChart_monthly_emotion);
        tvNoDataMonthlyEmotion = monthlyView.findViewById(R.id.tv_no_data_monthly_emotion);
        tvMonthlyEmotion = monthlyView.findViewById(R.id.tv_monthly_emotion);
        tvMonthlyAverageTypes = monthlyView.findViewById(R.id.tv_monthly_average_types);
        imageNoDataStress = monthlyView.findViewById(R.id.image_no_data_stress);
        // 初始化月度情绪图表
        if (monthlyEmotionChart != null) {
            // Reads viewModel.getDate(), so viewModel must be assigned before initAllLayouts runs.
            initMonthlyEmotionChart();
        }
        rel_understand = monthlyView.findViewById(R.id.rel_understand);
        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建并显示BottomSheetDialogFragment
                UnderstandBottomSheetFragment bottomSheetFragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_heart_rate);
                bottomSheetFragment.setHeartImageResId(R.drawable.icon_emotion);
                bottomSheetFragment.setTitleText(R.string.emotion);
                bottomSheetFragment.show(getSupportFragmentManager(), "understand");
            }
        });
    }

    /**
     *  初始化日视图的控件
     */
    private void initDailyViews(View dailyView) {
        initMarkerViews(dailyView);
        initStressViews(dailyView);
        initFatigueViews(dailyView);
        // Runs after the marker, stress and fatigue views have been looked up.
        setupChartTouchListener(dailyView);

        TimeAxisView timeAxisView = dailyView.findViewById(R.id.emotion_chart);
        if (timeAxisView != null) {
            // 设置 FragmentManager
            timeAxisView.setFragmentManager(getSupportFragmentManager());

            // 设置心情编辑监听器
            timeAxisView.setOnMoodEditListener(new TimeAxisView.OnMoodEditListener() {
                @Override
                public void onMoodEdited(long timestamp, int mood) {
                    // 处理编辑后的心情
                    EmotionActivity.saveEditedMood(EmotionActivity.this, mood, timestamp);
                }
            });
        }
        // 设置事件监听
        dailyView.findViewById(R.id.image_tips).setOnClickListener(new EmotionClickListener(this, 0));
        dailyView.findViewById(R.id.image_edit).setOnClickListener(new EmotionClickListener(this, 3));
        rel_understand = dailyView.findViewById(R.id.rel_understand);
        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建并显示BottomSheetDialogFragment
                UnderstandBottomSheetFragment bottomSheetFragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_emotion);
                bottomSheetFragment.setHeartImageResId(R.drawable.icon_emotion);
                bottomSheetFragment.setTitleText(R.string.emotion);
                // Multiplication happens before integer division: a 2400 px screen gives 2400 * 6
                // / 8 = 1800 px, three quarters of the height.
                bottomSheetFragment.setHeight(ScreenUtils.getScreenHeight()* 6 / 8);
                bottomSheetFragment.show(getSupportFragmentManager(), "understand");
            }
        });
    }


    /**
     * 初始化情绪标记视图
     */
    private void initMarkerViews(View dailyView) {
        mMarkerLayout = dailyView.findViewById(R.id.layout_ai_emotion_marker);
        mTvAIEmotionTips = dailyView.findViewById(R.id.tv_ai_emotion_tips);
        View imageTips = dailyView.findViewById(R.id.image_tips_all_day_mood);
        imageTips.setOnClickListener(new EmotionClickListener(this, 2));
        if (mMarkerLayout != null) {
            // 情绪标记相关字段
            mAIEmotionRangeNumber = mMarkerLayout.findViewById(R.id.range_number);
            mAIEmotionTvUnit = mMarkerLayout.findViewById(R.id.tv_unit);
            mAIEmotionTvTimeRange = mMarkerLayout.findViewById(R.id.tv_time_range);

            // 默认隐藏
            mMarkerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化月度情绪图表
     */
    private void initMonthlyEmotionChart() {
        if (monthlyEmotionChart == null) {
            return;
        }

        Log.d(TAG, "初始化月度情绪图表");

        // 根据当前选择的月份动态计算天数
        int daysInMonth = 31; // 默认值
        String currentMonth = viewModel.getDate().getValue();
        if (currentMonth != null) {
            try {
                int year, month;
                // Accepts "yyyy-MM" or "MM/yyyy"; any other form falls back to a fixed month.
                if (currentMonth.contains("-")) {
                    String[] parts = currentMonth.split("-");
                    year = Integer.parseInt(parts[0]);
                    month = Integer.parseInt(parts[1]);
                } else if (currentMonth.contains("/")) {
                    String[] parts = currentMonth.split("/");
                    month = Integer.parseInt(parts[0]);
                    year = Integer.parseInt(parts[1]);
                } else {
                    Log.e(TAG, "Invalid month format during init: " + currentMonth);
                    year = 2025;
                    month = 10;
                }
                // The month is made zero-based before the call.
                daysInMonth = getDaysInMonth(month - 1, year);
            } catch (Exception e) {
                Log.e(TAG, "Error parsing month during init: " + currentMonth, e);
            }
        }

        // 使用齿条绘制渲染器
        EmotionBarChartRenderer renderer = new EmotionBarChartRenderer(
                monthlyEmotionChart, 
                monthlyEmotionChart.getAnimator(), 
                monthlyEmotionChart.getViewPortHandler()
        );
        // The custom renderer is installed before the axis and style settings below.
        monthlyEmotionChart.setRenderer(renderer);

        // 基本设置
        monthlyEmotionChart.setBackgroundColor(Color.TRANSPARENT);
        monthlyEmotionChart.getDescription().setEnabled(false);
        monthlyEmotionChart.setDrawGridBackground(false);
        monthlyEmotionChart.setDrawBorders(false);

        // 禁用交互 - 保持静态显示
        monthlyEmotionChart.setTouchEnabled(false);
        monthlyEmotionChart.setDragEnabled(false);
        monthlyEmotionChart.setScaleEnabled(false);
        monthlyEmotionChart.setPinchZoom(false);
        monthlyEmotionChart.setDoubleTapToZoomEnabled(false);

        // 图例
        monthlyEmotionChart.getLegend().setEnabled(false);

        // X轴设置 - 只显示数据天数范围
        XAxis xAxis = monthlyEmotionChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(daysInMonth, false);
        // 设置固定的范围实现居中效果
        xAxis.setAxisMinimum(-0.5f);  // 左边留白0.5天，确保第0天不被裁剪
        xAxis.setAxisMaximum(daysInMonth - 0.5f);  // 右边留白0.5天，确保最后一天不被裁剪

        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));

        // 左Y轴 - 隐藏（隐藏刻度和轴线）
        YAxis leftAxis = monthlyEmotionChart.getAxisLeft();
        leftAxis.setEnabled(false);

        // 右Y轴 - 显示（显示刻度和轴线）
        YAxis rightAxis = monthlyEmotionChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // 隐藏Y轴网格线
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setGranularity(25f);
        // Forced 5 labels over 0–100 land exactly on 0, 25, 50, 75 and 100, the same values as the
        // limit lines below.
        rightAxis.setLabelCount(5, true);

        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        rightAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Whole percent with no decimals, e.g. 25 shows as "25%".
                return String.format(Locale.getDefault(), "%.0f%%", value);
            }
        });

        // 添加限制线
        rightAxis.removeAllLimitLines();
        float[] yLabels = new float[]{0f, 25f, 50f, 75f, 100f};
        for (float yValue : yLabels) {
            LimitLine limitLine = new LimitLine(yValue, "");
            limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(limitLine);
        }
        // The dashed limit lines stand in for grid lines and are drawn behind the bars.
        rightAxis.setDrawLimitLinesBehindData(true);

        // 使用统一方法重置图表到默认状态
        resetMonthlyEmotionChartToDefault();

    }


    /**
     * Static entry point that forwards to performStatusBarSetup on the given activity.
     */
    public static void runStatusBarSetup(EmotionActivity activity) {
        activity.performStatusBarSetup();
    }

    /**
     * 疲劳指数折线图初始化
     */
    private void initFatigueLineChart() {
        if (todayFatigueLineChart == null) {
            return;
        }

        Log.d(TAG, "开始初始化疲劳指数图表");

        // 基本设置
        todayFatigueLineChart.setDrawGridBackground(false);
        todayFatigueLineChart.setDrawBorders(false);
        todayFatigueLineChart.setScaleEnabled(false);
        todayFatigueLineChart.setPinchZoom(false);
        todayFatigueLineChart.setDoubleTapToZoomEnabled(false);
        // Only taps select a point; dragging across the chart does not move the highlight.
        todayFatigueLineChart.setHighlightPerDragEnabled(false);
        todayFatigueLineChart.setHighlightPerTapEnabled(true);

        Description description = new Description();
        description.setEnabled(false);
        todayFatigueLineChart.setDescription(description);

        Legend l = todayFatigueLineChart.getLegend();
        l.setEnabled(false);

        // X轴设置 - 底部
        XAxis xAxis = todayFatigueLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // 72 points cover 24 hours, so each index is 20 minutes; index 18 is 06:00 and index 36 is
        // 12:00.
        xAxis.setAxisMinimum(-0.5f); // 72个点的起始点（留出半格边距）
        xAxis.setAxisMaximum(71.5f); // 72个点的结束点（留出半格边距）
        // Forced 5 labels spread evenly over the 72-unit range land at -0.5, 17.5, 35.5, 53.5 and
        // 71.5, every 18 units.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 在 -0.5 到 0.5 范围内显示 "00"（值为0）
                if (value >= -0.5f && value <= 0.5f) {
                    return "00";
                }
                // 在 17.5 到 18.5 范围内显示 "06"（值为18）
                else if (value >= 17.5f && value <= 18.5f) {
                    return "06";
                }
                // 在 35.5 到 36.5 范围内显示 "12"（值为36）
                else if (value >= 35.5f && value <= 36.5f) {
                    return "12";
                }
                // 在 53.5 到 54.5 范围内显示 "18"（值为54）
                else if (value >= 53.5f && value <= 54.5f) {
                    return "18";
                }
                // 在 71.5 及以上显示 "24"
                else if (value >= 71.5f) {
                    return "24";
                }

                return "";
            }
        });

        // 左Y轴 - 不显示
        YAxis leftAxis = todayFatigueLineChart.getAxisLeft();
        leftAxis.setEnabled(false);

        // 右Y轴 - 显示0.0到16.0，每格间隔4
        YAxis rightAxis = todayFatigueLineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        rightAxis.enableGridDashedLine(10f, 10f, 0f);

        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(true);
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(16f);
        // Forced 5 labels over 0–16 fall exactly on 0, 4, 8, 12 and 16; these are exact floats, so
        // the equality test below matches them.
        rightAxis.setLabelCount(5, true);
        rightAxis.setGranularity(4f); // 每格间隔4
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 只在0、4、8、12、16处显示标签
                if (value == 0f || value == 4f || value == 8f || value == 12f || value == 16f) {
                    return String.format(Locale.getDefault(), "%.1f", value);
                }
                return "";
            }
        });

        // 创建空数据集，准备动态绘制
        List<Entry> initialEntries = new ArrayList<>();
        // The chart starts with an empty, invisible dataset; only the highlight is meant to be
        // seen.
        LineDataSet fatigueDataSet = new LineDataSet(initialEntries, "");
        fatigueDataSet.setDrawCircles(false);
        fatigueDataSet.setDrawValues(false);
        fatigueDataSet.setLineWidth(0f); // 隐藏线条
        fatigueDataSet.setDrawFilled(false);
        fatigueDataSet.setColor(Color.TRANSPARENT);
        fatigueDataSet.setHighLightColor(Color.parseColor("#5DBDEB")); // 设置高亮颜色
        fatigueDataSet.setHighlightEnabled(true); // 启用高亮
        // This turns off both indicator lines, so it must come before the vertical line is turned
        // back on below; swapping the order would hide the vertical line.
        fatigueDataSet.setDrawHighlightIndicators(false); // 不绘制高亮指示线
        fatigueDataSet.setDrawHorizontalHighlightIndicator(false); // 不绘制水平高亮指示线
        fatigueDataSet.setDrawVerticalHighlightIndicator(true); // 绘制垂直高亮指示线

        LineData lineData = new LineData(fatigueDataSet);
        todayFatigueLineChart.setData(lineData);

        // 设置选中监听
        todayFatigueLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // 处理选中事件
                EmotionActivity.dispatchFatigueChartSelection(EmotionActivity.this, e);
            }

            @Override
            public void onNothingSelected() {
                // 处理取消选中事件
                EmotionActivity.dispatchFatigueChartDeselection(EmotionActivity.this);
            }
        });

        Log.d(TAG, "疲劳指数图表初始化完成");

        // 设置疲劳图表的触摸监听器
        setupFatigueChartTouchListener();
    }

    /**
     * 初始化疲劳指数饼图
     */
    private void initFatiguePieChart() {
        if (fatiguePieChart == null) {
            return;
        }

        Log.d(TAG, "初始化疲劳指数圆环图表");

        // 设置圆环图表的默认数据 (全部为0)
        float relaxedPercent = 0f;
        float calmPercent = 0f;
        float warmUpPercent = 0f;
        float engagementPercent = 0f;
        float fatiguePercent = 0f;

        // Arguments follow the order of the percent TextViews: relaxed, calm, warm-up, engagement,
        // fatigue; all zero until real data is set.
        fatiguePieChart.setPercentages(relaxedPercent, calmPercent, warmUpPercent, engagementPercent, fatiguePercent);
    }
}
