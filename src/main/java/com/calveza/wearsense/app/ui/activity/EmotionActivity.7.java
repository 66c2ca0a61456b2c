package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.view.EmotionPieChart;
import com.calveza.wearsense.app.ui.view.FatiguePieChart;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Activity hosting the daily and monthly views. It acts as its own chart view-model provider and
 * listens for the chart fragment's settings and calendar clicks.
 */
public class EmotionActivity extends AppCompatActivity
        implements GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener, ChartViewModel,GenericChartFragment.OnCalendarClickListener {

    private EmotionActivityViewModel viewModel;

    private View dailyView;


    private View monthlyView;


    private BarChart monthlyEmotionChart;

    private TextView tvEngagementPercent, tvWarmUpPercent, tvCalmPercent, tvRelaxedPercent, tvFatiguePercent;

    private View mMarkerLayout;
    private TextView mAIEmotionRangeNumber;
    private TextView mAIEmotionTvUnit;
    private TextView mAIEmotionTvTimeRange;
    /**
     * Holds only the entries with rpe > 0 that are currently shown. It is never null in this
     * class. The percentage and marker code read it rather than the raw input.
     */
    private List<EmotionMeasureDataEntity> mCurrentFatigueData = new ArrayList<>();
    private FatiguePieChart fatiguePieChart;

    private TextView tvFatigueAverage;
    private TextView tvFatigueRange;
    private TextView mTvUnitFatigue;
    private TextView mTvTimeRangeFatigue;
    private TextView mRangeNumberFatigue;
    private LineChart todayFatigueLineChart;

    private ImageView imageNoDataFatigue;


    //---------------------fatigue-------------------------------------
    /**
     * 更新疲劳指数
     * @param fatigueEntities 疲劳指数数据
     */
    private void updateFatigueData(List<EmotionMeasureDataEntity> fatigueEntities) {
        // Both empty paths clear the stored list before updating the percentages, so that call
        // shows the no-data image and labels instead of stale values.
        if (fatigueEntities == null || fatigueEntities.isEmpty()) {
            Log.d("EmotionActivity", "没有疲劳指数数据，重置疲劳指数UI");
            resetFatigueViewToDefault();

            mCurrentFatigueData.clear();
            updateFatiguePercentages();
            return;
        }

        // 过滤掉rpe不大于0的无效数据
        List<EmotionMeasureDataEntity> validFatigueEntities = new ArrayList<>();
        for (EmotionMeasureDataEntity entity : fatigueEntities) {
            if (entity.getRpe() > 0) { // rpe > 0
                validFatigueEntities.add(entity);
            }
        }

        if (validFatigueEntities.isEmpty()) {
            Log.d("EmotionActivity", "没有有效的疲劳指数数据（rpe > 0）");
            resetFatigueViewToDefault();

            mCurrentFatigueData.clear();
            updateFatiguePercentages();
            return;
        }

        Log.d("EmotionActivity", "开始更新疲劳指数数据，有效数据数量: " + validFatigueEntities.size());

        // 存储当前显示的有效数据
        mCurrentFatigueData = validFatigueEntities;

        float total = 0.0f;
        float maxRpe = Float.MIN_VALUE;
        float minRpe = Float.MAX_VALUE;

        // 计算当前显示的有效数据的平均值和范围
        for (EmotionMeasureDataEntity entity : validFatigueEntities) {
            float rpe = entity.getRpe();
            total += rpe;
            if (rpe > maxRpe) maxRpe = rpe;
            if (rpe < minRpe) minRpe = rpe;
        }

        // The list is known to be non-empty at this point, so the zero branch is only a guard.
        float average = validFatigueEntities.size() > 0 ? total / validFatigueEntities.size() : 0.0f;

        // 处理边界情况
        if (maxRpe == Float.MIN_VALUE) maxRpe = 0.0f;
        // Every entry here has rpe > 0, so both bounds are replaced on the first pass through the
        // loop. These resets only matter if no entry replaced them.
        if (minRpe == Float.MAX_VALUE) minRpe = 0.0f;

        // 更新UI
        updateFatigueUI(average, minRpe, maxRpe);

        // 更新折线图
        updateFatigueLineChart(validFatigueEntities);

        Log.d("EmotionActivity", "疲劳指数数据更新完成: 平均=" + average + ", 范围=" + minRpe + "-" + maxRpe);
    }

    /**
     * 更新疲劳指数折线图
     * @param fatigueEntities 疲劳指数数据
     */
    private void updateFatigueLineChart(List<EmotionMeasureDataEntity> fatigueEntities) {
        if (todayFatigueLineChart == null) {
            Log.e("EmotionActivity", "疲劳指数图表未初始化");
            return;
        }

        Log.d("EmotionActivity", "开始更新疲劳指数图表，数据数量: " + fatigueEntities.size());

        // 按20分钟间隔采样数据
        List<EmotionMeasureDataEntity> sampledData = new ArrayList<>();
        long lastTimestamp = 0;
        // 20 * 60 * 1000 = 1,200,000 ms, which matches the 20-minute x-axis slots used below.
        final long SAMPLE_INTERVAL = 20 * 60 * 1000; // 20分钟间隔

        // 按时间升序排序
        List<EmotionMeasureDataEntity> sortedData = new ArrayList<>(fatigueEntities);
        // Sampling below compares each timestamp with the last kept one, which only gives
        // 20-minute spacing when the list is in ascending time order.
        sortedData.sort((first, second) -> Long.compare(first.getDatetime(), second.getDatetime()));

        for (EmotionMeasureDataEntity entity : sortedData) {
            // 过滤掉rpe不大于0的无效数据
            if (entity.getRpe() > 0) {
                long currentTimestamp = entity.getDatetime();
                // 如果是第一个数据点或者距离上一个数据点超过20分钟，则添加
                if (lastTimestamp == 0 || (currentTimestamp - lastTimestamp >= SAMPLE_INTERVAL)) {
                    sampledData.add(entity);
                    lastTimestamp = currentTimestamp;
                }
            }
        }

        // 限制数据点数量，避免图表过于密集
        final int MAX_POINTS = 72;
        // 72 is one point per 20-minute slot over 24 hours. When there are more, the earliest 72
        // are kept and the rest of the day is cut off.
        if (sampledData.size() > MAX_POINTS) {
            sampledData = sampledData.subList(0, MAX_POINTS);
        }

        List<Entry> entries = new ArrayList<>();

        // 将有效的疲劳指数数据转换为图表数据点
        for (int i = 0; i < sampledData.size(); i++) {
            EmotionMeasureDataEntity data = sampledData.get(i);

            // 计算X轴位置（基于时间，每20分钟一个刻度）
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(data.getDatetime());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Each hour spans three 20-minute slots, so 14:40 maps to 14 * 3 + 40 / 20 = 44. The
            // day runs from 0.0 to 71.95.
            float xValue = minute / 20.0f + hour * 3.0f;

            // 确保X值在有效范围内
            if (xValue >= 0 && xValue <= 71) {
                // 使用rpe作为Y值
                float yValue = data.getRpe();
                entries.add(new Entry(xValue, yValue));
                Log.d("EmotionActivity", "添加疲劳指数数据点: x=" + xValue + ", rpe=" + yValue +
                        ", time=" + hour + ":" + minute);
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, "Fatigue");

        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(1.5f);
        dataSet.setColor(Color.parseColor("#5DBDEB")); // 蓝色线条
        dataSet.setDrawFilled(true);
        Drawable fullDrawable = ContextCompat.getDrawable(this, R.drawable.emotion_chart_fill);
        dataSet.setFillDrawable(fullDrawable);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setCubicIntensity(0.1f);
        dataSet.setHighLightColor(Color.parseColor("#5DBDEB"));
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(true);

        LineData lineData = new LineData(dataSet);
        todayFatigueLineChart.setData(lineData);
        todayFatigueLineChart.invalidate();

        Log.d("EmotionActivity", "疲劳指数图表更新完成，数据点数量: " + entries.size());
    }

    /**
     * 更新疲劳指数标记内容
     * @param e 疲劳指数数据点
     */
    private void updateFatigueMarkerContent(Entry e) {
        // Markers are only filled from the stored valid data. Nothing changes when that list is
        // empty or no entry matches the tapped x.
        if (e == null || mCurrentFatigueData.isEmpty()) {
            return;
        }

        // 根据X值查找对应的疲劳指数数据
        EmotionMeasureDataEntity fatigueData = findFatigueDataByXValue(e.getX());
        if (fatigueData == null) {
            return;
        }

        // 更新标记内容
        if (mRangeNumberFatigue != null) {
            mRangeNumberFatigue.setText(String.valueOf(fatigueData.getRpe()));
        }
        if (mTvUnitFatigue != null) {
            String unit = getFatigueLevelDescription(fatigueData.getRpe());
            mTvUnitFatigue.setText(unit);
        }

        if (mTvTimeRangeFatigue != null) {
            String timeRange = formatHourTime(fatigueData.getDatetime());
            mTvTimeRangeFatigue.setText(timeRange);
        }

        Log.d("EmotionActivity", "更新疲劳指数标记内容: rpe=" + fatigueData.getRpe());
    }

    /**
     * 更新疲劳指数百分比显示
     */
    private void updateFatiguePercentages() {
        // 检查是否有当前显示的有效数据
        if (mCurrentFatigueData == null || mCurrentFatigueData.isEmpty()) {
            // 没有数据，显示空状态
            if (imageNoDataFatigue != null) {
                imageNoDataFatigue.setVisibility(View.VISIBLE);
            }
            if (fatiguePieChart != null) {
                fatiguePieChart.setVisibility(View.GONE);
            }

            if (tvRelaxedPercent != null) tvRelaxedPercent.setText(getString(R.string.no_data_));
            if (tvCalmPercent != null) tvCalmPercent.setText(getString(R.string.no_data_));
            if (tvWarmUpPercent != null) tvWarmUpPercent.setText(getString(R.string.no_data_));
            if (tvEngagementPercent != null) tvEngagementPercent.setText(getString(R.string.no_data_));
            if (tvFatiguePercent != null) tvFatiguePercent.setText(getString(R.string.no_data_));
            return;
        }

        if (imageNoDataFatigue != null) {
            imageNoDataFatigue.setVisibility(View.GONE);
        }
        if (fatiguePieChart != null) {
            fatiguePieChart.setVisibility(View.VISIBLE);
        }

        int relaxedCount = 0;
        int calmCount = 0;
        int warmUpCount = 0;
        int engagementCount = 0;
        int fatigueCount = 0;

        // 遍历当前显示的有效疲劳指数数据，统计各个区间的数量
        for (EmotionMeasureDataEntity entity : mCurrentFatigueData) {
            float rpe = entity.getRpe();

            // Relaxed (放松): 0-5.9
            if (rpe >= 0 && rpe <= 5.9f) {
                relaxedCount++;
            }
            // Calm (平静): 6-6.9
            else if (rpe >= 6 && rpe <= 6.9f) {
                calmCount++;
            }
            // Warm up (热身): 7-9.9
            else if (rpe >= 7 && rpe <= 9.9f) {
                warmUpCount++;
            }
            // Engagement (投入): 10-13.9
            else if (rpe >= 10 && rpe <= 13.9f) {
                engagementCount++;
            }
            // Fatigue (疲劳): 14-15
            else if (rpe >= 14 && rpe <= 15) {
                fatigueCount++;
            }
        }

        int totalCount = relaxedCount + calmCount + warmUpCount + engagementCount + fatigueCount;

        // This is reached when every stored value falls outside the bands, even though the list
        // itself is not empty.
        if (totalCount == 0) {
            // 防止除零错误
            if (imageNoDataFatigue != null) {
                imageNoDataFatigue.setVisibility(View.VISIBLE);
            }
            if (fatiguePieChart != null) {
                fatiguePieChart.setVisibility(View.GONE);
            }

            if (tvRelaxedPercent != null) tvRelaxedPercent.setText(getString(R.string.no_data_));
            if (tvCalmPercent != null) tvCalmPercent.setText(getString(R.string.no_data_));
            if (tvWarmUpPercent != null) tvWarmUpPercent.setText(getString(R.string.no_data_));
            if (tvEngagementPercent != null) tvEngagementPercent.setText(getString(R.string.no_data_));
            if (tvFatiguePercent != null) tvFatiguePercent.setText(getString(R.string.no_data_));
            return;
        }

        // 计算百分比
        float relaxedPercent = (float) relaxedCount / totalCount;
        float calmPercent = (float) calmCount / totalCount;
        float warmUpPercent = (float) warmUpCount / totalCount;
        float engagementPercent = (float) engagementCount / totalCount;
        float fatiguePercent = (float) fatigueCount / totalCount;

        // 更新UI显示
        if (tvRelaxedPercent != null) {
            // Each share is rounded on its own, so the five labels can add up to 99% or 101%. For
            // example, three equal bands show 33% each.
            tvRelaxedPercent.setText(String.format("%.0f%%", relaxedPercent * 100));
        }
        if (tvCalmPercent != null) {
            tvCalmPercent.setText(String.format("%.0f%%", calmPercent * 100));
        }
        if (tvWarmUpPercent != null) {
            tvWarmUpPercent.setText(String.format("%.0f%%", warmUpPercent * 100));
        }
        if (tvEngagementPercent != null) {
            tvEngagementPercent.setText(String.format("%.0f%%", engagementPercent * 100));
        }
        if (tvFatiguePercent != null) {
            tvFatiguePercent.setText(String.format("%.0f%%", fatiguePercent * 100));
        }

        // 更新饼状图显示
        if (fatiguePieChart != null) {
            fatiguePieChart.setPercentages(relaxedPercent, calmPercent, warmUpPercent,
                    engagementPercent, fatiguePercent);
        }

    }

    /**
     * 更新疲劳指数UI显示
     * @param average 平均值
     * @param minRpe 最小RPE
     * @param maxRpe 最大RPE
     */
    private void updateFatigueUI(float average, float minRpe, float maxRpe) {
        if (mCurrentFatigueData == null || mCurrentFatigueData.isEmpty()) {
            Log.d("EmotionActivity", "疲劳指数数据为空，跳过UI更新");
            return;
        }

        if (tvFatigueAverage != null) {
            tvFatigueAverage.setText(String.format("%.1f", average));
        }
        if (tvFatigueRange != null) {
            // %s prints the float as-is, so the text reads like "6.0-14.5" with no rounding.
            String range = String.format("%s-%s", minRpe, maxRpe);
            tvFatigueRange.setText(range);
        }

        // 同时更新百分比
        updateFatiguePercentages();

        Log.d("EmotionActivity", "疲劳指数UI更新完成: 平均=" + average + ", 范围=" + minRpe + "-" + maxRpe);
    }




    /**
     * Fills the AI emotion marker from a chart entry. Nothing happens unless all three marker
     * views exist. The time text is derived from the entry's x position, not from a stored
     * timestamp.
     */
    private void updateMarkerContent(Entry e) {
        if (mAIEmotionRangeNumber != null && mAIEmotionTvUnit != null && mAIEmotionTvTimeRange != null) {
            // 更新valence值
            float valenceValue = e.getY();
            String valenceText = String.format("%.1f", valenceValue);
            mAIEmotionRangeNumber.setText(valenceText);

            // 更新情绪描述（根据valence值判断情绪状态）
            String emotionStatus = getValenceLevelText(valenceValue);
            mAIEmotionTvUnit.setText(emotionStatus);

            // 更新时间显示
            float xValue = e.getX();
            String timeRange = getTimeFromXPosition(xValue);
            mAIEmotionTvTimeRange.setText(timeRange);
        }
    }

    /**
     * Same fill as updateMarkerContent, with an extra log line. It does not move the marker.
     */
    private void updateMarkerDataOnly(Entry e) {
        if (mAIEmotionRangeNumber != null && mAIEmotionTvUnit != null && mAIEmotionTvTimeRange != null) {
            // 更新valence值
            float valenceValue = e.getY();
            String valenceText = String.format("%.1f", valenceValue);
            mAIEmotionRangeNumber.setText(valenceText);

            // 更新情绪描述（根据valence值判断情绪状态）
            String emotionStatus = getValenceLevelText(valenceValue);
            mAIEmotionTvUnit.setText(emotionStatus);

            // 更新时间显示
            float xValue = e.getX();
            String timeRange = getTimeFromXPosition(xValue);
            mAIEmotionTvTimeRange.setText(timeRange);

            Log.d("EmotionActivity", "更新AI情绪标记数据: valence=" + valenceValue + ", time=" + timeRange);
        }
    }

    private void updateMarkerPosition(Entry e) {
        if (mMarkerLayout == null) return;

        LineChart chart = dailyView.findViewById(R.id.ai_emotion_lineChart);
        if (chart == null) return;

        // 确保图表和标记已经完成布局
        if (chart.getWidth() == 0 || chart.getHeight() == 0) {
            // 如果图表尺寸为0，延迟执行
            chart.post(new EmotionEventRunnable(this,e,0));
            return;
        }

        if (mMarkerLayout.getWidth() == 0 || mMarkerLayout.getHeight() == 0) {
            // 如果标记尺寸为0，延迟执行
            mMarkerLayout.post(new EmotionEventRunnable(this,e,1));
            return;
        }

        // 获取图表的位置和尺寸
        int chartLeft = chart.getLeft();
        int chartTop = chart.getTop();
        int chartWidth = chart.getWidth();
        int chartHeight = chart.getHeight();

        // 数据点在图表中的位置
        float xValue = e.getX();

        // 获取点在图表中的像素位置
        float[] pixels = {xValue, 0}; // y值可以不需要
        // Only the x value is converted. The marker's vertical position does not depend on the
        // data point's y.
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pixels);

        // 转换为相对于父布局的绝对位置
        float absoluteX = chartLeft + pixels[0];

        // 获取标记的实际尺寸
        int markerWidth = mMarkerLayout.getWidth();
        int markerHeight = mMarkerLayout.getHeight();

        // 计算标记应该显示的位置（在数据点上方）
        float markerX = absoluteX - markerWidth / 2.0f; // 水平居中
        // The marker sits a fixed 20 px above the chart's top edge for every point.
        float markerY = chartTop - markerHeight - 20; // 在图表上方20像素

        // 边界检查，确保标记不会超出屏幕
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The marker is kept on screen. A 200 px marker centred on x = 50 would start at -50 and
        // is moved to 0.
        if (markerX < 0) {
            markerX = 0;
        } else if (markerX + markerWidth > screenWidth) {
            markerX = screenWidth - markerWidth;
        }

        // 设置标记位置
        mMarkerLayout.setX(markerX);
        mMarkerLayout.setY(markerY);

        // 打印调试信息
        Log.d("EmotionActivity", String.format("标记布局位置: X=%.1f, Y=%.1f, 宽度=%d, 高度=%d",
                markerX, markerY, markerWidth, markerHeight));
    }

//--------------------------monthly----------------------

    /**
     * 更新月度数据
     */
    private void updateMonthlyData() {
        Log.d("EmotionActivity", "Updating monthly data");
        String month = viewModel.getDate().getValue();

        if (month == null) {
            Log.e("EmotionActivity", "No month available");
            return;
        }

        reconfigureMonthlyChartForNewMonth(month);

        // The previous observer is removed first, so repeated month changes do not stack observers
        // that each redraw the chart.
        if (monthlyDataStateObserver != null) {
            viewModel.getEmotionMonthlyDataState().removeObserver(monthlyDataStateObserver);
        }
        monthlyDataStateObserver = new EmotionActivityObserver(this,4);
        // Observing with this activity as owner ties delivery to its lifecycle.
        viewModel.getEmotionMonthlyDataState().observe(this, monthlyDataStateObserver);
    }
    private Observer monthlyDataStateObserver;

    private void updateMonthlyEmotionChart(EmotionActivityViewModel.EmotionMonthlyDataState state) {
        if (monthlyView == null || monthlyEmotionChart == null) {
            Log.e("EmotionActivity", "Monthly view or chart not initialized");
            return;
        }

        Log.d("EmotionActivity", "Updating monthly emotion chart");

        // 准备数据
        Map<Integer, EmotionActivityViewModel.EmotionMonthlyDataState> processedData =
                prepareMonthlyData(state);

        // 转换为堆叠柱状图数据
        ArrayList<BarEntry> stackedEntries = new ArrayList<>();
        // This reads keys 0 to size - 1. A missing or empty day becomes an all-zero bar, so the x
        // positions stay continuous.
        for (int i = 0; i < processedData.size(); i++) {
            EmotionActivityViewModel.EmotionMonthlyDataState dayData = processedData.get(i);
            if (dayData != null && dayData.hasData) {
                float[] emotionPercentages = calculateEmotionPercentagesForMonthly(dayData);
                Log.d("EmotionActivity", String.format("Day index %d percentages - Positive: %.2f, Neutral: %.2f, Negative: %.2f",
                        i, emotionPercentages[2], emotionPercentages[1], emotionPercentages[0]));
                // Stack order is negative, neutral, positive (indices 0, 1, 2). This must match
                // the colour order and the stack label order below.
                stackedEntries.add(new BarEntry(i, emotionPercentages));
            } else {
                stackedEntries.add(new BarEntry(i, new float[]{0f, 0f, 0f}));
            }
        }

        // 配置数据集
        BarDataSet dataSet = new BarDataSet(stackedEntries, "");
        dataSet.setColors(
                Color.parseColor("#6A87BC"), // 负面 - 蓝色
                Color.parseColor("#5DBDEB"), // 中性 - 浅蓝色
                Color.parseColor("#C0DB6E")  // 正面 - 绿色
        );

        String[] stackLabels = new String[]{
                getString(R.string.Negative),
                getString(R.string.Neutral),
                getString(R.string.Positive)
        };
        dataSet.setStackLabels(stackLabels);

        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);

        BarData barData = new BarData(dataSet);
        // With bars 0.6 wide at whole-number x positions, there is a 0.4 gap between neighbouring
        // days.
        barData.setBarWidth(0.6f);

        // 配置图表
        configureMonthlyEmotionChart(monthlyEmotionChart, barData, processedData.size());

        // 更新饼图和情绪卡片
        updateMonthlyViewComponents(state);
    }


    private void updateMonthlyEmotionPieChart(float positive, float neutral, float negative) {
        View monthlyLayout = monthlyView; // monthlyView 应该已经初始化
        ImageView imageNoDataStress = monthlyLayout.findViewById(R.id.image_no_data_stress);
        EmotionPieChart emotionPieChart = monthlyLayout.findViewById(R.id.emotion_pie_chart);

        // 确保 emotionPieChart 实例已获取
        if (emotionPieChart == null) {
            Log.e("EmotionActivity", "Monthly EmotionPieChart not found");
            return;
        }

        // 检查数据总和，判断是否有数据
        // 浮点数比较通常使用 epsilon，但对于这里的百分比和0比较，直接比较 > 0 也可以
        if (positive + neutral + negative > 0) {
            if (imageNoDataStress != null) {
                imageNoDataStress.setVisibility(View.GONE);
            }
            emotionPieChart.setVisibility(View.VISIBLE);
            // 调用 EmotionPieChart 的方法来设置数据
            emotionPieChart.setPercentages(positive, neutral, negative);
            // The values are logged as given. The "%" suffix does not mean they were scaled to
            // 0-100 here.
            Log.d("EmotionActivity", "Monthly EmotionPieChart updated - Positive: " + positive + "%, Neutral: " + neutral + "%, Negative: " + negative + "%");
        } else {
            // 没有数据或所有百分比都是0
            if (imageNoDataStress != null) {
                imageNoDataStress.setVisibility(View.VISIBLE);
            }
            emotionPieChart.setVisibility(View.GONE);
            Log.d("EmotionActivity", "Monthly EmotionPieChart: No data available");
        }
    }




}
