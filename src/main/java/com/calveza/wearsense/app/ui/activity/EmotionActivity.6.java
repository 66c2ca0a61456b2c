package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import statusbar.StatusBarHelper;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.MMEmoDataModel;
import com.calveza.wearsense.app.dao.base.MMMoodAllDayChatModel;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.view.EmotionPieChart;
import com.calveza.wearsense.app.ui.view.TimeAxisView;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;
import com.calveza.wearsense.app.utils.EmotionLevelHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmotionActivity extends AppCompatActivity implements GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener, ChartViewModel, GenericChartFragment.OnCalendarClickListener {

    // 统一管理chart的当前模式状态
    private ChartMode chartMode = ChartMode.DAILY;

    // 视图引用
    private View dailyView;
    private View weeklyView;
    private View monthlyView;

    // 当前日期情绪数据的观察者
    private Observer currentEmotionDataObserver;

    // 数据变量
    private float averageValence = 0;
    private long currentEmotionTimestamp = 0;

    // AI 情绪图表相关变量
    private LineChart todayFatigueLineChart;
    private TextView mTvAIEmotionTips;
    private LineChart mTodayStressLineChart;
    private List<EmotionMeasureDataEntity> mCurrentAIEmotionData = new ArrayList<>();
    // 高亮信息显示相关
    private View mMarkerLayout;
    private Entry mSelectedEntry;
    private boolean mIsHighlightVisible = false;
    //tips内容视图
    private ViewGroup emotion_marker_view;
    // 饼图组件
    private EmotionPieChart emotionPieChart;
    private EmotionActivityViewModel viewModel;

    private void setupFatigueChartTouchListener() {
        if (todayFatigueLineChart != null) {
            // 找到图表的父容器
            View chartContainer = (View) todayFatigueLineChart.getParent();
            if (chartContainer != null) {
                // 在容器上设置点击监听
                chartContainer.setOnClickListener(new EmotionClickListener(this, 5));
            }
        }
    }

    private void setupStatusBar() {
        // Edge-to-edge uses the new window API from API 30 (Android 11). Older versions fall back
        // to system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) 及以上使用新方法
            StatusBarHelper.enableEdgeToEdge(getWindow());
            // The work is posted to the decor view so it runs after the first layout pass, when
            // window sizes and insets are available.
            getWindow().getDecorView().post(new EmotionStatusBarRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 等待布局完成后执行
            getWindow().getDecorView().post(new EmotionStatusBarRunnable(this, 1));
        }
    }


    private void setupStressChartTouchListener() {
        if (mTodayStressLineChart != null) {
            // 找到图表的父容器
            View chartContainer = (View) mTodayStressLineChart.getParent();
            if (chartContainer != null) {
                // 在容器上设置点击监听
                chartContainer.setOnClickListener(new EmotionClickListener(this, 1));
            }
        }
    }

    /**
     * 显示日历对话框
     */
    private void showCalendarDialog() {
        CalendarBottomSheetFragment calendarFragment = CalendarBottomSheetFragment
                .newInstance(new CalendarConfig.Builder().setDataType("emotion").build());
        // The same listener class handles both day selection here and month selection in
        // showMonthCalendarDialog.
        calendarFragment.setOnDateSelectedListener(new EmotionDateMonthListener(this));
        calendarFragment.show(getSupportFragmentManager(), "emotion_calendar");
    }
    /**
     * 显示高亮信息（显示MarkerView）
     */
    private void showHighlightInfo(Entry entry) {
        mSelectedEntry = entry;
        mIsHighlightVisible = true;

        // The tip text is hidden while the marker is visible, so the two do not overlap.
        if (null != mTvAIEmotionTips) {
            mTvAIEmotionTips.setVisibility(View.GONE);
        }
        // 显示MarkerView
        if (mMarkerLayout != null) {
            mMarkerLayout.setVisibility(View.VISIBLE);
        }
        updateMarkerContent(entry);

        // 刷新图表以重新绘制高亮
        LineChart lineChart = dailyView.findViewById(R.id.ai_emotion_lineChart);
        if (lineChart != null) {
            lineChart.invalidate();
        }
    }

    private void showMonthCalendarDialog() {
        MonthCalendarBottomSheetFragment calendarFragment = MonthCalendarBottomSheetFragment
                .newInstance("emotion", "EmotionActivity");
        // 设置月份数据选择监听器
        calendarFragment.setOnMonthSelectedListener(new EmotionDateMonthListener(this));
        calendarFragment.show(getSupportFragmentManager(), "month_calendar");
    }

    /**
     * 切换到指定模式
     * @param newMode 要切换到的模式
     */
    private void switchToMode(ChartMode newMode) {
        Log.d("EmotionActivity", "Switching to mode: " + newMode);
        // The container is emptied before adding the next mode's view. A view that still has a
        // parent cannot be added again, and this also stops the mode views from stacking on top of
        // each other.
        emotion_marker_view.removeAllViews();
        // 记录当前模式
        this.chartMode = newMode;
        // 根据模式切换布局
        switch (newMode) {
            case DAILY:
                emotion_marker_view.addView(dailyView);
                // Daily mode always reloads for the view model's current date, not a date passed
                // in by the caller.
                updateDailyData(dailyView, viewModel.getDate().getValue());
                break;
            case WEEKLY:
                emotion_marker_view.addView(weeklyView);
                updateWeeklyData();
                break;
            case MONTHLY:
                emotion_marker_view.addView(monthlyView);
                updateMonthlyData();
                break;
            default:
                break;
        }
    }

    /**
     * 更新每日AI情绪曲线
     * @param dataList 当日情绪数据
     */
    private void updateAIEmotionLineChart(List<EmotionMeasureDataEntity> dataList) {
        LineChart lineChart = dailyView.findViewById(R.id.ai_emotion_lineChart);
        if (lineChart == null) {
            return;
        }
        Log.d("EmotionActivity", "=== 开始处理AI情绪图表数据 ===");
        Log.d("EmotionActivity", "原始数据数量: " + dataList.size());
        // This is cleared before any early return, so an empty or fully filtered day leaves no
        // stale points from the previous date.
        mCurrentAIEmotionData.clear();
        List<EmotionMeasureDataEntity> validDataList = new ArrayList<>();
        List<EmotionMeasureDataEntity> displayDataList = validDataList;
        // 按时间戳排序
        List<EmotionMeasureDataEntity> sortedDataList = new ArrayList<>(dataList);
        // The sort runs on a copy, so the caller's list keeps its order. Later steps depend on
        // ascending time for both the spacing filter and the 72-point cut.
        sortedDataList.sort((data1, data2) ->
                Long.compare(data1.getDatetime(), data2.getDatetime())
        );
        Log.d("EmotionActivity", "=== 原始数据时间分布 ===");
        // Only the first 10 sorted readings are logged, to keep the log short on dense days.
        for (int i = 0; i < Math.min(sortedDataList.size(), 10); i++) {
            EmotionMeasureDataEntity measureData = sortedDataList.get(i);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(measureData.getDatetime());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            Log.d("EmotionActivity",
                    String.format("原始数据[%d]: 时间=%02d:%02d, valence=%.2f",
                            i, hour, minute, measureData.getValence()));
        }
        // 过滤掉valence为0的数据，相邻数据点至少间隔20分钟
        long lastTimestamp = 0L;
        for (EmotionMeasureDataEntity measureData : sortedDataList) {
            // Zero-valence readings are dropped before the spacing check, so they never reset the
            // 20-minute window.
            if (measureData.getValence() != 0.0f) {
                long datetime = measureData.getDatetime();
                // Spacing is measured from the last point kept, not the last point seen. For
                // example, readings at 10:00, 10:05, 10:19 and 10:21 keep only 10:00 and 10:21,
                // because 10:21 is 21 minutes after the kept 10:00. A lastTimestamp of 0 means
                // nothing has been kept yet, so the first non-zero reading is always kept.
                if (lastTimestamp != 0L && datetime - lastTimestamp < 20 * 60 * 1000L) {
                    continue;
                }
                validDataList.add(measureData);
                lastTimestamp = datetime;
            }
        }
        // 最多保留72个点（1440/20）
        if (validDataList.size() > 72) {
            // subList is a view over validDataList, not a copy. Because the list was sorted first,
            // this keeps the earliest 72 points (1440 minutes / 20) and drops later ones.
            displayDataList = validDataList.subList(0, 72);
        }
        mCurrentAIEmotionData.addAll(displayDataList);
        Log.d("EmotionActivity", "过滤后数据数量: " + displayDataList.size());
        Log.d("EmotionActivity", "=== 过滤后数据时间分布 ===");
        Map<Integer, Integer> hourCountMap = new HashMap<>();
        for (EmotionMeasureDataEntity measureData : displayDataList) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(measureData.getDatetime());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            hourCountMap.put(hour, hourCountMap.getOrDefault(hour, 0) + 1);
            int minute = calendar.get(Calendar.MINUTE);
            Log.d("EmotionActivity",
                    String.format("过滤数据: 时间=%02d:%02d, valence=%.2f",
                            hour, minute, measureData.getValence()));
        }
        Log.d("EmotionActivity", "=== 小时分布统计 ===");
        for (int hour = 0; hour < 24; hour++) {
            Integer count = hourCountMap.getOrDefault(hour, 0);
            if (count > 0) {
                Log.d("EmotionActivity", String.format("小时 %02d: %d 个数据点", hour, count));
            }
        }
        // The morning/afternoon counts feed the log only and do not affect the chart.
        int morningCount = 0;
        int afternoonCount = 0;
        for (Integer hour : hourCountMap.keySet()) {
            if (hour < 12) {
                morningCount += hourCountMap.get(hour);
                continue;
            }
            afternoonCount += hourCountMap.get(hour);
        }
        Log.d("EmotionActivity", "12点前数据量: " + morningCount);
        Log.d("EmotionActivity", "12点后数据量: " + afternoonCount);
        updateAIEmotionUIState(!displayDataList.isEmpty());
        if (displayDataList.isEmpty()) {
            Log.d("EmotionActivity", "无有效数据，显示默认状态");
            setupEmptyChartWithBackground(lineChart);
            return;
        }
        // 计算平均valence
        float valenceSum = 0.0f;
        for (EmotionMeasureDataEntity measureData : displayDataList) {
            valenceSum += measureData.getValence();
        }
        // Division is safe here because an empty displayDataList has already returned above. The
        // average covers only the filtered, capped points, not every raw reading.
        averageValence = valenceSum / displayDataList.size();
        Log.d("EmotionActivity", "平均valence值: " + averageValence);
        TextView scoreText = dailyView.findViewById(R.id.text_ai_emotion_score);
        if (scoreText != null) {
            scoreText.setText(String.format("%.1f", averageValence));
        }
        // 每20分钟对应X轴上的一个位置（0-71）
        List<Entry> chartEntries = new ArrayList<>();
        for (int i = 0; i < displayDataList.size(); i++) {
            EmotionMeasureDataEntity measureData = displayDataList.get(i);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(measureData.getDatetime());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The x position is minutes since midnight divided by 20. For example, 13:30 gives 810
            // / 20 = 40.5. The upper clamp maps the last slot, such as 23:59 → 71.95, onto 71.
            // HOUR_OF_DAY and MINUTE are never negative, so the lower clamp never changes the
            // value.
            float xPosition = (hour * 60 + minute) / 20.0f;
            if (xPosition < 0.0f) {
                xPosition = 0.0f;
            }
            if (xPosition > 71.0f) {
                xPosition = 71.0f;
            }
            chartEntries.add(new Entry(xPosition, measureData.getValence()));
            Log.d("EmotionActivity",
                    String.format("图表数据: X轴位置=%.1f, 时间=%02d:%02d, valence=%.2f",
                            xPosition, hour, minute, measureData.getValence()));
        }
        Log.d("EmotionActivity", "最终用于绘制的数据点数量: " + chartEntries.size());
        // 数据集本身不绘制，由自定义渲染器绘制
        LineDataSet dataSet = new LineDataSet(chartEntries, "");
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(0.0f);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setColor(Color.TRANSPARENT);
        lineChart.setData(new LineData(dataSet));
        lineChart.setRenderer(new EmotionBarChartRenderer(lineChart, lineChart.getAnimator(),
                lineChart.getViewPortHandler(), this));
        configureChartBaseProperties(lineChart, !displayDataList.isEmpty());
        configureXAxis(lineChart);
        configureYAxis(lineChart);
        lineChart.invalidate();
        Log.d("EmotionActivity", "=== AI情绪图表更新完成 ===");
    }

    /**
     * 根据是否有数据切换AI情绪区域的显示状态
     * @param hasData 是否有有效数据
     */
    private void updateAIEmotionUIState(boolean hasData) {
        TextView noDataText = dailyView.findViewById(R.id.text_ai_emotion_no_data);
        LinearLayout scoreLayout = dailyView.findViewById(R.id.line_ai_emotion_score);
        TextView tipsText = dailyView.findViewById(R.id.tv_ai_emotion_tips);
        if (hasData) {
            if (noDataText != null) {
                noDataText.setVisibility(View.GONE);
            }
            if (scoreLayout != null) {
                scoreLayout.setVisibility(View.VISIBLE);
            }
            if (tipsText != null) {
                // 根据平均valence选择提示语
                if (averageValence <= 5.0f && averageValence >= 1.1f) {
                    tipsText.setText(R.string.emotion_ai_tips_daily_positive);
                } else if (averageValence >= -1.0f && averageValence <= 1.0f) {
                    tipsText.setText(R.string.emotion_ai_tips_daily_negative);
                } else if (averageValence >= -5.0f && averageValence <= -1.1f) {
                    tipsText.setText(R.string.emotion_ai_tips_daily_neutral);
                }
            }
        } else {
            if (noDataText != null) {
                noDataText.setVisibility(View.VISIBLE);
            }
            if (scoreLayout != null) {
                scoreLayout.setVisibility(View.GONE);
            }
            if (tipsText != null) {
                tipsText.setText(R.string.tips_wear_device);
            }
        }
    }

    private void updateAllDayEmotionChart(List<EmotionMeasureDataEntity> dataList) {
        // 创建一个Map来存储每个小时的情绪数据
        Map<Integer, EmotionMeasureDataEntity> hourlyEmotionMap = new HashMap<>();
        // 按时间戳排序数据，确保处理最新的数据
        List<EmotionMeasureDataEntity> sortedDataList = new ArrayList<>(dataList);
        // Sorting ascending means that when several readings share an hour, the put below keeps
        // the latest one for that hour.
        sortedDataList.sort((data1, data2) ->
                Long.compare(data1.getDatetime(), data2.getDatetime())
        );
        // 计算每个小时的情绪数据
        for (EmotionMeasureDataEntity measureData : sortedDataList) {
            // 将时间戳转换为小时
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(measureData.getDatetime());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // 更新Map（后面的数据会覆盖前面的数据）
            hourlyEmotionMap.put(hour, measureData);
        }
        // 创建有数据的小时列表
        List<MMMoodAllDayChatModel> completeHourlyData = new ArrayList<>();
        // 遍历24小时
        for (int hour = 0; hour < 24; hour++) {
            EmotionMeasureDataEntity measureData = hourlyEmotionMap.get(hour);
            // 只添加有数据的小时
            if (measureData != null) {
                // A personal level above 0 overrides the device-measured level. Zero or below
                // means the user made no manual entry.
                int emotionLevel = measureData.getPersonalEmotionLevel() > 0 ?
                        measureData.getPersonalEmotionLevel() : measureData.getEmotionLevel();
                int imageRes = EmotionLevelHelper.getEmotionIconResId(emotionLevel);
                // 获取情绪等级对应的描述
                String title = getString(EmotionLevelHelper.getEmotionStringResId(emotionLevel));
                // 使用formatHourTime()方法格式化timeStr
                String timeStr = formatHourTime(measureData.getDatetime());
                //创建MMEmoDataModel对象
                MMEmoDataModel moodModel = new MMEmoDataModel();
                moodModel.setId(String.valueOf(measureData.getId()));
                moodModel.setTimestamp(measureData.getDatetime());
                // 将 emotion_level 映射到 stage 并创建对应的模型对象
                int stage = mapEmotionLevelToStage(emotionLevel);
                MMMoodAllDayChatModel upDialogModel = new MMMoodAllDayChatModel();
                upDialogModel.setHour(hour);
                upDialogModel.setStage(stage);
                upDialogModel.setImageRes(String.valueOf(imageRes));
                upDialogModel.setTitle(title);
                upDialogModel.setTimeStr(timeStr);
                upDialogModel.setMoodModel(moodModel);
                completeHourlyData.add(upDialogModel);
            }
        }

        // 更新视图
        TimeAxisView allDayEmotionChart = dailyView.findViewById(R.id.emotion_chart);
        if (allDayEmotionChart != null) {
            allDayEmotionChart.setIsToday(viewModel.isToday(viewModel.getDate().getValue()));
            allDayEmotionChart.updateIcons(completeHourlyData);
        }
    }

    /**
     * 更新日度数据
     * @param view 日度视图
     * @param date 日期字符串
     */
    private void updateDailyData(View view, String date) {
        // A null date falls back to the view model's current date.
        if (date == null) {
            date = viewModel.getDate().getValue();
        }
        boolean isToday = viewModel.isToday(date);
        Log.d("EmotionActivity", "Updating daily data for date: " + date + ", isToday: " + isToday);
        // 移除之前的观察者
        if (currentEmotionDataObserver != null) {
            // The previous observer is dropped so only one observer at a time drives the daily
            // view.
            viewModel.getEmotionDataForDate(date).removeObserver(currentEmotionDataObserver);
            currentEmotionDataObserver = null;
        }
        // 创建新的观察者
        String finalDate = date; // 用于lambda表达式
        // isToday and finalDate are captured when the observer is created. Later updates reuse
        // them until updateDailyData runs again. The lambda needs finalDate because date is
        // reassigned above, so it cannot be captured directly.
        currentEmotionDataObserver = dataList -> onDailyEmotionDataChanged(this, isToday, finalDate, (List) dataList);

        // 观察当前日期的数据变化
        viewModel.getEmotionDataForDate(date).observe(this, currentEmotionDataObserver);
    }

    /**
     * 更新日度情绪视图
     */
    private void updateDailyEmotion(List<EmotionMeasureDataEntity> dataList, boolean isToday) {
        // 获取第一条数据
        EmotionMeasureDataEntity measureData = dataList.get(0);

        // 获取用户的情绪等级
        int emotionLevel = measureData.getPersonalEmotionLevel() > 0 ? measureData.getPersonalEmotionLevel() : measureData.getEmotionLevel();
        // This uses the same test as the level choice above, so "manual" always means the personal
        // level was the one displayed.
        boolean isDataManually = measureData.getPersonalEmotionLevel() > 0;

        // 获取情绪对应的描述
        String emotionDescription = EmotionLevelHelper.getEmotionDescriptionEn(emotionLevel);

        // 更新UI显示
        LinearLayout relEmotion = dailyView.findViewById(R.id.rel_emotion);
        if (relEmotion != null) {
            // 设置背景图片
            relEmotion.setBackgroundResource(EmotionLevelHelper.getEmotionBackgroundResId(emotionLevel));
            // 设置情绪图片
            ImageView emotionImage = dailyView.findViewById(R.id.image_emotion_no_data);
            if (emotionImage != null) {
                emotionImage.setImageResource(EmotionLevelHelper.getEmotionIconResId(emotionLevel));
            }

            // 设置情绪描述
            TextView emotionTextView = dailyView.findViewById(R.id.text_no_data);
            if (emotionTextView != null) {
                emotionTextView.setText(EmotionLevelHelper.getEmotionStringResId(emotionLevel));
            }

            // 设置编辑图标
            ImageView editImage = dailyView.findViewById(R.id.image_edit);
            if (editImage != null) {
                // The edit icon shows only for today's date, so past days cannot be edited from
                // this view.
                if (isToday) {
                    editImage.setVisibility(View.VISIBLE);
                } else {
                    editImage.setVisibility(View.GONE);
                }
            }

            // 设置时间显示
            TextView emotionTime = dailyView.findViewById(R.id.text_emotion_time);
            if (emotionTime != null) {
                emotionTime.setText(formatDateTime(measureData.getDatetime()));
                emotionTime.setVisibility(View.VISIBLE);
                // 记录当前情绪时间戳
                currentEmotionTimestamp = measureData.getDatetime();
            }

            // 设置数据来源提示
            TextView tips1 = dailyView.findViewById(R.id.text_emotion_tips1);
            TextView tips2 = dailyView.findViewById(R.id.text_emotion_tips2);
            TextView tips3 = dailyView.findViewById(R.id.text_emotion_tips3);

            if (tips1 != null) {
                // 显示数据来源提示
                if (isDataManually) {
                    tips1.setText(R.string.str_data_source_personal);
                } else {
                    tips1.setText(R.string.str_data_source);
                }
                tips1.setVisibility(View.VISIBLE);
            }

            if (tips2 != null) {
                // 用户打卡展示
                if (isDataManually) {
                    // For a manual entry, this line also shows the device-measured level, so both
                    // values are visible.
                    int currentLevel = measureData.getEmotionLevel();
                    // 获取设备测量的情绪等级描述
                    String emotionText = getString(EmotionLevelHelper.getEmotionStringResId(currentLevel));
                    tips2.setText(String.format(getString(R.string.str_data_source_type), emotionText));
                    tips2.setVisibility(View.VISIBLE);
                } else {
                    tips2.setVisibility(View.GONE);
                }
            }

            if (tips3 != null) {
                // 隐藏第三个提示
                tips3.setVisibility(View.GONE);
            }
        }

        // 更新全天情绪图表
        updateAllDayEmotionChart(dataList);
        // 更新每日AI情绪的曲线
        updateAIEmotionLineChart(dataList);
        //更新每日压力数据
        updateStressData(dataList);
        //更新每日疲劳
        updateFatigueData(dataList);

    }

    /**
     * 更新日度视图
     * @param date 选择的日期
     */
    private void updateDailyViewPager(String date) {
        // 获取当前的日度Fragment并刷新其数据
        GenericChartFragment genericChartFragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);
        if (genericChartFragment != null) {
            genericChartFragment.updateDailyViewPagerForDate(date);
        }
    }

    /**
     * 更新情绪饼图
     * @param positivePercentage 积极情绪百分比
     * @param neutralPercentage 中性情绪百分比
     * @param negativePercentage 消极情绪百分比
     */
    private void updateEmotionPieChart(float positivePercentage, float neutralPercentage, float negativePercentage) {
        // Without the pie chart view nothing is updated, including the no-data image.
        if (emotionPieChart == null) {
            Log.e("EmotionActivity", "EmotionPieChart not initialized");
            return;
        }

        // The no-data image is looked up in weeklyView, so the pie chart's empty state belongs to
        // the weekly layout.
        ImageView image_no_data = weeklyView.findViewById(R.id.image_no_data_stress);
        // 如果有数据则显示饼图，没有数据则显示NoData提示
        float totalPercentage = positivePercentage + neutralPercentage + negativePercentage;
        // An all-zero total shows the no-data image instead of the pie chart. The three values are
        // passed through unchanged and are not checked to sum to 100.
        if (totalPercentage > 0) {
            if (image_no_data != null) {
                image_no_data.setVisibility(View.GONE);
            }
            emotionPieChart.setVisibility(View.VISIBLE);
            emotionPieChart.setPercentages(positivePercentage, neutralPercentage, negativePercentage);
            Log.d("EmotionActivity", "EmotionPieChart updated - Positive: " + positivePercentage + "%, " +
                    "Neutral: " + neutralPercentage + "%, Negative: " + negativePercentage + "%");
        } else {
            if (image_no_data != null) {
                image_no_data.setVisibility(View.VISIBLE);
            }
            emotionPieChart.setVisibility(View.GONE);
            Log.d("EmotionActivity", "EmotionPieChart: No data available");
        }
    }

}
