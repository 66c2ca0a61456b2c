package com.calveza.wearsense.app.ui.activity;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.view.EmotionPieChart;
import com.calveza.wearsense.app.ui.view.FatiguePieChart;
import com.calveza.wearsense.app.ui.view.StressPieChart;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel.EmotionMonthlyDataState;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel.EmotionWeeklyDataState;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EmotionActivity extends AppCompatActivity
        implements GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener, ChartViewModel,
        GenericChartFragment.OnCalendarClickListener{

    private RelativeLayout rel_understand;
    private TextView tvTimeRange;
    private TextView tvUnit;
    private View dailyView;
    private View monthlyView;
    private View weeklyView;
    private LineChart mTodayStressLineChart;
    private ViewGroup emotion_marker_view;
    private View markerView;
    private TextView rangeNumber;
    private TextView mTvTimeRange;
    private TextView mTvUnit;
    private TextView mRangeNumber;
    private View mMarkerLayout;
    private TextView mAIEmotionTvTimeRange;
    private TextView mAIEmotionTvUnit;
    private TextView mAIEmotionRangeNumber;
    private TextView mTextAverageStress;
    private TextView mTextStressRange;
    private View mLayoutTodayStressRange;
    private View mLayoutTodayStressAverage;
    private View mLayoutTodayStressMarker;
    private EmotionActivityViewModel viewModel;
    private TextView tvCalmPercent;           // Calm 百分比
    private TextView tvRelaxedPercent;        // Relaxed 百分比  
    private TextView tvWarmUpPercent;         // Warm Up 百分比
    private TextView tvEngagementPercent;      // Engagement 百分比
    private TextView tvRelaxPercent;
    private TextView tvNormalPercent;
    private TextView tvMediumPercent;
    private TextView tvHigherPercent;
    private EmotionPieChart emotionPieChart;
    private StressPieChart stressPieChart;
    private FatiguePieChart fatiguePieChart;
    private BarChart monthlyEmotionChart;
    private TextView tvMonthlyEmotion;
    private TextView tvMonthlyAverageTypes;
    private TextView tvNoDataMonthlyEmotion;
    private TextView tvFatiguePercent;
    private LineChart todayFatigueLineChart;
    private TextView tvFatigueAverage;
    private TextView tvFatigueRange;
    private TextView mTvTimeRangeFatigue;
    private TextView mTvUnitFatigue;
    private TextView mRangeNumberFatigue;
    private View mLayoutTodayFatigueRange;
    private View mLayoutTodayFatigueAverage;
    private View mLayoutTodayFatigueMarker;
    private TextView mTvAIEmotionTips;
    private ImageView imageNoDataStress;
    private ImageView imageNoDataFatigue;
    
    private ChartMode chartMode = ChartMode.DAILY;
    private long currentEmotionTimestamp = 0L;
    // 周期状态和工具
    private ChartMode currentMode = ChartMode.DAILY;
    
    // Current average valence
    private float averageValence = 0f;
    private float valenceAvg = 0f;
    private boolean isMarkerVisible = false;
    // 当前选中的数据点
    private Entry mSelectedEntry = null;
    
    private List<EmotionMeasureDataEntity> mCurrentAIEmotionData = new ArrayList<>();
    // 高亮状态标志
    private boolean mIsHighlightVisible = false;
    private List<EmotionMeasureDataEntity> mCurrentStressData = new ArrayList<>();
    // 当前疲劳数据列表
    private List<EmotionMeasureDataEntity> mCurrentFatigueData = new ArrayList<>();
    // 当前选中的疲劳数据点
    private Entry mSelectedFatigueEntry = null;
    // 疲劳高亮状态标志
    private boolean mIsFatigueHighlightVisible = false;
    // 高亮绘制画笔
    private Paint highlightLinePaint;
    
    // Observers
    private Observer currentEmotionDataObserver;
    private Observer monthlyDataStateObserver;
    private Observer sleepWeeklyDataStateObserver;

    private Boolean isConnected = false;


    private void calculateAndDisplayPercentages(List<EmotionMeasureDataEntity> stressData) {

        // For null or empty input, the placeholder image replaces the pie chart and all four
        // legend texts show the no-data string. Nothing else is computed.
        if (stressData == null || stressData.isEmpty()) {
            if (imageNoDataStress != null) {
                imageNoDataStress.setVisibility(View.VISIBLE);
            }
            if (stressPieChart != null) {
                stressPieChart.setVisibility(View.GONE);
            }
            if (tvRelaxPercent != null) {
                tvRelaxPercent.setText(getString(R.string.no_data_));
            }
            if (tvNormalPercent != null) {
                tvNormalPercent.setText(getString(R.string.no_data_));
            }
            if (tvMediumPercent != null) {
                tvMediumPercent.setText(getString(R.string.no_data_));
            }
            if (tvHigherPercent != null) {
                tvHigherPercent.setText(getString(R.string.no_data_));
            }
            return;
        }
        if (imageNoDataStress != null) {
            imageNoDataStress.setVisibility(View.GONE);
        }

        Log.d("stressPieChart", "stressPieChart " + stressPieChart);
        if (stressPieChart != null) {
            stressPieChart.setVisibility(View.VISIBLE);
        }
        
        // 统计各个区间的数量
        int relaxCount = 0;      // Relax: 1-29
        int normalCount = 0;     // Normal: 30-59
        int mediumCount = 0;     // Medium: 60-79
        int higherCount = 0;     // Higher: 80-100
        
        for (EmotionMeasureDataEntity entity : stressData) {
            int stressScore = entity.getStress();
            
            // Only scores from 1 to 100 fall into a bucket. A score of 0, a negative score or one
            // above 100 is counted nowhere and left out of totalCount, so the shares reflect
            // in-range readings only.
            if (stressScore >= 1 && stressScore <= 29) {
                relaxCount++;
            } else if (stressScore >= 30 && stressScore <= 59) {
                normalCount++;
            } else if (stressScore >= 60 && stressScore <= 79) {
                mediumCount++;
            } else if (stressScore >= 80 && stressScore <= 100) {
                higherCount++;
            }
        }
        
        // 计算总数
        int totalCount = relaxCount + normalCount + mediumCount + higherCount;
        
        // This is needed besides the check at the top. A non-empty list whose scores all fall
        // outside 1–100, such as all zeros, gets here with totalCount 0 and would otherwise divide
        // by zero.
        if (totalCount == 0) {
            // 如果没有任何数据，显示占位符
            if (imageNoDataStress != null) {
                imageNoDataStress.setVisibility(View.VISIBLE);
            }
            if (stressPieChart != null) {
                stressPieChart.setVisibility(View.GONE);
            }
            if (tvRelaxPercent != null) {
                tvRelaxPercent.setText(getString(R.string.no_data_));
            }
            if (tvNormalPercent != null) {
                tvNormalPercent.setText(getString(R.string.no_data_));
            }
            if (tvMediumPercent != null) {
                tvMediumPercent.setText(getString(R.string.no_data_));
            }
            if (tvHigherPercent != null) {
                tvHigherPercent.setText(getString(R.string.no_data_));
            }
            return;
        }
        
        // 计算各区间的百分比
        float relaxPercent = (float) relaxCount / totalCount;
        float normalPercent = (float) normalCount / totalCount;
        float mediumPercent = (float) mediumCount / totalCount;
        float higherPercent = (float) higherCount / totalCount;
        
        // 更新 Legend 文本
        if (tvRelaxPercent != null) {
            // Each label is rounded on its own, so the four labels need not add up to 100. Three
            // equal buckets each show "33%". No Locale is passed, so the device's default locale
            // formats the number.
            tvRelaxPercent.setText(String.format("%.0f%%", relaxPercent * 100f));
        }
        if (tvNormalPercent != null) {
            tvNormalPercent.setText(String.format("%.0f%%", normalPercent * 100f));
        }
        if (tvMediumPercent != null) {
            tvMediumPercent.setText(String.format("%.0f%%", mediumPercent * 100f));
        }
        if (tvHigherPercent != null) {
            tvHigherPercent.setText(String.format("%.0f%%", higherPercent * 100f));
        }
        
        // 更新饼图
        if (stressPieChart != null) {
            stressPieChart.setPercentages(relaxPercent, normalPercent, mediumPercent, higherPercent);
        }
    }

    /**
     * This returns 0 for a missing state, for hasData false, or for an empty or all-null list. A
     * caller cannot tell these apart from a real average valence of 0.
     */
    private float calculateWeeklyValenceAverage(EmotionWeeklyDataState weeklyData) {
        if (weeklyData == null || !weeklyData.hasData || weeklyData.weeklyEmotions == null || weeklyData.weeklyEmotions.isEmpty()) {
            return 0f;
        }

        float sum = 0f;
        int count = 0;
        for (EmotionMeasureDataEntity entity : weeklyData.weeklyEmotions) {
            // Null entities are skipped and left out of the divisor. Example: valences 2, null and
            // 4 average to 3, not 2.
            if (entity != null) {
                sum += entity.getValence();
                count++;
            }
        }
        if (count == 0) return 0f;
        return sum / count;
    }

    private void configureChartBaseProperties(LineChart stressChart, boolean interactive) {
        stressChart.getDescription().setEnabled(false);
        stressChart.setDrawGridBackground(false);
        stressChart.setDrawBorders(false);
        
        if (interactive) {
            stressChart.setTouchEnabled(true);
            stressChart.setDragEnabled(true);
            stressChart.setScaleEnabled(true);
            stressChart.setPinchZoom(false);
            stressChart.setDoubleTapToZoomEnabled(false);
            stressChart.setHighlightPerDragEnabled(true);
            stressChart.setHighlightPerTapEnabled(true);
            // The library's own marker is turned off. Selection feedback comes only from the
            // listener below: showHighlightInfo runs on a tap or drag selection, and
            // hideHighlightInfo runs when the selection clears.
            stressChart.setDrawMarkers(false);
            stressChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    Log.d("EmotionActivity", "图表值被选中: x=" + e.getX() + ", y=" + e.getY());
                    showHighlightInfo(e);
                }
                
                @Override
                public void onNothingSelected() {
                    Log.d("EmotionActivity", "图表选择被取消");
                    hideHighlightInfo();
                }
            });
        } else {
            // A non-interactive chart gets no selection listener. With touch off, no highlight can
            // be raised from it.
            stressChart.setTouchEnabled(false);
            stressChart.setDragEnabled(false);
            stressChart.setScaleEnabled(false);
            stressChart.setPinchZoom(false);
            stressChart.setDoubleTapToZoomEnabled(false);
        }
        
        stressChart.getLegend().setEnabled(false);
        // An empty chart draws no message; the placeholder views handle the no-data case instead.
        stressChart.setNoDataText("");
    }



    private void configureFatigueYAxis(LineChart fatigueChart) {
        if (fatigueChart == null) return;
        
        // Only the right axis is shown for fatigue; the left axis is disabled at the end.
        YAxis yAxis = fatigueChart.getAxisRight();
        yAxis.setEnabled(true);
        
        // 设置网格线（虚线样式）
        yAxis.setDrawGridLines(true);
        yAxis.setGridLineWidth(1f);
        yAxis.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        // 设置虚线样式
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        // 设置Y轴范围为0-16
        yAxis.setAxisMinimum(0f);
        // The scale is fixed at 0–16 whatever the data holds, so the axis does not rescale between
        // days.
        yAxis.setAxisMaximum(16f);
        
        // 设置标签数量和间隔
        yAxis.setLabelCount(5, true); // 强制显示5个标签 (0, 4, 8, 12, 16)
        yAxis.setGranularity(4f);
        
        // 设置标签格式
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 只显示0, 4, 8, 12, 16的标签
                if (value == 0f || value == 4f || value == 8f || value == 12f || value == 16f) {
                    return String.format(Locale.getDefault(), "%.1f", value);
                }
                return "";
            }
        });
        
        // 禁用左侧Y轴
        fatigueChart.getAxisLeft().setEnabled(false);
    }
    
    /**
     * 计算本周的情绪百分比统计
     * @return 返回百分比数组 [负面情绪百分比, 中性情绪百分比, 正面情绪百分比]
     */
    private float[] calculateEmotionPercentages(EmotionWeeklyDataState weeklyData) {
        // Every entry is counted exactly once. Positive is [1.1, 5], neutral is [-1, 1.1) and
        // negative is [-5, -1). Values outside -5..5, and NaN, which fails every comparison, fall
        // through to neutral. So totalCount always equals the number of entries read.
        int positiveCount = 0;    // Positive: 1.1-5
        int neutralCount = 0;     // Neutral: -1-1.1
        int negativeCount = 0;    // Negative: -1-(-5)
        int totalCount = 0;
        
        // 遍历每一天的数据
        if (weeklyData.dailyValenceData != null) {
            for (Map.Entry<String, List<EmotionMeasureDataEntity>> entry : weeklyData.dailyValenceData.entrySet()) {
                String dateKey = entry.getKey();
                List<EmotionMeasureDataEntity> emotionDataList = entry.getValue();

                for (EmotionMeasureDataEntity emotionData : emotionDataList) {
                    float valence = emotionData.getValence();
                    
                    // 根据 valence 值分类
                    if (valence >= 1.1f && valence <= 5.0f) {
                        // Positive: 1.1-5
                        positiveCount++;
                    } else if (valence >= -1.0f && valence < 1.1f) {
                        // Neutral: -1-1.1
                        neutralCount++;
                    } else if (valence >= -5.0f && valence < -1.0f) {
                        // Negative: -5-(-1)
                        negativeCount++;
                    } else {
                        // 其他情况默认归为中性（兜底）
                        neutralCount++;
                    }
                    
                    totalCount++;
                }
            }
        }
        
        // 计算百分比，确保总和为 100%
        if (totalCount == 0) {
            return new float[]{0f, 0f, 0f};
        }
        
        // 使用 float 提高精度
        float positivePercent = (float) positiveCount / totalCount * 100f;
        float neutralPercent = (float) neutralCount / totalCount * 100f;
        float negativePercent = (float) negativeCount / totalCount * 100f;
        
        // 验证并调整百分比总和（确保精确到0.1%误差范围内）
        float sum = positivePercent + neutralPercent + negativePercent;
        // Every entry lands in exactly one bucket, so the three shares already sum to 100 within
        // float rounding. This rescale only corrects drift beyond 0.1 points.
        if (Math.abs(sum - 100f) > 0.1f) {
            // 按比例缩放，确保总和为 100%
            float scale = 100f / sum;
            positivePercent *= scale;
            neutralPercent *= scale;
            negativePercent *= scale;
        }
        
        // The order is reversed from the computation: index 0 is negative and index 2 is positive.
        // The averaging methods below index it this way.
        return new float[]{negativePercent, neutralPercent, positivePercent};
    }

    /**
     * This uses the same buckets and output order as calculateEmotionPercentages, over one flat
     * list. monthlyData must be non-null, and a null entity in monthlyEmotions throws.
     */
    private float[] calculateEmotionPercentagesForMonthly(EmotionMonthlyDataState monthlyData) {
        int positiveCount = 0;    // Positive: 1.1-5
        int neutralCount = 0;     // Neutral: -1-1.1
        int negativeCount = 0;    // Negative: -1-(-5)
        int totalCount = 0;

        // 遍历数据
        if (monthlyData.monthlyEmotions != null && !monthlyData.monthlyEmotions.isEmpty()) {
            for (EmotionMeasureDataEntity emotionData : monthlyData.monthlyEmotions) {
                    float valence = emotionData.getValence();

                    // 根据 valence 值分类
                    if (valence >= 1.1f && valence <= 5.0f) {
                        // Positive: 1.1-5
                        positiveCount++;
                    } else if (valence >= -1.0f && valence < 1.1f) {
                        // Neutral: -1-1.1
                        neutralCount++;
                    } else if (valence >= -5.0f && valence < -1.0f) {
                        // Negative: -5-(-1)
                        negativeCount++;
                    } else {
                        // 其他情况默认归为中性（兜底）
                        neutralCount++;
                    }

                    totalCount++;

            }
        }

        // 计算百分比，确保总和为 100%
        if (totalCount == 0) {
            return new float[]{0f, 0f, 0f};
        }

        // 使用 float 提高精度
        float positivePercent = (float) positiveCount / totalCount * 100f;
        float neutralPercent = (float) neutralCount / totalCount * 100f;
        float negativePercent = (float) negativeCount / totalCount * 100f;

        // 验证并调整百分比总和（确保精确到0.1%误差范围内）
        float sum = positivePercent + neutralPercent + negativePercent;
        if (Math.abs(sum - 100f) > 0.1f) {
            // 按比例缩放，确保总和为 100%
            float scale = 100f / sum;
            positivePercent *= scale;
            neutralPercent *= scale;
            negativePercent *= scale;
        }

        return new float[]{negativePercent, neutralPercent, positivePercent};
    }

    private float[] calculateMonthlyEmotionAverages(EmotionMonthlyDataState monthlyData) {
        // Weeks are read with get(i) for i from 0 to size()-1, so the keys must run 0..size()-1
        // without gaps. An entry under any other key is never read, and a gap leaves a higher key
        // unread.
        Map<Integer, EmotionMonthlyDataState> prepared = prepareMonthlyData(monthlyData);

        float sumNegative = 0f;
        float sumNeutral = 0f;
        float sumPositive = 0f;
        int validDays = 0;

        for (int i = 0; i < prepared.size(); i++) {
            EmotionMonthlyDataState week = prepared.get(i);
            if (week == null || !week.hasData) {
                continue;
            }

            // Each week with data weighs the same, whatever its entry count. Example: week 0 has 1
            // positive entry and week 1 has 9 neutral ones. The result is 50% positive and 50%
            // neutral, not the pooled 10% and 90%. validDays counts weeks here, not days.
            float[] percentages = calculateEmotionPercentagesForMonthly(week); // [negative, neutral, positive]
            sumNegative += percentages[0];
            sumNeutral += percentages[1];
            sumPositive += percentages[2];
            validDays++;
        }

        if (validDays == 0) {
            return new float[]{0f, 0f, 0f};
        }

        // Each week's shares sum to 100, so their mean does too. The rescale below only catches
        // float drift.
        float avgNegative = sumNegative / validDays;
        float avgNeutral = sumNeutral / validDays;
        float avgPositive = sumPositive / validDays;

        float sum = avgPositive + avgNeutral + avgNegative;
        if (Math.abs(sum - 100f) > 0.1f) {
            float scale = 100f / sum;
            avgPositive *= scale;
            avgNeutral *= scale;
            avgNegative *= scale;
        }

        return new float[]{avgNegative, avgNeutral, avgPositive};
    }

    private float[] calculateWeeklyEmotionAverages(EmotionWeeklyDataState weeklyData) {
        Map<Integer, EmotionWeeklyDataState> prepared = prepareWeeklyData(weeklyData);

        float sumNegative = 0f;
        float sumNeutral = 0f;
        float sumPositive = 0f;
        int validDays = 0;

        for (int i = 0; i < 7; i++) {
            // Only keys 0 to 6 are read; any other key in the prepared map is ignored. Each day
            // with data counts equally in the average, regardless of how many readings it holds.
            EmotionWeeklyDataState day = prepared.get(i);
            if (day == null || !day.hasData) {
                continue;
            }

            float[] percentages = calculateEmotionPercentages(day); // [negative, neutral, positive]
            sumNegative += percentages[0];
            sumNeutral += percentages[1];
            sumPositive += percentages[2];
            validDays++;
        }

        if (validDays == 0) {
            return new float[]{0f, 0f, 0f};
        }

        float avgNegative = sumNegative / validDays;
        float avgNeutral = sumNeutral / validDays;
        float avgPositive = sumPositive / validDays;

        float sum = avgPositive + avgNeutral + avgNegative;
        if (Math.abs(sum - 100f) > 0.1f) {
            float scale = 100f / sum;
            avgPositive *= scale;
            avgNeutral *= scale;
            avgNegative *= scale;
        }

        return new float[]{avgNegative, avgNeutral, avgPositive};
    }

}
