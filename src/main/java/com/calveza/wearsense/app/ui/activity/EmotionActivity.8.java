package com.calveza.wearsense.app.ui.activity;

import comparators.SortComparator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows daily stress and weekly and monthly emotion (valence) summaries, and implements the
 * GenericChartFragment callback interfaces.
 */
public class EmotionActivity extends AppCompatActivity implements GenericChartFragment.ChartViewModelProvider, GenericChartFragment.OnSettingsClickListener, ChartViewModel, GenericChartFragment.OnCalendarClickListener {
    private TextView tvNoDataMonthlyEmotion;
    private TextView tvMonthlyAverageTypes;
    private TextView tvMonthlyEmotion;
    private TextView mRangeNumber;
    private TextView mTvUnit;

    private View mLayoutTodayStressAverage;
    private View mLayoutTodayStressRange;
    private View mLayoutTodayStressMarker;
    private LineChart mTodayStressLineChart;
    private TextView mTextAverageStress;
    private TextView mTextStressRange;
    private TextView mTvTimeRange;
    private List<EmotionMeasureDataEntity> mCurrentStressData;

    /**
     * Plots one day of stress readings on a 72-slot x axis. Only readings with stress above 0 are
     * used, at least 20 minutes apart.
     */
    private void updateStressLineChart(List<EmotionMeasureDataEntity> list) {
        if (mTodayStressLineChart == null) {
            Log.e("EmotionActivity", "压力图表未初始化");
            return;
        }
        Log.d("EmotionActivity", "开始更新压力图表，数据数量: " + list.size());

        ArrayList<EmotionMeasureDataEntity> spacedData = new ArrayList<>();
        ArrayList<EmotionMeasureDataEntity> sortedData = new ArrayList<>(list);

        // Sorting a copy leaves the caller's list, which may be mCurrentStressData, in its own
        // order.
        sortedData.sort(new SortComparator(9));

        // 0 means nothing has been kept yet, so the first entry with stress above 0 is always
        // kept.
        long oldTimestamp = 0;

        // 相邻数据点至少间隔20分钟
        for (EmotionMeasureDataEntity entity : sortedData) {
            if (entity.getStress() > 0) {
                long datetime = entity.getDatetime();

                // The 20-minute gap is 20 * 60 * 1000 = 1,200,000 ms and is measured from the last
                // kept entry, not the previous one. Entries at 10:00, 10:15 and 10:25 keep 10:00
                // and 10:25.
                if (oldTimestamp == 0 || datetime - oldTimestamp >= 20 * 60 * 1000) {
                    spacedData.add(entity);
                    oldTimestamp = datetime;
                }
            }
        }

        List<EmotionMeasureDataEntity> sampledData = spacedData;
        // After spacing, only the first 72 kept entries are plotted. 72 slots of 20 minutes cover
        // 24 hours.
        if (spacedData.size() > 72) {
            sampledData = spacedData.subList(0, 72);
        }


        // 创建图表数据条目 - 使用时间比例
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < sampledData.size(); i++) {
            EmotionMeasureDataEntity entity = sampledData.get(i);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(entity.getDatetime());

            // x is local clock time in 20-minute slots: hour * 3 + minute / 20. For example, 14:30
            // gives 42 + 1.5 = 43.5. Calendar.getInstance uses the device's default time zone, so
            // the same timestamp can land on a different x after a zone change.
            int hour = cal.get(Calendar.HOUR_OF_DAY);  // 0-23
            int minute = cal.get(Calendar.MINUTE);     // 0-59

            // 将时间转换为0-71的x值，每小时3个点，每20分钟1个点
            float x = hour * 3.0f + minute / 20.0f;

            // 确保x值在有效范围内
            if (x >= 0 && x <= 71) {
                // Only points with x from 0 to 71 reach here. 23:40 gives exactly 71, and 23:41
                // gives about 71.05, so readings after 23:40 are not plotted.
                float stressValue = (float) entity.getStress();
                entries.add(new Entry(x, stressValue));

                Log.d("EmotionActivity", "添加压力数据点: x=" + x + ", stress=" + stressValue + ", time=" + hour + ":" + minute);
            }
        }

        // 创建数据集
        LineDataSet dataSet = new LineDataSet(entries, "Stress");

        // 设置图表样式
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(1.5f);
        dataSet.setColor(Color.parseColor("#5DBDEB"));
        dataSet.setDrawFilled(true);

        dataSet.setHighLightColor(Color.parseColor("#5DBDEB"));  // 高亮线颜色
        dataSet.setHighlightEnabled(true);  // 启用高亮
        dataSet.setDrawHighlightIndicators(false);  // 禁用默认的十字线指示器
        dataSet.setDrawHorizontalHighlightIndicator(false);

        // 设置渐变填充
        int[] gradientColors = {
                Color.argb(30, 93, 189, 235),
                Color.argb(10, 93, 189, 235)
        };
        // The fill uses the line colour #5DBDEB (93, 189, 235), with alpha fading from 30 at the
        // top to 10 at the bottom, out of 255.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        dataSet.setFillDrawable(gradientDrawable);

        // 创建图表数据
        LineData lineData = new LineData(dataSet);
        // setData replaces any earlier data set. invalidate is still needed for the chart to
        // redraw.
        mTodayStressLineChart.setData(lineData);

        // 刷新图表
        mTodayStressLineChart.invalidate();

        Log.d("EmotionActivity", "压力图表更新完成，数据点数量: " + entries.size());
    }

    private float valenceAvg;

    private Observer sleepWeeklyDataStateObserver;

    private EmotionActivityViewModel viewModel;

    private View weeklyView;

    private View monthlyView;

    /**
     * Re-subscribes to weekly emotion data for the current week range.
     */
    private void updateWeeklyData() {
        Log.d("EmotionActivity", "Updating weekly data");
        
        // 获取周范围
        String weekRange = viewModel.getDate().getValue();
        // With no week range nothing is subscribed, and any earlier observer stays attached.
        if (weekRange == null) {
            Log.e("EmotionActivity", "No week range available");
            return;
        }
            
        // 移除旧的观察者，避免重复订阅
        if (sleepWeeklyDataStateObserver != null) {
            viewModel.getEmotionWeeklyDataState().removeObserver(sleepWeeklyDataStateObserver);
        }
        
        // 重新订阅观察者，获取新数据
        sleepWeeklyDataStateObserver = new EmotionActivityObserver(this, 3);
        viewModel.getEmotionWeeklyDataState().observe(this, sleepWeeklyDataStateObserver);
    }

    /**
     * Builds the seven-day stacked bar chart of emotion shares, then refreshes the weekly text and
     * pie views.
     */
    private void updateWeeklyEmotionChart(EmotionActivityViewModel.EmotionWeeklyDataState state) {
        BarChart chart = weeklyView.findViewById(R.id.lineChart_weekly_emotion);
        if (chart == null) {
            Log.e("EmotionActivity", "Weekly emotion chart not found");
            return;
        }
        
        Log.d("EmotionActivity", "Updating weekly emotion chart with data");
        
        Log.d("EmotionActivity", "State hasData: " + state.hasData);
        if (state.dailyValenceData != null) {
            Log.d("EmotionActivity", "dailyValenceData size: " + state.dailyValenceData.size());
            // 打印每天的数据量
            for (Map.Entry<String, List<EmotionMeasureDataEntity>> entry : state.dailyValenceData.entrySet()) {
                Log.d("EmotionActivity", "Date: " + entry.getKey() + ", data count: " + entry.getValue().size());
                for (EmotionMeasureDataEntity data : entry.getValue()) {
                    Log.d("EmotionActivity", "  Valence: " + data.getValence());
                }
            }
        } else {
            Log.d("EmotionActivity", "dailyValenceData is null");
        }


        // 准备日数据映射
        Map<Integer, EmotionActivityViewModel.EmotionWeeklyDataState> dailyDataMap = prepareWeeklyData(state);

        // 准备图表数据
        ArrayList<BarEntry> entries = new ArrayList<>();
        
        // 按照0-6的顺序处理
        for (int i = 0; i < 7; i++) {
            // A day missing from the map or without data still gets a zero-height stack. This
            // keeps all seven x positions from 0 to 6 present and aligned.
            EmotionActivityViewModel.EmotionWeeklyDataState dayData = dailyDataMap.get(i);
            if (dayData != null && dayData.hasData) {
                // The stack order is index 0 negative, 1 neutral, 2 positive. It must match the
                // order of setColors and setStackLabels below, or the colours and legend swap.
                float[] percentages = calculateEmotionPercentages(dayData);
                // 调试日志
                Log.d("EmotionActivity", String.format("Day index %d percentages - Positive: %.2f, Neutral: %.2f, Negative: %.2f",
                    i, percentages[2], percentages[1], percentages[0]));    
                // 使用i作为x值，确保一周固定7天都有位置
                entries.add(new BarEntry(i, percentages));
            } else {
                // 对于没有数据的日期，添加0值
                entries.add(new BarEntry(i, new float[]{0, 0, 0}));
            }
        }
        
        // 创建数据集
        BarDataSet dataSet = new BarDataSet(entries, "");

        // 添加颜色
        dataSet.setColors(
                Color.parseColor("#6A87BC"),  // Negative
                Color.parseColor("#5DBDEB"),  // Neutral
                Color.parseColor("#C0DB6E")   // Positive
        );

        // 设置标签
        dataSet.setStackLabels(new String[]{"Negative", "Neutral", "Positive"});

        // 其他样式
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);

        // 创建数据
        BarData data = new BarData(dataSet);
        // In x units, a bar width of 0.6 leaves a 0.4 gap between neighbouring days.
        data.setBarWidth(0.6f);

        // 配置图表
        configureWeeklyEmotionChart(chart, data);
        chart.invalidate();
        
        // 更新周视图中的其他组件
        updateWeeklyViewComponents(state);
        
        Log.d("EmotionActivity", "Weekly emotion chart updated successfully");
    }

    /**
     * Updates the weekly valence average, its level text, the tips and the three percentage
     * labels. This overwrites the valenceAvg field on every call.
     */
    private void updateWeeklyViewComponents(EmotionActivityViewModel.EmotionWeeklyDataState state) {
        if (weeklyView == null) {
            Log.e("EmotionActivity", "Weekly view not initialized");
            return;
        }
        
        // 1. 更新高兴度值和情绪类型
        TextView tvNoData = weeklyView.findViewById(R.id.tv_no_data_weekly_emotion);
        TextView tvEmotionValue = weeklyView.findViewById(R.id.tv_weekly_emotion);
        TextView tvAverageTypes = weeklyView.findViewById(R.id.tv_weekly_average_types);
        
        // 隐藏无数据显示，显示目标数据
        if (tvNoData != null) {
            tvNoData.setVisibility(View.GONE);
        }
        if (tvEmotionValue != null) {
            tvEmotionValue.setVisibility(View.VISIBLE);
        }
        if (tvAverageTypes != null) {
            tvAverageTypes.setVisibility(View.VISIBLE);
        }
        
        // 计算valence平均值
        valenceAvg = calculateWeeklyValenceAverage(state);
            

        // 更新AI推荐文本
        TextView tvTips = weeklyView.findViewById(R.id.tv_weekly_average_tips);
        if (tvTips != null) {
            // Averages between 1 and 1.1, between -1.1 and -1, or outside -5..5 match no branch.
            // In those cases the tips text keeps whatever it showed before.
            if (valenceAvg <= 5 && valenceAvg >= 1.1){ //positive
                tvTips.setText(getString(R.string.emotion_ai_tips_weekly_positive));
            }else if (valenceAvg >= -1 && valenceAvg <= 1){ //negative
                tvTips.setText(getString(R.string.emotion_ai_tips_weekly_negative));
            }else if (valenceAvg >= -5 && valenceAvg <= -1.1){ //neutral
                tvTips.setText(getString(R.string.emotion_ai_tips_weekly_neutral));
            }
        }

        String valenceLevel = getValenceLevelText(valenceAvg);
        
        if (tvEmotionValue != null) {
            // The default locale may print a comma as the decimal separator.
            tvEmotionValue.setText(String.format(java.util.Locale.getDefault(), "%.1f", valenceAvg));
            if (tvAverageTypes != null) {
                tvAverageTypes.setText(valenceLevel);
            }
        }

        float[] percentages = calculateWeeklyEmotionAverages(state);
        float positivePercent = percentages[2];
        float neutralPercent = percentages[1];
        float negativePercent = percentages[0];

        // 2. 更新百分比

        TextView tvPositivePercent = weeklyView.findViewById(R.id.tv_weekly_positive_percent);
        TextView tvNeutralPercent = weeklyView.findViewById(R.id.tv_weekly_neutral_percent);
        TextView tvNegativePercent = weeklyView.findViewById(R.id.tv_weekly_negative_percent);

        // 更新百分比显示
        if (tvPositivePercent != null) {
            // Each share is rounded on its own, so the three labels need not add up to 100. For
            // example, 33.4, 33.3 and 33.3 show as 33%, 33% and 33%.
            tvPositivePercent.setText(String.format(java.util.Locale.getDefault(), "%d%%", Math.round(positivePercent)));
        }
        if (tvNeutralPercent != null) {
            tvNeutralPercent.setText(String.format(java.util.Locale.getDefault(), "%d%%", Math.round(neutralPercent)));
        }
        if (tvNegativePercent != null) {
            tvNegativePercent.setText(String.format(java.util.Locale.getDefault(), "%d%%", Math.round(negativePercent)));
        }
        
        Log.d("EmotionActivity", "Weekly view components updated - Valence Avg: " + valenceAvg + 
              ", Positive: " + positivePercent + "%, Neutral: " + 
              neutralPercent + "%, Negative: " + negativePercent + "%");

        // 3. 更新放射图

        updateEmotionPieChart(positivePercent, neutralPercent, negativePercent);
    }

    /**
     * The monthly counterpart of updateWeeklyViewComponents, using the state's precomputed
     * avgValence.
     */
    private void updateMonthlyViewComponents(EmotionActivityViewModel.EmotionMonthlyDataState state) {
        if (monthlyView == null) {
            Log.e("EmotionActivity", "Monthly view not initialized");
            return;
        }

        // 隐藏无数据显示，显示目标数据
        if (tvNoDataMonthlyEmotion != null) {
            tvNoDataMonthlyEmotion.setVisibility(View.GONE);
        }
        if (tvMonthlyEmotion != null) {
            tvMonthlyEmotion.setVisibility(View.VISIBLE);
        }
        if (tvMonthlyAverageTypes != null) {
            tvMonthlyAverageTypes.setVisibility(View.VISIBLE);
        }

        // 更新情绪评分显示
        if (tvMonthlyEmotion != null) {
            // 显示情绪评分，保留一位小数
            tvMonthlyEmotion.setText(String.format(Locale.getDefault(), "%.1f", state.avgValence));
            
            // 设置情绪类型文本
            if (tvMonthlyAverageTypes != null) {
                String emotionType = getEmotionTypeFromValence(state.avgValence);
                tvMonthlyAverageTypes.setText(emotionType);
            }
        }
        
        // 更新AI推荐文本
        TextView tvTips = monthlyView.findViewById(R.id.tv_monthly_average_tips);
        if (tvTips != null) {
            // The same valence bands as the weekly tips apply. A value in a gap between bands
            // leaves the previous tips text in place.
            if (state.avgValence <= 5 && state.avgValence >= 1.1){ //positive
                tvTips.setText(getString(R.string.emotion_ai_tips_monthly_positive));
            }else if (state.avgValence >= -1 && state.avgValence <= 1){ //negative
                tvTips.setText(getString(R.string.emotion_ai_tips_monthly_negative));
            }else if (state.avgValence >= -5 && state.avgValence <= -1.1){ //neutral
                tvTips.setText(getString(R.string.emotion_ai_tips_monthly_neutral));
            }
        }
        // 计算月度情绪百分比
        float[] percentages = calculateMonthlyEmotionAverages(state);
        float positivePercent = percentages[2];   // Positive
        float neutralPercent = percentages[1];    // Neutral
        float negativePercent = percentages[0];   // Negative

        TextView tvPositivePercent = monthlyView.findViewById(R.id.tv_monthly_positive_percent);
        TextView tvNeutralPercent = monthlyView.findViewById(R.id.tv_monthly_neutral_percent);
        TextView tvNegativePercent = monthlyView.findViewById(R.id.tv_monthly_negative_percent);

        // 更新百分比显示
        if (tvPositivePercent != null) {
            tvPositivePercent.setText(String.format(Locale.getDefault(), "%d%%", Math.round(positivePercent)));
        }
        if (tvNeutralPercent != null) {
            tvNeutralPercent.setText(String.format(Locale.getDefault(), "%d%%", Math.round(neutralPercent)));
        }
        if (tvNegativePercent != null) {
            tvNegativePercent.setText(String.format(Locale.getDefault(), "%d%%", Math.round(negativePercent)));
        }

        updateMonthlyEmotionPieChart(positivePercent, neutralPercent, negativePercent);
        
        Log.d("EmotionActivity", "Monthly view components updated - Avg Valence: " + state.avgValence +
              ", Positive: " + positivePercent + "%, Neutral: " + 
              neutralPercent + "%, Negative: " + negativePercent + "%");
    }

    
    /**
     * Filters out readings with stress of 0 or below, then updates the summary, the line chart and
     * the percentages. It falls back to defaults when nothing is left.
     */
    private void updateStressData(List<EmotionMeasureDataEntity> list) {
        // A null or empty list, and a list whose stress values are all 0 or below, both reset the
        // stress views rather than drawing an empty chart.
        if (list == null || list.isEmpty()) {
            Log.d("EmotionActivity", "没有压力数据，重置压力UI");
            resetStressViewToDefault();
            return;
        }

        // 只取stress > 0的数据
        List<EmotionMeasureDataEntity> filteredData = new ArrayList<>();
        for (EmotionMeasureDataEntity entity : list) {
            if (entity.getStress() > 0) {
                filteredData.add(entity);
            }
        }

        if (filteredData.isEmpty()) {
            Log.d("EmotionActivity", "没有有效的压力数据（stress > 0）");
            resetStressViewToDefault();
            return;
        }

        Log.d("EmotionActivity", "开始更新压力数据，有效数据数量: " + filteredData.size());

        // 保存当前压力数据
        mCurrentStressData = filteredData;
        
        // 计算平均压力和范围
        int totalStress = 0;
        int maxStress = Integer.MIN_VALUE;
        int minStress = Integer.MAX_VALUE;
        
        for (EmotionMeasureDataEntity entity : filteredData) {
            int stress = entity.getStress();
            totalStress += stress;
            maxStress = Math.max(maxStress, stress);
            minStress = Math.min(minStress, stress);
        }
        
        // 计算平均值
        int avgStress = filteredData.size() > 0 ? totalStress / filteredData.size() : 0;

        // 处理无效状态
        if (maxStress == Integer.MIN_VALUE) maxStress = 0;
        if (minStress == Integer.MAX_VALUE) minStress = 0;
        
        // 更新平均压力和范围UI
        updateStressUI(avgStress, minStress, maxStress);
        
        // 更新曲线图
        updateStressLineChart(filteredData);
        
        // 计算并更新放射图百分比
        calculateAndDisplayPercentages(filteredData);
        
        Log.d("EmotionActivity", "压力数据更新完成: 平均=" + avgStress + ", 范围=" + minStress + "-" + maxStress);

    }

    /**
     * Shows the average and min-max range blocks.
     */
    private void updateStressUI(int avgStress, int minStress, int maxStress) {
        // 更新平均压力值
        if (mTextAverageStress != null) {
            mTextAverageStress.setText(String.valueOf(avgStress));
        }

        // 更新压力范围值
        if (mTextStressRange != null) {
            String rangeText = minStress + "-" + maxStress;
            mTextStressRange.setText(rangeText);
        }

        // 显示压力布局块
        if (mLayoutTodayStressAverage != null) {
            mLayoutTodayStressAverage.setVisibility(View.VISIBLE);
        }
        if (mLayoutTodayStressRange != null) {
            mLayoutTodayStressRange.setVisibility(View.VISIBLE);
        }

        // 隐藏压力标记布局
        if (mLayoutTodayStressMarker != null) {
            // Refreshing the summary always hides the marker, so a marker left from older data is
            // not shown over the new data.
            mLayoutTodayStressMarker.setVisibility(View.GONE);
        }

    }

    /**
     * Positions the marker horizontally over the chosen point and just above the chart.
     */
    private void updateStressMarkerPosition(Entry chartEntry) {
        if (mLayoutTodayStressMarker == null || mTodayStressLineChart == null) {
            return;
        }
        
        // 确保LineChart已经完成布局
        if (mTodayStressLineChart.getWidth() == 0 || mTodayStressLineChart.getHeight() == 0) {
            // Before the first layout pass the width or height is 0, and the pixel conversion
            // would be meaningless. The call re-posts itself until the chart has a size.
            mTodayStressLineChart.post(() -> updateStressMarkerPosition(chartEntry));
            return;
        }
        
        // 确保压力标记的尺寸已经初始化
        if (mLayoutTodayStressMarker.getWidth() == 0 || mLayoutTodayStressMarker.getHeight() == 0) {
            // The marker is centred using its own width, so this waits until the marker has been
            // measured too.
            mLayoutTodayStressMarker.post(() -> updateStressMarkerPosition(chartEntry));
            return;
        }
        
        // 获取LineChart在父容器中的位置
        int lineChartLeft = mTodayStressLineChart.getLeft();
        int lineChartTop = mTodayStressLineChart.getTop();
        int lineChartWidth = mTodayStressLineChart.getWidth();
        int lineChartHeight = mTodayStressLineChart.getHeight();
        
        // 计算压力标记的位置
        float x = chartEntry.getX();
        float y = 0;
        
        // 将图表坐标转换为像素坐标
        float[] points = {x, y};
        // Only the x pixel is used. The converted y is ignored, and the marker is pinned above the
        // chart's top edge, whatever the stress value.
        mTodayStressLineChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(points);
        
        // 计算压力标记在LineChart上的位置
        float markerX = lineChartLeft + points[0];
        float markerY = lineChartTop;
        
        // 获取压力标记的实际尺寸
        int markerWidth = mLayoutTodayStressMarker.getWidth();
        int markerHeight = mLayoutTodayStressMarker.getHeight();
        
        // 调整位置，使标记水平居中于数据点
        markerX = markerX - markerWidth / 2f;
        // The 20 is raw pixels, not dp, so the gap above the chart shrinks on denser screens.
        markerY = markerY - markerHeight - 20; // 20px 是偏移量，让标记显示在图表上方
        
        // 确保标记不会超出屏幕边界
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The marker is clamped to the screen width, not the parent's width, while its x is in
        // parent coordinates. With markerWidth 120 and a point at pixel 30, 30 - 60 = -30 is
        // clamped to 0.
        if (markerX < 0) {
            markerX = 0;
        } else if (markerX + markerWidth > screenWidth) {
            markerX = screenWidth - markerWidth;
        }
        
        // 设置压力标记的位置
        mLayoutTodayStressMarker.setX(markerX);
        mLayoutTodayStressMarker.setY(markerY);
        
        Log.d("EmotionActivity", String.format("压力标记布局位置: X=%.1f, Y=%.1f, 宽度=%d, 高度=%d", 
              markerX, markerY, markerWidth, markerHeight));
    }

    /**
     * Fills the marker with the stress value, level and time of the reading at the entry's x.
     */
    private void updateStressMarkerContent(Entry chartEntry) {
        if (chartEntry == null || mCurrentStressData.isEmpty()) {
            return;
        }

        // 根据x值找到对应的压力数据
        EmotionMeasureDataEntity selectedData = findStressDataByXValue(chartEntry.getX());
        if (selectedData == null) {
            return;
        }

        // 更新mRangeNumber显示压力值
        if (mRangeNumber != null) {
            mRangeNumber.setText(String.valueOf(selectedData.getStress()));
        }

        // 更新mTvUnit显示压力等级
        if (mTvUnit != null) {
            String stressLevel;
            // Stress bands: 80 and above is Higher2, 60 to 79 is Medium2, 30 to 59 is Normal, and
            // below 30 is Relax2.
            if (selectedData.getStress() >= 80) {
                stressLevel = getString(R.string.Higher2);
            } else if (selectedData.getStress() >= 60) {
                stressLevel = getString(R.string.Medium2);
            } else if (selectedData.getStress() >= 30) {
                stressLevel = getString(R.string.Normal);
            } else {
                stressLevel = getString(R.string.Relax2);
            }
            mTvUnit.setText(stressLevel);
        }
        
        // 更新mTvTimeRange显示压力测量的时间
        if (mTvTimeRange != null) {
            String timeText = formatHourTime(selectedData.getDatetime());
            mTvTimeRange.setText(timeText);
        }

        
        Log.d("EmotionActivity", "更新压力标记内容: stress=" + selectedData.getStress() + ", level=" + mTvUnit.getText());
    }

    private void updateStressMarkerDataOnly(Entry chartEntry) {
        // Unlike updateStressMarkerContent, this returns unless all three marker text views exist,
        // and it does not check mCurrentStressData.
        if (mRangeNumber == null || mTvUnit == null || mTvTimeRange == null) {
            return;
        }

        // 根据x值找到对应的压力数据
        EmotionMeasureDataEntity selectedData = findStressDataByXValue(chartEntry.getX());
        if (selectedData == null) {
            return;
        }

        // 更新mRangeNumber显示压力值
        if (mRangeNumber != null) {
            mRangeNumber.setText(String.valueOf(selectedData.getStress()));
        }

        // 更新mTvUnit显示压力等级
        if (mTvUnit != null) {
            String stressLevel;
            // These are the same stress bands as in updateStressMarkerContent. Keep the two in
            // step.
            if (selectedData.getStress() >= 80) {
                stressLevel = getString(R.string.Higher2);
            } else if (selectedData.getStress() >= 60) {
                stressLevel = getString(R.string.Medium2);
            } else if (selectedData.getStress() >= 30) {
                stressLevel = getString(R.string.Normal);
            } else {
                stressLevel = getString(R.string.Relax2);
            }
            mTvUnit.setText(stressLevel);
        }
        
        // 更新mTvTimeRange显示压力测量的时间
        if (mTvTimeRange != null) {
            String timeText = formatHourTime(selectedData.getDatetime());
            mTvTimeRange.setText(timeText);
        }
        
        Log.d("EmotionActivity", "更新压力标记数据: stress=" + selectedData.getStress() + ", level=" + mTvUnit.getText());
    }


    private void updateWeeklyViewPager(String str) {
        // If no chart fragment is attached, the week change is not forwarded.
        GenericChartFragment genericChartFragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);

        if (genericChartFragment != null) {
            genericChartFragment.updateWeeklyViewPagerForWeek(str);
        }

    }

    private void updateMonthlyViewPager(String str) {
        // If no chart fragment is attached, the month change is not forwarded.
        GenericChartFragment genericChartFragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);

        if (genericChartFragment != null) {
            genericChartFragment.updateMonthlyViewPagerForMonth(str);
        }

    }

}
