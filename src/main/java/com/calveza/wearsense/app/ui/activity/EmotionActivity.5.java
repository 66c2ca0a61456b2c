package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.MMMoodAllDayChatModel;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.view.EmotionPieChart;
import com.calveza.wearsense.app.ui.view.FatiguePieChart;
import com.calveza.wearsense.app.ui.view.StressPieChart;
import com.calveza.wearsense.app.ui.view.TimeAxisView;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Daily, weekly and monthly emotion screen. It serves as its own ChartViewModel for
 * GenericChartFragment and receives the settings and calendar clicks from it.
 */
public class EmotionActivity extends AppCompatActivity implements GenericChartFragment.ChartViewModelProvider, GenericChartFragment.OnSettingsClickListener, ChartViewModel, GenericChartFragment.OnCalendarClickListener {
    private static final String TAG = "EmotionActivity";
    private LineChart mTodayStressLineChart;
    private View mLayoutTodayStressMarker;
    private View dailyView;
    private View weeklyView;
    private View monthlyView;
    private EmotionActivityViewModel viewModel;

    private TextView mTextAverageStress;

    private TextView mTextStressRange;

    private View mLayoutTodayStressRange;

    private TextView tvRelaxPercent;
    private TextView tvNormalPercent;
    private TextView tvMediumPercent;
    private TextView tvHigherPercent;

    private View mLayoutTodayStressAverage;
    private StressPieChart stressPieChart;

    private FatiguePieChart fatiguePieChart;
    private LineChart todayFatigueLineChart;
    // UI引用
    private ImageView imageNoDataStress;
    private ImageView imageNoDataFatigue;
    private TextView tvFatigueAverage;
    private TextView tvFatigueRange;
    private TextView tvRelaxedPercent;
    private TextView tvCalmPercent;
    private TextView tvWarmUpPercent;
    private TextView tvEngagementPercent;
    private TextView tvFatiguePercent;
    private EmotionPieChart emotionPieChart;
    private BarChart monthlyEmotionChart;
    private TextView tvMonthlyEmotion;
    private TextView tvMonthlyAverageTypes;
    private TextView tvNoDataMonthlyEmotion;
    /**
     * The time of the emotion point currently selected. 0 means none, and saveMoodData refuses
     * that value.
     */
    private long currentEmotionTimestamp;

    /**
     * Builds a map from weekday index (0 = the first day of the shown week, up to 6) to a one-day
     * state, so each weekly bar lands on its own x position. The range comes from the view model
     * as "MM/DD - MM/DD". A null range, a malformed range or a parse failure all yield an empty
     * map, or whatever was mapped before the exception. Callers must treat an empty map as "no
     * data".
     */
    private Map<Integer, EmotionActivityViewModel.EmotionWeeklyDataState> prepareWeeklyData(EmotionActivityViewModel.EmotionWeeklyDataState emotionWeeklyDataState) {
        Map<Integer, EmotionActivityViewModel.EmotionWeeklyDataState> weeklyDataMap = new HashMap<>();
        
        String currentWeekRange = viewModel.getDate().getValue();
        if (currentWeekRange == null) {
            Log.e(TAG, "No week range available for data mapping");
            return weeklyDataMap;
        }
        
        // 解析周范围，获取日期映射关系
        String[] dates = currentWeekRange.split(" - ");
        if (dates.length != 2) {
            Log.e(TAG, "Invalid week range format: " + currentWeekRange);
            return weeklyDataMap;
        }
        
        String startDate = dates[0]; // MM/DD
        String endDate = dates[1];   // MM/DD
        
        try {
            // 解析开始日期以获取周范围
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
            // No year is parsed, so only the start day sets the position. Rolling into the next
            // month is handled by Calendar.add, not by the end date, which is never read.
            Date startDateObj = dateFormat.parse(startDate);
            
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDateObj);
            
            // 创建日期到索引的映射（索引为距开始日期的天数）
            Map<String, Integer> dateToIndexMap = new HashMap<>();
            
            for (int i = 0; i < 7; i++) {
                Calendar dayCalendar = (Calendar) calendar.clone();
                dayCalendar.add(Calendar.DAY_OF_MONTH, i);
                String dayDate = dateFormat.format(dayCalendar.getTime());
                dateToIndexMap.put(dayDate, i);
            }
            
            // 将有数据的日期映射到对应的索引
            if (emotionWeeklyDataState.dailyValenceData != null) {
                for (Map.Entry<String, List<EmotionMeasureDataEntity>> entry : emotionWeeklyDataState.dailyValenceData.entrySet()) {
                    String date = entry.getKey();
                    List<EmotionMeasureDataEntity> weeklyentities = entry.getValue();
                    
                    Integer index = null;
                    for (Map.Entry<String, Integer> br : dateToIndexMap.entrySet()) {
                        if (br.getKey().equals(date)) {
                            index = br.getValue();
                            break;
                        }
                    }
                    
                    if (index != null) {
                        // Each matched day gets a fresh state with hasData set and only that day's
                        // list. Days outside the seven keys are logged and left out of the map.
                        EmotionActivityViewModel.EmotionWeeklyDataState mapdata=new EmotionActivityViewModel.EmotionWeeklyDataState();
                        mapdata.hasData=true;
                        mapdata.dailyValenceData=new HashMap<>();
                        mapdata.dailyValenceData.put(date, weeklyentities);
                        weeklyDataMap.put(index, mapdata);
                        Log.d(TAG, "Mapped date " + date + " to x-axis position: " + index);
                    } else {
                        Log.d(TAG, "Date " + date + " not found in current week range: " + currentWeekRange);
                    }
                }
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Error preparing weekly data", e);
        }
        
        return weeklyDataMap;
    }

    /**
     * 月份日历选择结果回调
     */
    public static void onMonthCalendarSelected(EmotionActivity activity, String currentMonth) {
        activity.showMonthCalendarDialogSelection(currentMonth);
    }

    /**
     * 日数据请求结果处理器
     */
    public static void onDailyDataUpdated(EmotionActivity activity, boolean success, String date, List<EmotionMeasureDataEntity> data) {
        activity.updateDailyDataResult(success, date, data);
    }

    /**
     * Accepts "yyyy-MM…" (split on "-") or "MM/yyyy" (split on "/"). Any other form returns
     * without touching the axis. A non-numeric part throws NumberFormatException, which is caught
     * and logged, and the old axis range stays.
     */
    private void reconfigureMonthlyChartForNewMonth(String monthString) {
        if (monthlyEmotionChart == null) return;
        
        try {
            // 更新最大天数配置
            int monthValue, yearValue;
            
            if (monthString.contains("-")) {
                String[] parts = monthString.split("-");
                yearValue = Integer.parseInt(parts[0]);
                monthValue = Integer.parseInt(parts[1]) - 1; // Calendar month是0基
            } else if (monthString.contains("/")) {
                String[] parts = monthString.split("/");
                monthValue = Integer.parseInt(parts[0]) - 1; // Calendar month是0基
                yearValue = Integer.parseInt(parts[1]);
            } else {
                return;
            }
            
            int maxDays = getDaysInMonth(monthValue, yearValue);
            
            // 更新X轴配置
            XAxis xAxis = monthlyEmotionChart.getXAxis();
            // Bars sit at x = 0 … maxDays-1, so the maximum is half a bar past the last one. For
            // example, a 30-day month gives bars 0..29 and a maximum of 29.5, so the last bar is
            // not clipped.
            xAxis.setAxisMaximum(maxDays - 0.5f);
            // One label per day. The false flag lets the chart space the labels instead of forcing
            // exactly maxDays of them.
            xAxis.setLabelCount(maxDays, false);
            
            Log.d(TAG, "Reconfigured monthly chart for " + monthString + " with " + maxDays + " days");
            
        } catch (Exception e) {
            Log.e(TAG, "Error reconfiguring monthly chart for month: " + monthString, e);
        }
    }


    /**
     * 重置All Day情绪图表
     */
    private void resetAllDayEmotionChart() {
        // 创建空的icon列表来清空图表
        List<MMMoodAllDayChatModel> emptyChartList = new ArrayList<>();

        // 重置情绪图表
        TimeAxisView emotionChartView = dailyView.findViewById(AppResources.id.emotion_chart);
        if (emotionChartView != null) {
            emotionChartView.updateIcons(emptyChartList);
        }
    }

    /**
     * 重置 Emotion 视图到默认状态
     */
    private void resetEmotionViewToDefault() {

        LinearLayout rel_emotion = this.dailyView.findViewById(AppResources.id.rel_emotion);
        // The inner no-data texts, edit button, time and tips are reset only when the emotion
        // container exists. Everything after this block runs regardless.
        if (rel_emotion != null) {
            rel_emotion.setBackgroundResource(AppResources.drawable.emotion_no_data_background);

            ImageView noDataImage = this.dailyView.findViewById(AppResources.id.image_emotion_no_data);
            if (noDataImage != null) {
                noDataImage.setImageResource(AppResources.drawable.image_emotion_no_data);
            }
            TextView textNoData = (TextView) this.dailyView.findViewById(AppResources.id.text_no_data);
            if (textNoData != null) {
                textNoData.setText(AppResources.string.no_data);
            }

            // 隐藏编辑按钮
            ImageView imageEdit = this.dailyView.findViewById(AppResources.id.image_edit);
            if (imageEdit != null) {
                imageEdit.setVisibility(View.GONE);
            }

            TextView textEmotionTime = this.dailyView.findViewById(AppResources.id.text_emotion_time);

            if (textEmotionTime != null) {
                textEmotionTime.setVisibility(View.GONE);
            }

            TextView textEmotionTips1 = this.dailyView.findViewById(AppResources.id.text_emotion_tips1);
            TextView textEmotionTips3 = this.dailyView.findViewById(AppResources.id.text_emotion_tips3);
            if (textEmotionTips1 != null) {
                textEmotionTips1.setVisibility(View.GONE);
            }
            if (textEmotionTips3 != null) {
                textEmotionTips3.setVisibility(View.VISIBLE);
            }
        }

        resetAllDayEmotionChart();
        // 隐藏高亮信息
        hideHighlightInfo();
        
        // 清空AI情绪数据并重置图表
        mCurrentAIEmotionData.clear();
        updateAIEmotionLineChart(new ArrayList<>());

        // Stress and fatigue are reset as part of the same day switch, so all three daily panels
        // show no data together.
        resetStressViewToDefault();
        resetFatigueViewToDefault();
    }


    /**
     * 重置疲劳指数视图为默认状态
     */
    private void resetFatigueViewToDefault() {
        // 清空平均值和范围
        if (tvFatigueAverage != null) {
            tvFatigueAverage.setText(getString(AppResources.string.no_data_));
        }
        if (tvFatigueRange != null) {
            tvFatigueRange.setText(getString(AppResources.string.no_data_));
        }
        
        // 清空百分比显示
        if (tvRelaxedPercent != null) {
            tvRelaxedPercent.setText(getString(AppResources.string.no_data_));
        }
        if (tvCalmPercent != null) {
            tvCalmPercent.setText(getString(AppResources.string.no_data_));
        }
        if (tvWarmUpPercent != null) {
            tvWarmUpPercent.setText(getString(AppResources.string.no_data_));
        }
        if (tvEngagementPercent != null) {
            tvEngagementPercent.setText(getString(AppResources.string.no_data_));
        }
        if (tvFatiguePercent != null) {
            tvFatiguePercent.setText(getString(AppResources.string.no_data_));
        }
        
        // 设置图表默认状态
        if (fatiguePieChart != null) {
            // 隐藏饼图
            fatiguePieChart.setVisibility(View.GONE);
        }

        // 显示"No Data"图片
        if (imageNoDataFatigue != null) {
            imageNoDataFatigue.setVisibility(View.VISIBLE);
        }


        // Reuses the stress time axis but the fatigue value axis, so an empty fatigue chart lines
        // up with the stress chart above it.
        if (todayFatigueLineChart != null) {
            // 设置图表默认状态
            setupEmptyFatigueChartWithBackground(todayFatigueLineChart);
        }

        // Throws if the list was never assigned, like the stress and AI emotion lists.
        mCurrentFatigueData.clear();
        
        Log.d(TAG, "疲劳指数UI已重置为默认状态");
    }



    /**
     * 重置月度情绪图表为默认状态
     */
    private void resetMonthlyEmotionChartToDefault() {
        // 确保月度视图已初始化
        if (monthlyView == null || monthlyEmotionChart == null) {
            Log.e(TAG, "Monthly view or chart not initialized");
            return;
        }
        
        Log.d(TAG, "Resetting monthly emotion chart to default");
        
        // 重配置月度图表为当前月的默认状态
        String currentMonth = viewModel.getDate().getValue();
        if (currentMonth == null) {
            Log.e(TAG, "No current month available");
            return;
        }
        
        // 解析当前月份以配置图表时间轴
        int maxDaysInMonth = 31; // 默认值
        try {
            int monthValue, yearValue;
            if (currentMonth.contains("-")) {
                String[] parts = currentMonth.split("-");
                yearValue = Integer.parseInt(parts[0]);
                monthValue = Integer.parseInt(parts[1]);
            } else if (currentMonth.contains("/")) {
                String[] parts = currentMonth.split("/");
                monthValue = Integer.parseInt(parts[0]);
                yearValue = Integer.parseInt(parts[1]);
            } else {
                Log.e(TAG, "Invalid month format: " + currentMonth);
                return;
            }
            
            // 计算当月实际的最大天数
            maxDaysInMonth = getDaysInMonth(monthValue - 1, yearValue);
        } catch (Exception e) {
            Log.e(TAG, "Error parsing month: " + currentMonth, e);
        }
        
        // 创建默认的空柱状图数据
        List<BarEntry> defaultBarEntries = new ArrayList<>();
        // One zero-height bar per day keeps the x positions aligned with a populated month, so
        // switching between empty and filled months does not shift the axis.
        for (int i = 0; i < maxDaysInMonth; i++) {
            defaultBarEntries.add(new BarEntry(i, 0));
        }
        
        BarDataSet defaultBarDataSet = new BarDataSet(defaultBarEntries, "");
        defaultBarDataSet.setDrawValues(false);
        BarData defaultBarData = new BarData(defaultBarDataSet);
        defaultBarData.setBarWidth(0.4f);
        
        // 配置月度图表的默认状态
        configureMonthlyEmotionChart(monthlyEmotionChart, defaultBarData, maxDaysInMonth);
        
        // 显示"No Data"文本
        if (tvNoDataMonthlyEmotion != null) {
            tvNoDataMonthlyEmotion.setVisibility(View.VISIBLE);
        }

        // 隐藏月度情绪文本
        if (tvMonthlyEmotion != null) {
            tvMonthlyEmotion.setVisibility(View.GONE);
        }

        // 隐藏平均类型说明
        if (tvMonthlyAverageTypes != null) {
            tvMonthlyAverageTypes.setVisibility(View.GONE);
        }
        
        // 重置底部小贴士为默认文字
        TextView tvMonthlyAverageTips = monthlyView.findViewById(AppResources.id.tv_monthly_average_tips);
        if (tvMonthlyAverageTips != null) {
            tvMonthlyAverageTips.setText(getString(AppResources.string.tips_wear_device));
        }
        
        // 重置三种情绪百分比
        TextView tvMonthlyPositive = monthlyView.findViewById(AppResources.id.tv_monthly_positive_percent);
        TextView tvmMonthlyNeutral = monthlyView.findViewById(AppResources.id.tv_monthly_neutral_percent);
        TextView tvMonthlyNegative = monthlyView.findViewById(AppResources.id.tv_monthly_negative_percent);
        
        if (tvMonthlyPositive != null) {
            tvMonthlyPositive.setText(getString(AppResources.string.no_data_));
        }
        if (tvmMonthlyNeutral != null) {
            tvmMonthlyNeutral.setText(getString(AppResources.string.no_data_));
        }
        if (tvMonthlyNegative != null) {
            tvMonthlyNegative.setText(getString(AppResources.string.no_data_));
        }
        
        // 隐藏饼图，显示无数据图片
        ImageView imageNoDataStressMonthly = monthlyView.findViewById(AppResources.id.image_no_data_stress);
        EmotionPieChart piechartMonthly=monthlyView.findViewById(AppResources.id.emotion_pie_chart);
        if (imageNoDataStressMonthly != null) {
            imageNoDataStressMonthly.setVisibility(View.VISIBLE);
        }
        if (piechartMonthly != null) {
            piechartMonthly.setVisibility(View.GONE);
        }
        
        Log.d(TAG, "Monthly emotion chart and UI components reset to default");
    }

    /**
     * 重置压力视图到默认状态
     */
    private void resetStressViewToDefault() {
        // 清空平均值和范围
        if (mTextAverageStress != null) {
            mTextAverageStress.setText(getString(AppResources.string.no_data_));
        }
        if (mTextStressRange != null) {
            mTextStressRange.setText(getString(AppResources.string.no_data_));
        }
        
        // 清空百分比显示
        if (tvRelaxPercent != null) {
            tvRelaxPercent.setText(getString(AppResources.string.no_data_));
        }
        if (tvNormalPercent != null) {
            tvNormalPercent.setText(getString(AppResources.string.no_data_));
        }
        if (tvMediumPercent != null) {
            tvMediumPercent.setText(getString(AppResources.string.no_data_));
        }
        if (tvHigherPercent != null) {
            tvHigherPercent.setText(getString(AppResources.string.no_data_));
        }
        
        // 设置图表默认状态
        if (stressPieChart != null) {
            // 隐藏饼图
            stressPieChart.setVisibility(View.GONE);
        }

        // 显示"No Data"图片
        if (imageNoDataStress != null) {
            imageNoDataStress.setVisibility(View.VISIBLE);
        }

        // The average and range rows stay visible so they show the no-data text. Only the marker
        // is hidden.
        if (mLayoutTodayStressAverage != null) {
            mLayoutTodayStressAverage.setVisibility(View.VISIBLE);
        }

        if (mLayoutTodayStressRange != null) {
            mLayoutTodayStressRange.setVisibility(View.VISIBLE);
        }

        if (mLayoutTodayStressMarker != null) {
            mLayoutTodayStressMarker.setVisibility(View.GONE);
        }

        if (mTodayStressLineChart != null) {
            // 设置图表默认状态
            setupEmptyStressChartWithBackground(mTodayStressLineChart);
        }
        
        // 清空压力数据列表
        mCurrentStressData.clear();
        
        Log.d(TAG, "压力UI已重置为默认状态");
    }


    /**
     * 重置周情绪图表到默认状态
     */
    private void resetWeeklyEmotionChartToDefault() {
        // 确保周视图已初始化
        if (weeklyView == null) {
            Log.e(TAG, "Weekly view not initialized");
            return;
        }
        
        Log.d(TAG, "Resetting weekly emotion chart to default");
        
        // 创建空的周情绪柱状图
        BarChart weeklyEmotionChart = weeklyView.findViewById(AppResources.id.lineChart_weekly_emotion);
        // If the chart view is missing, only the chart is skipped. The text, tips, percentages and
        // no-data image below are still reset.
        if (weeklyEmotionChart != null) {
            // 创建空的柱状图数据 - 周图表每周固定7天
            List<BarEntry> emptyWeeklyEntries = new ArrayList<>();
            // Every entry is a three-value stack, so the empty chart has the same stack layout as
            // a populated week.
            for (int i = 0; i < 7; i++) {  // 周图表应该一直显示7天
                emptyWeeklyEntries.add(new BarEntry(i, new float[]{0f, 0f, 0f}));
            }
            BarDataSet emptyWeeklyDataSet = new BarDataSet(emptyWeeklyEntries, "");
            // The colour order must match the stack label order: Negative, Neutral, Positive.
            emptyWeeklyDataSet.setColors(Color.parseColor("#6A87BC"), Color.parseColor("#5DBDEB"), Color.parseColor("#C0DB6E"));
            emptyWeeklyDataSet.setStackLabels(new String[]{"Negative", "Neutral", "Positive"});
            emptyWeeklyDataSet.setDrawValues(false);
            
            BarData emptyWeeklyData = new BarData(emptyWeeklyDataSet);
            emptyWeeklyData.setBarWidth(0.6f);
            
            // 配置周情绪图表
            configureWeeklyEmotionChart(weeklyEmotionChart, emptyWeeklyData);
        }
        
        // 显示"No Data"文本
        View tvNoDataWeeklyEmotion = weeklyView.findViewById(AppResources.id.tv_no_data_weekly_emotion);
        View tvWeeklyEmotion = weeklyView.findViewById(AppResources.id.tv_weekly_emotion);
        View tvWeeklyAverageTypes = weeklyView.findViewById(AppResources.id.tv_weekly_average_types);
        
        if (tvNoDataWeeklyEmotion != null) {
            tvNoDataWeeklyEmotion.setVisibility(View.VISIBLE);
        }

        if (tvWeeklyEmotion != null) {
            tvWeeklyEmotion.setVisibility(View.GONE);
        }

        if (tvWeeklyAverageTypes != null) {
            tvWeeklyAverageTypes.setVisibility(View.GONE);
        }

        // 重置底部小贴士为默认文字
        TextView tvWeeklyAverageTips = weeklyView.findViewById(AppResources.id.tv_weekly_average_tips);
        if (tvWeeklyAverageTips != null) {
            tvWeeklyAverageTips.setText(getString(AppResources.string.tips_wear_device));
        }
        
        // 重置三种情绪百分比
        TextView tvWeeklyPositive = weeklyView.findViewById(AppResources.id.tv_weekly_positive_percent);
        TextView tvWeeklyNeutral = weeklyView.findViewById(AppResources.id.tv_weekly_neutral_percent);
        TextView tvWeeklyNegative = weeklyView.findViewById(AppResources.id.tv_weekly_negative_percent);

        if (tvWeeklyPositive != null) {
            tvWeeklyPositive.setText(getString(AppResources.string.no_data_));
        }
        if (tvWeeklyNeutral != null) {
            tvWeeklyNeutral.setText(getString(AppResources.string.no_data_));
        }
        if (tvWeeklyNegative != null) {
            tvWeeklyNegative.setText(getString(AppResources.string.no_data_));
        }
        
        // 显示无数据图片
        ImageView imageNoDataStressWeekly = weeklyView.findViewById(AppResources.id.image_no_data_stress);
        if (imageNoDataStressWeekly != null) {
            imageNoDataStressWeekly.setVisibility(View.VISIBLE);
        }

        // 隐藏EmotionPieChart
        if (emotionPieChart != null) {
            emotionPieChart.setVisibility(View.GONE);
        }
        
        Log.d(TAG, "Weekly emotion chart and UI components reset to default");
    }

    public static void notifyDateChanged(EmotionActivity emotionActivity, String newDate) {
        emotionActivity.onDateChanged(newDate);
    }

    /**
     * 保存情绪数据到数据库
     */
    private void saveMoodData(int moodLevel, String moodText) {

        // The timestamp is 0 until an emotion point is chosen, and such a save is refused and
        // logged. Only the timestamp and level reach the view model; moodText is not passed on.
        if (currentEmotionTimestamp > 0) {
            // 使用ViewModel保存情绪数据，传递时间戳和情绪等级
            viewModel.updatePersonalEmotionData(currentEmotionTimestamp, moodLevel);
            Log.d(TAG, "情绪数据保存成功，时间戳: " + currentEmotionTimestamp + ", 情绪等级: " + moodLevel);
        } else {
            Log.e(TAG, "无法保存情绪数据，时间戳无效");
        }
    }
    /**
     * 设置图表点击监听器
     */
    private void setupChartTouchListener(View dailyView) {
        // A null view leaves no listeners attached. Each chart listener is attached only if that
        // chart exists in the layout.
        if (dailyView != null) {
            // 为日视图添加点击事件
            dailyView.setOnClickListener(new EmotionClickListener(this, 4));
            // 为AI情绪折线图添加点击事件
            View aiEmotionChart = dailyView.findViewById(AppResources.id.ai_emotion_lineChart);
            if (aiEmotionChart != null) {
                aiEmotionChart.setOnClickListener(new DispatchClickListener(1));
            }

            // 为Today Stress折线图添加点击事件
            View todayStressChart = dailyView.findViewById(AppResources.id.Today_Stress_lineChart);
            if (todayStressChart != null) {
                todayStressChart.setOnClickListener(new DispatchClickListener(2));
            }
        }
    }

    /**
     * Clears the chart, then installs an empty, transparent data set rather than no data. A chart
     * with a data object draws its axes and background, while one with null data shows the
     * library's no-data text instead. The stress and fatigue variants below differ only in the
     * axis setup.
     */
    private void setupEmptyChartWithBackground(LineChart ai_emotion_lineChart) {
        // 防空检查
        if (ai_emotion_lineChart == null) {
            return;
        }

        // clear() drops the previous data and highlights before the empty set is attached, so no
        // earlier line survives the reset.
        ai_emotion_lineChart.clear();

        List<Entry> emptyEntries = new ArrayList<>();
        LineDataSet emptyDataSet = new LineDataSet(emptyEntries, "");
        emptyDataSet.setDrawValues(false); // 不显示数值标签
        emptyDataSet.setDrawCircles(false); // 不显示圆点
        emptyDataSet.setDrawCircleHole(false); // 不显示圆圈
        emptyDataSet.setLineWidth(0f); // 不显示线条
        emptyDataSet.setColor(android.graphics.Color.TRANSPARENT); // 透明线条
        LineData emptyLineData = new LineData(emptyDataSet);
        ai_emotion_lineChart.setData(emptyLineData);
        // The false flag is passed by all three empty-chart setups.
        configureChartBaseProperties(ai_emotion_lineChart,false);
        configureXAxis(ai_emotion_lineChart);
        configureYAxis(ai_emotion_lineChart);
        // Forces a redraw so the emptied axes appear at once.
        ai_emotion_lineChart.invalidate();
    }



    private void setupEmptyStressChartWithBackground(LineChart ai_emotion_lineChart) {
        // 防空检查
        if (ai_emotion_lineChart == null) {
            return;
        }

        // 清空图表
        ai_emotion_lineChart.clear();

        // 创建空数据
        List<Entry> emptyEntries = new ArrayList<>();
        LineDataSet emptyDataSet = new LineDataSet(emptyEntries, "");
        emptyDataSet.setDrawValues(false); // 不显示数值标签
        emptyDataSet.setDrawCircles(false); // 不显示圆点
        emptyDataSet.setDrawCircleHole(false); // 不显示圆圈
        emptyDataSet.setLineWidth(0f); // 不显示线条
        emptyDataSet.setColor(android.graphics.Color.TRANSPARENT); // 透明线条

        LineData emptyLineData = new LineData(emptyDataSet);
        ai_emotion_lineChart.setData(emptyLineData);
        
        // 配置基本图表属性
        configureChartBaseProperties(ai_emotion_lineChart,false);
        configureStressXAxis(ai_emotion_lineChart);
        configureStressYAxis(ai_emotion_lineChart);
        ai_emotion_lineChart.invalidate();
    }

    private void setupEmptyFatigueChartWithBackground(LineChart ai_emotion_lineChart) {
        // 防空检查
        if (ai_emotion_lineChart == null) {
            return;
        }

        // 清空图表
        ai_emotion_lineChart.clear();

        // 创建空数据
        List<Entry> emptyEntries = new ArrayList<>();
        LineDataSet emptyDataSet = new LineDataSet(emptyEntries, "");
        emptyDataSet.setDrawValues(false); // 不显示数值标签
        emptyDataSet.setDrawCircles(false); // 不显示圆点
        emptyDataSet.setDrawCircleHole(false); // 不显示圆圈
        emptyDataSet.setLineWidth(0f); // 不显示线条
        emptyDataSet.setColor(android.graphics.Color.TRANSPARENT); // 透明线条

        LineData emptyLineData = new LineData(emptyDataSet);
        ai_emotion_lineChart.setData(emptyLineData);

        // 配置基本图表属性
        configureChartBaseProperties(ai_emotion_lineChart,false);

        // 配置X轴
        configureStressXAxis(ai_emotion_lineChart);

        // 配置Y轴
        configureFatigueYAxis(ai_emotion_lineChart);

        ai_emotion_lineChart.invalidate();
    }

    /**
     * These have no initialiser, so they must be assigned before any reset method runs, since
     * those call clear() on them directly.
     */
    private List<EmotionMeasureDataEntity> mCurrentFatigueData;
    private List<EmotionMeasureDataEntity> mCurrentStressData;
    private List<EmotionMeasureDataEntity> mCurrentAIEmotionData;
}
