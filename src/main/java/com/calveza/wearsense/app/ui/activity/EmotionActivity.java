/*
 * Runs an emotion screen with three switchable views: a daily view with a mood card, an hourly
 * mood timeline, and valence, stress and fatigue charts, plus weekly and monthly stacked-bar
 * summaries of valence shares. Data arrives as LiveData from EmotionActivityViewModel. The mode
 * and date observers registered in onCreate rebuild the views and call switchToMode, which puts
 * one inflated view into emotion_marker_view and subscribes to the daily, weekly or monthly
 * source. Each data callback either fills its view or resets it to a no-data state, and the daily
 * path sends one record list to the mood card, timeline, valence bars, stress bars and fatigue
 * curve. Chart taps set selection fields that the two nested renderers read when they draw bars
 * and a highlight line, and calendar picks update the view model date and the hosting chart
 * fragment's pager.
 */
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
import android.graphics.Color;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.TimeAxisView;
import com.calveza.wearsense.app.ui.dialog.AllDayMoodDialog;
import com.calveza.wearsense.app.ui.fragment.ChooseMoodFragment;
import com.calveza.wearsense.app.ui.fragment.RecordMoodBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.TodayMoodBottomSheetFragment;
import com.calveza.wearsense.app.utils.EmotionLevelHelper;
import java.text.DateFormat;
import java.util.HashMap;
import android.widget.LinearLayout;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.MMMoodAllDayChatModel;
import statusbar.StatusBarHelper;
import android.os.Build;
import com.calveza.wearsense.app.dao.base.MMEmoDataModel;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

/**
 * Screen for emotion data: daily stress, fatigue and valence line charts, plus weekly and monthly
 * bar charts. It also provides the chart view model and the settings and calendar callbacks for
 * GenericChartFragment.
 *
 * Hosts the daily, weekly and monthly emotion views, each inflated once in initAllLayouts, and
 * serves as the chart view model provider and settings/calendar click listener for
 * GenericChartFragment.
 *
 * Daily, weekly and monthly emotion screen. It serves as its own ChartViewModel for
 * GenericChartFragment and receives the settings and calendar clicks from it.
 *
 * Activity hosting the daily and monthly views. It acts as its own chart view-model provider and
 * listens for the chart fragment's settings and calendar clicks.
 *
 * Shows daily stress and weekly and monthly emotion (valence) summaries, and implements the
 * GenericChartFragment callback interfaces.
 *
 * Hosts the emotion chart fragment and serves as its ChartViewModel provider. It also implements
 * ChartViewModel itself, forwarding every call to EmotionActivityViewModel.
 */
public class EmotionActivity extends AppCompatActivity
        implements GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener, ChartViewModel,
        GenericChartFragment.OnCalendarClickListener{

    /**
     * Holds whichever understand-panel row was assigned last. initDailyViews, initWeeklyViews and
     * initMonthlyViews each reassign it after wiring their own click listener, so after
     * initAllLayouts it points at the monthly row. Every row keeps the listener it was given,
     * because the listener lives on the view and not in this field.
     */
    private RelativeLayout rel_understand;
    private TextView tvTimeRange;
    private TextView tvUnit;
    /**
     * Root of the daily layout, inflated without a parent so switchToMode can add it to
     * emotion_marker_view. Most daily lookups run findViewById on it, so it must be inflated
     * before any daily update or reset runs.
     */
    private View dailyView;
    private View monthlyView;
    private View weeklyView;
    /**
     * Today stress chart. Its line is never painted: initStressLineChart installs
     * StressBarChartRenderer, which draws one rounded bar per entry instead.
     */
    private LineChart mTodayStressLineChart;
    /**
     * Container that holds one of the three mode views at a time; switchToMode empties it before
     * adding the next view.
     */
    private ViewGroup emotion_marker_view;
    private View markerView;
    private TextView rangeNumber;
    /**
     * Text views inside the stress marker layout, found once in initStressViews and filled by
     * updateStressMarkerContent with the nearest record's time, level and value.
     */
    private TextView mTvTimeRange;
    private TextView mTvUnit;
    private TextView mRangeNumber;
    /**
     * Marker panel for the valence chart. showHighlightInfo shows it in place of mTvAIEmotionTips,
     * and hideHighlightInfo hides it again.
     */
    private View mMarkerLayout;
    /**
     * Value, level and time text views inside mMarkerLayout, filled from the tapped entry's y and
     * x by updateMarkerContent.
     */
    private TextView mAIEmotionTvTimeRange;
    private TextView mAIEmotionTvUnit;
    private TextView mAIEmotionRangeNumber;
    /**
     * Average and range text for today's stress. updateStressUI writes them, and
     * resetStressViewToDefault sets them to the no-data string.
     */
    private TextView mTextAverageStress;
    private TextView mTextStressRange;
    /**
     * The range and average blocks trade places with the marker block: selecting a bar shows the
     * marker and hides the other two, and deselecting reverses that.
     */
    private View mLayoutTodayStressRange;
    private View mLayoutTodayStressAverage;
    private View mLayoutTodayStressMarker;
    /**
     * Source of every LiveData this screen observes and the target of date, mode and mood writes.
     * It is created in onCreate before initAllLayouts because the monthly setup reads its date.
     */
    private EmotionActivityViewModel viewModel;
    private TextView tvCalmPercent;           // Calm 百分比
    private TextView tvRelaxedPercent;        // Relaxed 百分比  
    private TextView tvWarmUpPercent;         // Warm Up 百分比
    private TextView tvEngagementPercent;      // Engagement 百分比
    /**
     * Legend percentages for the four stress bands, filled by calculateAndDisplayPercentages.
     */
    private TextView tvRelaxPercent;
    private TextView tvNormalPercent;
    private TextView tvMediumPercent;
    private TextView tvHigherPercent;
    /**
     * Pie chart of the weekly layout. The monthly layout's pie is looked up from monthlyView on
     * each use instead of being kept in a field.
     */
    private EmotionPieChart emotionPieChart;
    private StressPieChart stressPieChart;
    private FatiguePieChart fatiguePieChart;
    /**
     * Monthly stacked bar chart. initMonthlyEmotionChart swaps in its renderer, and the renderer
     * stays through later setData calls.
     */
    private BarChart monthlyEmotionChart;
    private TextView tvMonthlyEmotion;
    private TextView tvMonthlyAverageTypes;
    private TextView tvNoDataMonthlyEmotion;
    private TextView tvFatiguePercent;
    /**
     * Today fatigue chart. Unlike the stress chart it keeps the default line renderer, so its data
     * set is drawn as a filled curve.
     */
    private LineChart todayFatigueLineChart;
    private TextView tvFatigueAverage;
    private TextView tvFatigueRange;
    /**
     * Text views inside the fatigue marker layout, filled by updateFatigueMarkerContent from the
     * record nearest the tapped x.
     */
    private TextView mTvTimeRangeFatigue;
    private TextView mTvUnitFatigue;
    private TextView mRangeNumberFatigue;
    private View mLayoutTodayFatigueRange;
    private View mLayoutTodayFatigueAverage;
    private View mLayoutTodayFatigueMarker;
    /**
     * Tip line under the valence chart. It is hidden while the marker panel is up, so the two
     * share the same space.
     */
    private TextView mTvAIEmotionTips;
    private ImageView imageNoDataStress;
    private ImageView imageNoDataFatigue;
    
    /**
     * Mode last applied by switchToMode and checked by onDateChanged. A second field, currentMode,
     * is set only by onChartModeChanged and drives calendar routing, so the two can differ until
     * both paths have run.
     */
    private ChartMode chartMode = ChartMode.DAILY;
    /**
     * Timestamp of the first record shown on the daily mood card, recorded by updateDailyEmotion.
     * Zero means no record is shown yet, and the two-argument saveMoodData refuses to save in that
     * case.
     */
    private long currentEmotionTimestamp = 0L;
    // 周期状态和工具
    private ChartMode currentMode = ChartMode.DAILY;
    
    // Current average valence
    private float averageValence = 0f;
    /**
     * Mean valence of the weekly state. updateWeeklyViewComponents sets it and uses it there to
     * pick the tip, value and level text.
     */
    private float valenceAvg = 0f;
    private boolean isMarkerVisible = false;
    // 当前选中的数据点
    private Entry mSelectedEntry = null;
    
    /**
     * Points currently plotted on the valence chart after filtering and capping. It is cleared on
     * reset and refilled by updateAIEmotionLineChart.
     */
    private List<EmotionMeasureDataEntity> mCurrentAIEmotionData = new ArrayList<>();
    // 高亮状态标志
    private boolean mIsHighlightVisible = false;
    /**
     * Stress records with a score above zero from the latest daily list. Tap lookups search it, so
     * it must be assigned before a tap can resolve to a record; resetStressViewToDefault empties
     * it.
     */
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
    /**
     * Observers are kept in fields so updateMonthlyData and updateWeeklyData can remove the
     * previous registration before adding a new one. This stops repeated mode switches from
     * stacking callbacks on the same LiveData.
     */
    private Observer monthlyDataStateObserver;
    private Observer sleepWeeklyDataStateObserver;

    /**
     * Device connection state, read once in onCreate; it decides whether the fragment shows the
     * settings icon.
     */
    private Boolean isConnected = false;


    /**
     * Sorts each stress score into Relax 1-29, Normal 30-59, Medium 60-79 or Higher 80-100. Each
     * share is then written to the legend as a whole percent and to the pie as a 0-1 fraction.
     * Scores 10, 20, 45 and 85 give counts 2, 1, 0 and 1, which show as 50%, 25%, 0% and 25%.
     */
    private void calculateAndDisplayPercentages(List<EmotionMeasureDataEntity> stressData) {

        // Null or empty input shows the no-data image and text and hides the pie. This is the same
        // state as the zero-count case further down.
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
        
        // Scores outside 1-100, such as 0 or negative values, fall in no bucket. They are left out
        // of the total instead of skewing the shares.
        for (EmotionMeasureDataEntity entity : stressData) {
            int stressScore = entity.getStress();
            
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
        
        // Reached when every score fell outside 1-100. Returning before the division avoids a 0/0
        // that would print NaN.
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
            // %.0f rounds each share on its own, so the four texts need not add to 100: three
            // buckets of one record each show 33% three times. Formatting follows the default
            // locale.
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
            // The stress pie takes fractions from 0 to 1, not percents. EmotionPieChart, by
            // contrast, is fed 0-100 values in this class.
            stressPieChart.setPercentages(relaxPercent, normalPercent, mediumPercent, higherPercent);
        }
    }

    /**
     * Plain mean of valence over the week's flat weeklyEmotions list, skipping null records. It
     * returns 0 when the state is missing, flagged empty, or has no non-null records. The
     * percentage bars use dailyValenceData instead, so the average and the bars can rest on
     * different lists.
     */
    private float calculateWeeklyValenceAverage(EmotionWeeklyDataState weeklyData) {
        if (weeklyData == null || !weeklyData.hasData || weeklyData.weeklyEmotions == null || weeklyData.weeklyEmotions.isEmpty()) {
            return 0f;
        }

        float sum = 0f;
        int count = 0;
        for (EmotionMeasureDataEntity entity : weeklyData.weeklyEmotions) {
            if (entity != null) {
                sum += entity.getValence();
                count++;
            }
        }
        if (count == 0) return 0f;
        return sum / count;
    }

    /**
     * Applies the shared look and touch setup for a line chart. With interactive true it enables
     * tap and drag highlighting and installs a listener that sends selection to showHighlightInfo
     * and clearing to hideHighlightInfo, replacing any listener set before. With false it only
     * turns touch off and leaves any earlier listener attached.
     */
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
            // The built-in marker stays off because the selected point is shown in the separate
            // mMarkerLayout panel and as a line drawn by the custom renderer.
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
            stressChart.setTouchEnabled(false);
            stressChart.setDragEnabled(false);
            stressChart.setScaleEnabled(false);
            stressChart.setPinchZoom(false);
            stressChart.setDoubleTapToZoomEnabled(false);
        }
        
        stressChart.getLegend().setEnabled(false);
        // An empty string keeps the chart from printing its default message when it has no data
        // object.
        stressChart.setNoDataText("");
    }



    /**
     * Puts the fatigue right axis on a fixed 0-16 scale with dashed grid lines and turns the left
     * axis off, so only this scale shows. It is used for the empty fatigue chart and repeats the
     * scale set in initFatigueLineChart.
     */
    private void configureFatigueYAxis(LineChart fatigueChart) {
        if (fatigueChart == null) return;
        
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
        // With five forced labels on 0-16, the chart places them at 0, 4, 8, 12 and 16. Those are
        // the only values the formatter below prints.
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
                    // Printed with one decimal in the default locale, so labels read 0.0 through
                    // 16.0; any other value gets an empty label.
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
        // Counts every sample of every day in dailyValenceData into three valence bands: 1.1 to 5
        // positive, -1 up to 1.1 neutral, -5 up to -1 negative. Values outside -5 to 5 also count
        // as neutral. Shares are percents from 0 to 100, returned as negative, neutral, positive.
        // Three positive samples and one at 0.5 give {0, 25, 75}.
        int positiveCount = 0;    // Positive: 1.1-5
        int neutralCount = 0;     // Neutral: -1-1.1
        int negativeCount = 0;    // Negative: -1-(-5)
        int totalCount = 0;
        
        // 遍历每一天的数据
        if (weeklyData.dailyValenceData != null) {
            // When called from calculateWeeklyEmotionAverages the map holds one day, so the result
            // is that day's split. Called on a whole week's state, it pools all samples instead.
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
                    
                    // Each sample raises exactly one band count and this total, so the three
                    // shares below add to 100 apart from float rounding.
                    totalCount++;
                }
            }
        }
        
        // 计算百分比，确保总和为 100%
        if (totalCount == 0) {
            // No samples, or a null map, gives all zeros, which callers treat as no data.
            return new float[]{0f, 0f, 0f};
        }
        
        // 使用 float 提高精度
        float positivePercent = (float) positiveCount / totalCount * 100f;
        float neutralPercent = (float) neutralCount / totalCount * 100f;
        float negativePercent = (float) negativeCount / totalCount * 100f;
        
        // 验证并调整百分比总和（确保精确到0.1%误差范围内）
        float sum = positivePercent + neutralPercent + negativePercent;
        // Rescales only when rounding drift exceeds 0.1 point. Given how the counts are built,
        // this branch seldom changes anything.
        if (Math.abs(sum - 100f) > 0.1f) {
            // 按比例缩放，确保总和为 100%
            float scale = 100f / sum;
            positivePercent *= scale;
            neutralPercent *= scale;
            negativePercent *= scale;
        }
        
        // Index 0 is negative, 1 neutral and 2 positive. This matches the stack colors and labels
        // used by the bar data sets.
        return new float[]{negativePercent, neutralPercent, positivePercent};
    }

    /**
     * Same banding as calculateEmotionPercentages, but over the flat monthlyEmotions list of one
     * state. prepareMonthlyData hands it one day's records at a time, so each call returns that
     * day's split.
     */
    private float[] calculateEmotionPercentagesForMonthly(EmotionMonthlyDataState monthlyData) {
        int positiveCount = 0;    // Positive: 1.1-5
        int neutralCount = 0;     // Neutral: -1-1.1
        int negativeCount = 0;    // Negative: -1-(-5)
        int totalCount = 0;

        // 遍历数据
        if (monthlyData.monthlyEmotions != null && !monthlyData.monthlyEmotions.isEmpty()) {
            // Records must be non-null; only the list itself is checked for null and empty.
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
            // An empty or null list returns all zeros.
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

        // Same order as the weekly version: negative, neutral, positive.
        return new float[]{negativePercent, neutralPercent, positivePercent};
    }

    /**
     * Averages the per-day splits over the days of the month that have data, giving each such day
     * equal weight however many readings it holds. A day at 100% positive from one reading and a
     * day at 100% negative from ten readings average to 50% negative and 50% positive. It returns
     * zeros when no day has data or the view model's month string cannot be parsed.
     */
    private float[] calculateMonthlyEmotionAverages(EmotionMonthlyDataState monthlyData) {
        Map<Integer, EmotionMonthlyDataState> prepared = prepareMonthlyData(monthlyData);

        float sumNegative = 0f;
        float sumNeutral = 0f;
        float sumPositive = 0f;
        int validDays = 0;

        // prepareMonthlyData keys run from 0 to daysInMonth-1 with no gaps, so looping up to size
        // visits every day. Empty-state days are skipped by the hasData check.
        for (int i = 0; i < prepared.size(); i++) {
            EmotionMonthlyDataState week = prepared.get(i);
            if (week == null || !week.hasData) {
                continue;
            }

            float[] percentages = calculateEmotionPercentagesForMonthly(week); // [negative, neutral, positive]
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

        // The averaged shares add to 100 up to rounding because each day's shares do; the rescale
        // only trims drift beyond 0.1.
        float sum = avgPositive + avgNeutral + avgNegative;
        if (Math.abs(sum - 100f) > 0.1f) {
            float scale = 100f / sum;
            avgPositive *= scale;
            avgNeutral *= scale;
            avgNegative *= scale;
        }

        return new float[]{avgNegative, avgNeutral, avgPositive};
    }

    /**
     * Weekly counterpart of calculateMonthlyEmotionAverages. It averages each day's split over the
     * days present in prepareWeeklyData, indices 0 (range start) to 6, weighting days equally.
     */
    private float[] calculateWeeklyEmotionAverages(EmotionWeeklyDataState weeklyData) {
        Map<Integer, EmotionWeeklyDataState> prepared = prepareWeeklyData(weeklyData);

        float sumNegative = 0f;
        float sumNeutral = 0f;
        float sumPositive = 0f;
        int validDays = 0;

        for (int i = 0; i < 7; i++) {
            // Days without data are absent from the map, so get returns null and the day is
            // skipped instead of counted as zeros.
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


    /**
     * Rebuilds the monthly bar chart for a given month length. It clears old data, fixes the y
     * scale to 0-100 percent with dashed limit lines in place of grid lines, labels a few days on
     * x, then sets the bar data and redraws. Both the no-data reset and the real update go through
     * here, so it overrides the x bounds set in initMonthlyEmotionChart and
     * reconfigureMonthlyChartForNewMonth.
     */
    private void configureMonthlyEmotionChart(BarChart chart, BarData barData, int daysInMonth) {
        // 首先清理图表，确保干净的开始
        chart.clear();
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        
        // 禁用所有交互功能
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        
        // 隐藏图例
        chart.getLegend().setEnabled(false);
        
        // 配置X轴 - 专门为月度视图设计
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        
        xAxis.setGranularity(1f);
        // Asks for one label slot per day without forcing the count; the formatter below decides
        // which slots get text.
        xAxis.setLabelCount(daysInMonth, false);
        
        // 设置X轴范围，确保标签正好对应柱子
        xAxis.setAxisMinimum(-1f);  // 留出左边距
        // With the minimum at -1 and the maximum at daysInMonth-1, bar i (day i+1) sits inside the
        // range. A 30-day month spans -1 to 29.
        xAxis.setAxisMaximum(daysInMonth - 1);
        
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        // Labels only days 1, 8, 15, 22 and the month's last day, as two-digit month/day, and
        // leaves the rest blank. It reads the view model date at draw time, so labels follow the
        // current date string, in yyyy-MM or MM/yyyy form.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                
                // 获取当前的年月信息
                String currentDate = EmotionActivity.accessViewModel(EmotionActivity.this).getDate().getValue();
                // Without a date there is no month to label, so every slot stays blank.
                if (currentDate == null) {
                    return "";
                }
                
                try {
                    String[] parts;
                    int year, month;
                    
                    // The dash form puts the year first and the slash form puts the month first.
                    // Any other shape, or a part count other than two, gives a blank label.
                    if (currentDate.contains("-")) {
                        parts = currentDate.split("-");
                        if (parts.length != 2) return "";
                        year = Integer.parseInt(parts[0]);
                        month = Integer.parseInt(parts[1]);
                    } else if (currentDate.contains("/")) {
                        parts = currentDate.split("/");
                        if (parts.length != 2) return "";
                        month = Integer.parseInt(parts[0]);
                        year = Integer.parseInt(parts[1]);
                    } else {
                        return "";
                    }
                    
                    // 计算日期号（index + 1，因为日期从1开始）
                    int day = index + 1;
                    
                    // 获取当月的总天数
                    Calendar monthCal = Calendar.getInstance();
                    // Day 1 is set before asking for the actual maximum, so a larger day number
                    // left from today cannot roll the calendar into the next month.
                    monthCal.set(Calendar.YEAR, year);
                    monthCal.set(Calendar.MONTH, month - 1); // Calendar的月份从0开始
                    monthCal.set(Calendar.DAY_OF_MONTH, 1);
                    int daysInThisMonth = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    
                    // 月度视图：显示第1,8,15,22,和最后一天
                    if (day == 1 || day == 8 || day == 15 || day == 22 || day == daysInThisMonth) {
                        // For a 31-day month this labels day 31 and leaves day 29 blank; each
                        // label is the two-digit month, a slash and the two-digit day.
                        return String.format(Locale.getDefault(), "%02d/%02d", month, day);
                    }
                    
                    return ""; // 其他日期不显示标签
                    
                } catch (Exception e) {
                    // A parse failure is logged with the offending date and yields a blank label,
                    // so the draw continues.
                    android.util.Log.e("EmotionActivity", "Error formatting monthly x-axis label for: " + currentDate, e);
                    return "";
                }
            }
        });
        
        // 配置Y轴
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        
        // Only the right axis shows a scale. The left axis stays off, so there is a single label
        // column on the right.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setGranularity(25f);
        rightAxis.setLabelCount(5, true);
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        // Labels 0, 25, 50, 75 and 100 as whole percents. With five forced labels over 0-100,
        // those are the only values formatted.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(Locale.getDefault(), "%.0f%%", value);
            }
        });
        
        // 添加横向网格线
        rightAxis.removeAllLimitLines();
        // Grid lines are off on this axis, so five dashed limit lines at the quarters stand in for
        // them. removeAllLimitLines runs first so repeat calls do not stack duplicates.
        float[] yValues = {0f, 25f, 50f, 75f, 100f};
        for (int i = 0; i < yValues.length; i++) {
            float yValue = yValues[i];
            LimitLine limitLine = new LimitLine(yValue, "");
            limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(limitLine);
        }
        // Limit lines are drawn under the bars, so the dashes do not cross them.
        rightAxis.setDrawLimitLinesBehindData(true);
        
        // 设置数据
        chart.setData(barData);
        // Data is set last, after all axis settings, and invalidate forces a redraw with the new
        // layout.
        chart.invalidate();
    }

    /**
     * X axis for the stress chart and the blank fatigue chart: 72 slots of 20 minutes each. The
     * range runs from -0.5 to 71.5 so the first and last slots are not cut in half.
     */
    private void configureStressXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(72f - 0.5f);
        // Five forced labels over a span of 72 land at -0.5, 17.5, 35.5, 53.5 and 71.5. Each range
        // in the formatter catches one of them.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        // 每小时3个点，只在0、6、12、18、24点处显示标签
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps those five positions to hours 00, 06, 12, 18 and 24, since 18 slots of 20
                // minutes make six hours. Any other value prints blank.
                if (value >= -0.5f && value <= 0.5f) return "00";
                if (value >= 17.5f && value <= 18.5f) return "06";
                if (value >= 35.5f && value <= 36.5f) return "12";
                if (value >= 53.5f && value <= 54.5f) return "18";
                if (value >= 71.5f) return "24";
                return "";
            }
        });
    }

    /**
     * Stress scale: right axis from 0 to 100 with dashed grid lines; the left axis is off.
     */
    private void configureStressYAxis(LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setLabelCount(5, true);  
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Five forced labels over 0-100 fall on the quarters and print as whole numbers.
                // Exact float compares match because those positions are exact in binary.
                if (value == 0f) return "0";
                if (value == 25f) return "25";
                if (value == 50f) return "50";
                if (value == 75f) return "75";
                if (value == 100f) return "100";
                return "";
            }
        });
        
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        rightAxis.setGridLineWidth(1f);
    }

    /**
     * Sets up the weekly stacked bar chart for seven slots, Sunday to Saturday, on a fixed 0-100
     * percent scale, then applies the given data. Both the weekly reset and the weekly update use
     * it.
     */
    private void configureWeeklyEmotionChart(BarChart chart, BarData barData) {
        chart.clear();
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        
        // 禁用所有交互功能
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        
        chart.getLegend().setEnabled(false);
        
        // X轴：一周7天，从周日开始
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // A range of -0.5 to 6.5 centers the seven bars at 0 through 6 with half a slot of margin
        // on each side.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(6.5f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so any position from 0 up to just below 1 reads as Sunday.
                // Slot 0 is the first day of the week range, which starts on Sunday when the range
                // comes from handleWeeklyDateSelection.
                switch ((int) value) {
                    case 0:
                        return getString(R.string.Sun);
                    case 1:
                        return getString(R.string.Mon);
                    case 2:
                        return getString(R.string.Tue);
                    case 3:
                        return getString(R.string.Wed);
                    case 4:
                        return getString(R.string.Thu);
                    case 5:
                        return getString(R.string.Fri);
                    case 6:
                        return getString(R.string.Sat);
                    default:
                        return "";
                }
            }
        });
        
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setGranularity(25f);
        rightAxis.setLabelCount(5, true);
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(Locale.getDefault(), "%.0f%%", value);
            }
        });
        
        // 添加横向网格线
        rightAxis.removeAllLimitLines();
        // Same dashed quarter lines as the monthly chart, standing in for the disabled grid.
        float[] yValues = {0f, 25f, 50f, 75f, 100f};
        for (int i = 0; i < yValues.length; i++) {
            float yValue = yValues[i];
            LimitLine limitLine = new LimitLine(yValue, "");
            limitLine.setLineColor(ContextCompat.getColor(this, R.color.chart_border));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(limitLine);
        }
        rightAxis.setDrawLimitLinesBehindData(true);
        
        chart.setData(barData);
        chart.invalidate();
    }

    /**
     * Valence chart x axis: the same 72 slots of 20 minutes and the same five hour labels as
     * configureStressXAxis.
     */
    private void configureXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(72f - 0.5f);
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= -0.5f && value <= 0.5f) return "00";
                if (value >= 17.5f && value <= 18.5f) return "06";
                if (value >= 35.5f && value <= 36.5f) return "12";
                if (value >= 53.5f && value <= 54.5f) return "18";
                if (value >= 71.5f) return "24";
                return "";
            }
        });
    }

    /**
     * Valence scale: right axis from -5 to 5 with dashed grid lines, the same limits used by the
     * band colors and tips.
     */
    private void configureYAxis(LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        
        // 情绪效价范围 -5 到 5
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(-5f);
        rightAxis.setAxisMaximum(5f);
        rightAxis.setLabelCount(5, true);
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Five forced labels over -5 to 5 fall at -5, -2.5, 0, 2.5 and 5. All are exact in
                // float, so these equality checks match.
                if (value == 5f) return "5.0";
                if (value == 2.5f) return "2.5";
                if (value == 0f) return "0.0";
                if (value == -2.5f) return "-2.5";
                if (value == -5f) return "-5.0";
                return "";
            }
        });
        
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        rightAxis.setGridLineWidth(1f);
    }

    /**
     * Static bridge to the private onTodayMoodClick, which opens today's mood sheet.
     */
    public static void handleDailyViewClick(EmotionActivity emotionActivity, View view) {
    emotionActivity.onTodayMoodClick(view);
}

    /**
     * Orders two records by datetime, oldest first.
     */
    public static int compareEntities(EmotionMeasureDataEntity entity1, EmotionMeasureDataEntity entity2) {
    return compareAiEmotionDatetime(entity1, entity2);
}

    /**
     * Month is zero-based, as in Calendar, so callers pass month-1; month index 1 in a leap year
     * returns 29. The day is set to 1 so a larger current day cannot roll the date into the next
     * month.
     */
    private int getDaysInMonth(int month, int year) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(year, month, 1);
        return cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Picks one color for each of five slots, keyed 0 to 4, from the slot's avgValence, using the
     * same bands as the valence bars. Slots without data, or with values outside -5 to 5, get the
     * neutral color.
     */
    private List<Integer> getBarColorsForMonthlyData(Map<Integer, EmotionActivityViewModel.EmotionMonthlyDataState> weeklyData) {
    List<Integer> colors = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
        EmotionActivityViewModel.EmotionMonthlyDataState weekData = weeklyData.get(i);
        if (weekData != null && weekData.hasData) {
            if (weekData.avgValence >= 1.1f && weekData.avgValence <= 5.0f) {
                colors.add(Color.parseColor("#C0DB6E"));
            } else if (weekData.avgValence >= -1.0f && weekData.avgValence < 1.1f) {
                colors.add(Color.parseColor("#5DBDEB"));
            } else if (weekData.avgValence >= -5.0f && weekData.avgValence < -1.0f) {
                colors.add(Color.parseColor("#6A87BC"));
            } else {
                colors.add(Color.parseColor("#5DBDEB"));
            }
        } else {
            colors.add(Color.parseColor("#5DBDEB"));
        }
    }
    return colors;
}

    /**
     * Shows the fatigue marker for a tapped point in place of the average and range blocks and
     * fills it from the nearest record. It also records the selection so a later tap on the chart
     * container can clear it.
     */
    private void handleFatigueChartSelection(Entry fatigueEntry) {
    // With a null entry or an empty record list there is nothing to look up, so the card stays as
    // it is.
    if (fatigueEntry == null || mCurrentFatigueData.isEmpty()) {
        return;
    }
    
    // 显示标记布局，隐藏其他布局
    if (mLayoutTodayFatigueMarker != null) {
        mLayoutTodayFatigueMarker.setVisibility(View.VISIBLE);
    }
    if (mLayoutTodayFatigueAverage != null) {
        mLayoutTodayFatigueAverage.setVisibility(View.GONE);
    }
    if (mLayoutTodayFatigueRange != null) {
        mLayoutTodayFatigueRange.setVisibility(View.GONE);
    }
    
    // 更新标记内容
    updateFatigueMarkerContent(fatigueEntry);
    
    // 保存选中的 entry 和状态
    mSelectedFatigueEntry = fatigueEntry;
    // onFatigueChartTouch checks this flag before calling deselection.
    mIsFatigueHighlightVisible = true;
    
    Log.d("EmotionActivity", "疲劳指数图表选中: x=" + fatigueEntry.getX() + ", y=" + fatigueEntry.getY());
}

    /**
     * Brings back the fatigue average and range blocks, clears the stored selection and removes
     * the chart's own highlight.
     */
    private void handleFatigueChartDeselection() {
    // 隐藏标记布局，显示原始布局
    if (mLayoutTodayFatigueMarker != null) {
        mLayoutTodayFatigueMarker.setVisibility(View.GONE);
    }
    if (mLayoutTodayFatigueAverage != null) {
        mLayoutTodayFatigueAverage.setVisibility(View.VISIBLE);
    }
    if (mLayoutTodayFatigueRange != null) {
        mLayoutTodayFatigueRange.setVisibility(View.VISIBLE);
    }
    
    // 清除选中状态
    mSelectedFatigueEntry = null;
    mIsFatigueHighlightVisible = false;
    
    // 清除图表高亮
    todayFatigueLineChart.highlightValue(null);
    
    android.util.Log.d("EmotionActivity", "疲劳指数图表取消选中");
}

    /**
     * Maps a timestamp to a chart slot in local time, three slots per hour. 14:40 gives 42 + 2 =
     * 44, and 14:50 gives 44.5, so readings between slot starts get a fractional x.
     */
    private float convertTimeToXPosition(long datetime) {
    try {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(datetime);
        
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        
        // 每小时3个点，每个点20分钟
        // x位置 = hour * 3 + (minute / 20)
        return hour * 3 + (minute / 20.0f);
    } catch (Exception e) {
        // Any failure falls back to slot 0.
        android.util.Log.e("EmotionActivity", "时间转换错误: " + e.getMessage());
        return 0f;
    }
}

    /**
     * Inverse of the slot mapping, with each x unit worth 20 minutes. x 44 gives 880 minutes,
     * printed 14:40, and x 44.5 gives 890, printed 14:50. The int cast drops fractional minutes.
     */
    private String getTimeFromXPosition(float xPosition) {
    // 反向计算：xPosition / 3 = 小时数
    // 余数 * 20 = 分钟数
    int totalMinutes = (int) (xPosition * 20);
    int hour = totalMinutes / 60;
    int minute = totalMinutes % 60;
    
    return String.format("%02d:%02d", hour, minute);
}

    /**
     * Returns the first fatigue record, in list order, whose slot lies within half a slot of
     * xValue, or null if none does. A tap therefore resolves only to a record whose time maps
     * within 10 minutes of the tapped x.
     */
    private EmotionMeasureDataEntity findFatigueDataByXValue(float xValue) {
    for (EmotionMeasureDataEntity entity : mCurrentFatigueData) {
       
            float entityX = convertTimeToXPosition(entity.getDatetime());
            float diff = Math.abs(entityX - xValue);
            if (diff < 0.5f) {
                return entity;
            }
    
    }
    return null;
}

    /**
     * Maps an RPE value to a level name: up to 5.9 Relax2, 6-6.9 calm, 7-9.9 warm_up, 10-13.9
     * engagement, 14-15 fatigue. Values above 15 or below 0 return the literal text Unknown
     * instead of a resource string.
     */
    private String getFatigueLevelDescription(float fatigueValue) {
    
    if (fatigueValue >= 0 && fatigueValue <= 5.9f) {
        return getString(R.string.Relax2);  
    } else if (fatigueValue >= 6.0f && fatigueValue <= 6.9f) {
        return getString(R.string.calm);   
    } else if (fatigueValue >= 7.0f && fatigueValue <= 9.9f) {
        return getString(R.string.warm_up);
    } else if (fatigueValue >= 10.0f && fatigueValue <= 13.9f) {
        return getString(R.string.engagement); 
    } else if (fatigueValue >= 14.0f && fatigueValue <= 15.0f) {
        return getString(R.string.fatigue); 
    } else {
        return "Unknown";
    }
}

    /**
     * Names the band of a valence: 1.1 to 5 positive, -1 up to 1.1 neutral, -5 up to -1 negative,
     * and anything outside -5 to 5 neutral. These are the same bands as the percentage counters,
     * so 1.05 reads neutral in both.
     */
    private String getEmotionTypeFromValence(float valence) {
    if (valence >= 1.1f && valence <= 5.0f) {
        return getString(R.string.Positive);
    } else if (valence >= -1.0f && valence < 1.1f) {
        return getString(R.string.Neutral);
    } else if (valence >= -5.0f && valence < -1.0f) {
        return getString(R.string.Negative);
    } else {
        return getString(R.string.Neutral);
    }
}

    /**
     * Same mapping as getEmotionTypeFromValence; used for the weekly level text and the valence
     * marker.
     */
    private String getValenceLevelText(float valence) {
    if (valence >= 1.1f && valence <= 5.0f) {
        return getString(R.string.Positive);
    } else if (valence >= -1.0f && valence < 1.1f) {
        return getString(R.string.Neutral);
    } else if (valence >= -5.0f && valence < -1.0f) {
        return getString(R.string.Negative);
    } else {
        return getString(R.string.Neutral);
    }
}

    /**
     * Finds the stress record whose local time of day is closest to the tapped slot, in whole
     * minutes. x 44 gives 44/3 = 14.67 hours, which is 14 h 40 min, a target of 880; a record at
     * 14:35 is then 5 minutes off. Ties keep the earlier record in list order, and an empty list
     * returns null.
     */
    private EmotionMeasureDataEntity findStressDataByXValue(float xValue) {

    float hourValue = xValue / 3.0f;
    int hour = (int) hourValue;
    int minute = (int) ((hourValue - hour) * 60);
    int targetMinutes = hour * 60 + minute;
    
    EmotionMeasureDataEntity closestData = null;
    long minDiff = Long.MAX_VALUE;
    
    for (EmotionMeasureDataEntity entity : mCurrentStressData) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(entity.getDatetime());
        int entityMinutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
        
        // Distance is in minutes of the day, so records just before and just after midnight count
        // as far apart.
        long diff = Math.abs(entityMinutes - targetMinutes);
        if (diff < minDiff) {
            minDiff = diff;
            closestData = entity;
        }
    }
    
    return closestData;
}

    /**
     * Formats the clock hour of a timestamp as a full-hour span; hour 9 gives 09:00-09:59.
     */
    private String formatStressTimeRange(long datetime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(datetime);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    return String.format(Locale.getDefault(), "%02d:00-%02d:59", hour, hour);
}

    /**
     * Builds a new SimpleDateFormat on each call; the output follows the device time zone and
     * locale.
     */
    private String formatDateTime(long timestamp) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    return sdf.format(new Date(timestamp));
}

    /**
     * HH:mm in the device time zone. Used for the fatigue and stress marker times and for the
     * timeline icons.
     */
    private String formatHourTime(long timestamp) {
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
    return sdf.format(new Date(timestamp));
}

    /**
     * Turns a calendar pick in yyyy-MM-dd form into the view model's picked-day millis and an
     * MM/dd date string, then asks the chart fragment to move its daily pager. A string that fails
     * to parse changes nothing, because convertToMonthDayFormat returns null.
     */
    private void handleDailyDateSelection(String date) {
    String formattedDate = convertToMonthDayFormat(date);
    if (formattedDate != null) {
        // The same string is parsed again to get millis. This line runs only after the first parse
        // succeeded, and the result is local midnight of that day.
        viewModel.setPickedDay(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date, new ParsePosition(0)).getTime());
        viewModel.setDate(formattedDate);
        updateDailyViewPager(formattedDate);
    }
}

    /**
     * Converts yyyy-MM-dd to MM/dd. It logs and returns null when the input does not parse.
     */
    private String convertToMonthDayFormat(String input) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(
                    "yyyy-MM-dd", java.util.Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat(
                    "MM/dd", java.util.Locale.getDefault());
            Date date = inputFormat.parse(input);
            return outputFormat.format(date);
        } catch (Exception e) {
            Log.e("EmotionActivity", "Error converting date format", e);
            return null;
        }
    }

    /**
     * Normalizes a yyyy-MM month pick, stores it as the view model date and moves the monthly
     * pager. Parse errors are logged and nothing changes.
     */
    private void handleMonthlyDateSelection(String date) {
        Log.d("EmotionActivity", "Monthly calendar selection: " + date);
        
        try {
            // 日历返回 "yyyy-MM" 格式，解析后规范为 "yyyy-MM"
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            // Parsing and re-formatting pads the month, so a single-digit month in the input comes
            // out as two digits.
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Date parsedDate = inputFormat.parse(date);
            String formattedDate = outputFormat.format(parsedDate);
            
            // 设置到ViewModel中
            viewModel.setDate(formattedDate);
            
            // 更新月度视图
            updateMonthlyViewPager(formattedDate);
        } catch (Exception e) {
            Log.e("EmotionActivity", "Error handling monthly date selection", e);
        }
    }

    private static final String TAG = "EmotionActivity";


    /**
     * 隐藏高亮信息
     */
    private void hideHighlightInfo() {
        // Clears the valence selection state, puts the tip text back in place of the marker panel,
        // and redraws the chart so the renderer stops drawing the highlight line.
        mSelectedEntry = null;
        mIsHighlightVisible = false;

        // 重置为默认视图
        if (mTvAIEmotionTips != null) {
            mTvAIEmotionTips.setVisibility(View.VISIBLE);
        }
        if (mMarkerLayout != null) {
            mMarkerLayout.setVisibility(View.GONE);
        }

        // The chart is looked up from dailyView on each call, so it targets the chart of the daily
        // layout inflated most recently.
        LineChart lineChart = dailyView.findViewById(R.id.ai_emotion_lineChart);
        if (lineChart != null) {
            lineChart.invalidate();
        }
    }


    /**
     * 初始化疲劳指数view
     */
    private void initFatigueViews(View dailyView) {
        // Binds the fatigue card views from the daily layout, hides the fatigue marker and runs
        // the chart and pie setup. initDailyViews calls it after the stress views on each fresh
        // inflation.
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
            // Marker text views are searched inside the marker layout only.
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
            // initFatigueLineChart also attaches the container click listener that clears a
            // fatigue selection.
            initFatigueLineChart();
        }

        // 设置饼图，初始化 fatiguePieChart
        if (fatiguePieChart != null) {
            // Starts the pie at all-zero shares before any data arrives.
            initFatiguePieChart();
        }
    }


    /**
     * Reverses handleStressChartSelection: average and range blocks return, the marker is hidden,
     * the selection is cleared and the chart highlight is removed.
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
        // These two fields are shared with the valence chart path, and both custom renderers read
        // them to draw a highlight line. Clearing them here also removes any valence highlight at
        // the next redraw.
        mIsHighlightVisible = false;
        // This overload of highlightValue does not call the selection listener back, so
        // deselection does not loop into onNothingSelected.
        mTodayStressLineChart.highlightValue(null);

        Log.d(TAG, "压力图表取消选中");
    }

    /**
     * 处理图表选中逻辑
     */
    private void handleStressChartSelection(Entry entry) {
        // Selection needs the stored records to resolve the tapped x, so a tap before any stress
        // data arrives is ignored.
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
        // Setting these shared fields makes StressBarChartRenderer draw its highlight line at the
        // tapped x on the next draw. The valence renderer reads the same fields.
        mIsHighlightVisible = true;

        Log.d(TAG, "压力图表选中: x=" + entry.getX() + ", y=" + entry.getY());
    }

    /**
     * Maps any picked day to the Sunday-to-Saturday week that contains it and stores the week
     * range string, with its Saturday as the picked day. It then moves the weekly pager. A
     * Wednesday (DAY_OF_WEEK 4) steps back three days to Sunday, and the range text has the form
     * MM/dd - MM/dd.
     */
    private void handleWeeklyDateSelection(String dateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date selectedDate = sdf.parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);

            // 计算一周的开始和结束日期
            Calendar startOfWeek = (Calendar) calendar.clone();
            // Calendar numbers Sunday as 1 whatever the locale's first day of the week, so
            // subtracting DAY_OF_WEEK-1 days lands on Sunday.
            startOfWeek.add(Calendar.DAY_OF_MONTH, -(startOfWeek.get(Calendar.DAY_OF_WEEK) - 1));

            Calendar endOfWeek = (Calendar) startOfWeek.clone();
            // Saturday is six days after Sunday and keeps the parsed date's time of day, which is
            // midnight.
            endOfWeek.add(Calendar.DAY_OF_MONTH, 6);

            SimpleDateFormat displaySdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
            String weekRange = displaySdf.format(startOfWeek.getTime()) + " - " + displaySdf.format(endOfWeek.getTime());

            // 更新 ViewModel
            viewModel.setPickedDay(endOfWeek.getTimeInMillis());
            // prepareWeeklyData splits this range string on ' - ' and parses both halves as MM/dd,
            // so the two places must keep the same format.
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
        // Each mode view is inflated fresh with no parent, replacing any earlier instance. The
        // init calls below must follow because they read these fields, and initMonthlyViews also
        // needs viewModel to be set.
        weeklyView = getLayoutInflater().inflate(R.layout.weekly_emotion, null);
        monthlyView = getLayoutInflater().inflate(R.layout.monthly_emotion, null);

        // 初始化每个布局的视图控件
        initDailyViews(dailyView);
        initWeeklyViews(weeklyView);
        initMonthlyViews(monthlyView);
    }


    /**
     * 初始化月视图
     */
    private void initMonthlyViews(View monthlyView) {
        // monthly_emotion布局的控件
        monthlyEmotionChart = monthlyView.findViewById(R.id.lineChart_monthly_emotion);
        // These text views must be bound before initMonthlyEmotionChart, because its reset step
        // toggles them.
        tvNoDataMonthlyEmotion = monthlyView.findViewById(R.id.tv_no_data_monthly_emotion);
        tvMonthlyEmotion = monthlyView.findViewById(R.id.tv_monthly_emotion);
        tvMonthlyAverageTypes = monthlyView.findViewById(R.id.tv_monthly_average_types);
        // 初始化月度情绪图表
        if (monthlyEmotionChart != null) {
            // Installs the custom renderer, then resets the chart to its no-data state.
            initMonthlyEmotionChart();
        }
        rel_understand = monthlyView.findViewById(R.id.rel_understand);
        // Opens the understand sheet with the heart-rate explainer layout, the emotion icon and
        // the emotion title.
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
        // Binds the valence marker, stress and fatigue sections, then attaches click listeners to
        // the daily root and to the two chart views.
        initMarkerViews(dailyView);
        initStressViews(dailyView);
        initFatigueViews(dailyView);
        setupChartTouchListener(dailyView);

        // The mood timeline gets the fragment manager for its own dialogs and reports edits back.
        // Edits are saved with the edited slot's own timestamp, not currentEmotionTimestamp.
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
        // The tips and edit icons get EmotionClickListener with selectors 0 and 3; the daily root
        // and the chart containers use other selectors.
        dailyView.findViewById(R.id.image_edit).setOnClickListener(new EmotionClickListener(this, 3));
        rel_understand = dailyView.findViewById(R.id.rel_understand);
        rel_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建并显示BottomSheetDialogFragment
                UnderstandBottomSheetFragment bottomSheetFragment = new UnderstandBottomSheetFragment(R.layout.fragment_understand_emotion);
                bottomSheetFragment.setHeartImageResId(R.drawable.icon_emotion);
                bottomSheetFragment.setTitleText(R.string.emotion);
                // Sheet height is three quarters of the screen height in integer math, so a 2400
                // px screen gives 1800.
                bottomSheetFragment.setHeight(ScreenUtils.getScreenHeight()* 6 / 8);
                bottomSheetFragment.show(getSupportFragmentManager(), "understand");
            }
        });
    }


    /**
     * 初始化情绪标记视图
     */
    private void initMarkerViews(View dailyView) {
        // Binds the valence marker panel and its three text views and hides the panel. It also
        // wires the timeline tip icon with EmotionClickListener selector 2.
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
        // Sets up the monthly bar chart. It works out the month length from the view model date,
        // installs the rounded-bar renderer, applies axis and limit-line settings, and finally
        // resets to an empty month. The chart must exist and viewModel must be set.
        if (monthlyEmotionChart == null) {
            return;
        }

        Log.d(TAG, "初始化月度情绪图表");

        // 根据当前选择的月份动态计算天数
        int daysInMonth = 31; // 默认值
        // Both yyyy-MM and MM/yyyy date forms are accepted; with no date the length stays at 31.
        String currentMonth = viewModel.getDate().getValue();
        if (currentMonth != null) {
            try {
                int year, month;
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
                    // A date string with neither separator falls back to a fixed default year and
                    // month, so the length is still a real month length.
                    year = 2025;
                    month = 10;
                }
                // getDaysInMonth takes a zero-based month, hence month - 1.
                daysInMonth = getDaysInMonth(month - 1, year);
            } catch (Exception e) {
                // On a parse error daysInMonth stays at 31.
                Log.e(TAG, "Error parsing month during init: " + currentMonth, e);
            }
        }

        // 使用齿条绘制渲染器
        com.calveza.wearsense.app.ui.view.EmotionBarChartRenderer renderer = new com.calveza.wearsense.app.ui.view.EmotionBarChartRenderer(
                monthlyEmotionChart, 
                monthlyEmotionChart.getAnimator(), 
                monthlyEmotionChart.getViewPortHandler()
        );
        // The fully qualified name picks the view-package renderer. Inside this class the bare
        // name would mean the nested EmotionBarChartRenderer, whose constructor takes a fourth
        // argument.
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
        // These bounds are replaced by configureMonthlyEmotionChart, which
        // resetMonthlyEmotionChartToDefault calls at the end of this method and which sets -1 to
        // daysInMonth-1.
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
        rightAxis.setLabelCount(5, true);

        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        // configureMonthlyEmotionChart sets this formatter and the limit lines again on each reset
        // or update. If the reset below returns early because the view model has no date, the
        // settings made here stay in place.
        rightAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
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
        rightAxis.setDrawLimitLinesBehindData(true);

        // 使用统一方法重置图表到默认状态
        resetMonthlyEmotionChartToDefault();

    }


    /**
     * Static entry point that makes the given activity's status bar transparent once it is laid out.
     */
    public static void runStatusBarSetup(EmotionActivity activity) {
        activity.restoreTransparentStatusBar();
    }

    /**
     * 疲劳指数折线图初始化
     */
    private void initFatigueLineChart() {
        // Prepares the fatigue chart: tap highlighting only, a 72-slot x axis with hour labels, a
        // fixed 0-16 right axis, an empty invisible data set, and a selection listener that shows
        // or clears the fatigue marker.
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
        todayFatigueLineChart.setHighlightPerDragEnabled(false);
        // Taps highlight and drags do not. A tap that selects nothing reaches onNothingSelected,
        // which brings back the average and range blocks.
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
        xAxis.setAxisMinimum(-0.5f); // 72个点的起始点（留出半格边距）
        xAxis.setAxisMaximum(71.5f); // 72个点的结束点（留出半格边距）
        // Five forced labels land at -0.5, 17.5, 35.5, 53.5 and 71.5, matching the formatter's
        // ranges for 00, 06, 12, 18 and 24.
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
        // Five forced labels over 0-16 fall at 0, 4, 8, 12 and 16.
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
        // The starting data set is empty and invisible; updateFatigueLineChart later replaces the
        // whole data object with a visible curve.
        LineDataSet fatigueDataSet = new LineDataSet(initialEntries, "");
        fatigueDataSet.setDrawCircles(false);
        fatigueDataSet.setDrawValues(false);
        fatigueDataSet.setLineWidth(0f); // 隐藏线条
        fatigueDataSet.setDrawFilled(false);
        fatigueDataSet.setColor(Color.TRANSPARENT);
        fatigueDataSet.setHighLightColor(Color.parseColor("#5DBDEB")); // 设置高亮颜色
        fatigueDataSet.setHighlightEnabled(true); // 启用高亮
        fatigueDataSet.setDrawHighlightIndicators(false); // 不绘制高亮指示线
        fatigueDataSet.setDrawHorizontalHighlightIndicator(false); // 不绘制水平高亮指示线
        fatigueDataSet.setDrawVerticalHighlightIndicator(true); // 绘制垂直高亮指示线

        LineData lineData = new LineData(fatigueDataSet);
        todayFatigueLineChart.setData(lineData);

        // 设置选中监听
        todayFatigueLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Both callbacks go through static bridges to the private fatigue selection handlers.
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

        // All five bands start at zero share until updateFatiguePercentages supplies real counts.
        fatiguePieChart.setPercentages(relaxedPercent, calmPercent, warmUpPercent, engagementPercent, fatiguePercent);
    } // 打开情绪说明的按钮

    /**
     * Prepares the stress chart much like the fatigue chart, but on a 0-100 scale. It installs
     * StressBarChartRenderer so each entry is drawn as a rounded, banded bar instead of a line.
     */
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
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(71.5f);
        // Five forced labels fall at the slot positions that the formatter maps to 00, 06, 12, 18
        // and 24.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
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
        axisRight.setLabelCount(5, true);
        axisRight.setGranularity(25.0f);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only the quarters 0, 25, 50, 75 and 100 get a label, printed without decimals.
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
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        LineData lineData = new LineData(dataSet);
        mTodayStressLineChart.setData(lineData);
        // The renderer keeps a reference to this activity so it can read the shared selection
        // fields when drawing the highlight line. It is installed after setData, and later setData
        // calls keep it.
        mTodayStressLineChart.setRenderer(new StressBarChartRenderer(mTodayStressLineChart, mTodayStressLineChart.getAnimator(), mTodayStressLineChart.getViewPortHandler(), this));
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
        // Clicks on the chart's parent container clear a stress selection through
        // EmotionClickListener selector 1.
        setupStressChartTouchListener();
    }

    // 初始化压力图表相关View
    private void initStressViews(View view) {
        // Binds the stress card views, hides the marker and prepares the chart. The stress pie and
        // legend fields are bound here as well, so later percentage updates can reach them.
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
        // The weekly chart is not kept in a field; updates look it up again from weeklyView.
        BarChart chart = view.findViewById(R.id.lineChart_weekly_emotion);
        if (chart != null) {
            chart.setBackgroundColor(Color.TRANSPARENT);
            chart.getDescription().setEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBorders(false);
            chart.getLegend().setEnabled(false);
            // The reset reads weeklyView, which initAllLayouts has already assigned, and fills the
            // chart with seven empty bars before the renderer is swapped in.
            resetWeeklyEmotionChartToDefault();
            // The view-package renderer is named in full because the nested class with the same
            // simple name would be chosen otherwise.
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
     * Forwards to onAllDayMoodClick, which shows AllDayMoodDialog.
     */
    public static void dispatchAllDayMoodClick(EmotionActivity activity, View view) {
        activity.onAllDayMoodClick(view);
    }

    public static int compareFatigueEntries(EmotionMeasureDataEntity first, EmotionMeasureDataEntity second) {
        return compareFatigueDatetime(first, second);
    }

    static void onStressChartTouch(EmotionActivity activity, View view) {
        activity.onStressChartTouch(view);
    }

    /**
     * Same target as dispatchAllDayMoodClick.
     */
    static void openAllDayMoodDialog(EmotionActivity activity, View view) {
        activity.onAllDayMoodClick(view);
    }

    /**
     * Forwards to onRecordMoodClick, which opens the mood picker.
     */
    static void onDailyViewClick(EmotionActivity activity, View view) {
        activity.onRecordMoodClick(view);
    }

    static void onChartTouch(EmotionActivity activity, View view) {
        activity.onChartAreaTouch(view);
    }

    static void onFatigueChartTouched(EmotionActivity activity, View view) {
        activity.onFatigueChartTouch(view);
    }

    static void onCalendarDateSelected(EmotionActivity activity, String date) {
        activity.onCalendarDateSelected(date);
    }

    /**
     * Goes through onChartModeChanged, which records currentMode before switching views.
     */
    static void switchChartMode(EmotionActivity activity, ChartMode mode) {
        activity.onChartModeChanged(mode);
    }

    /**
     * Ignores the mode and re-inflates all three layouts. A view still attached to the container
     * stays there until switchToMode empties it.
     */
    static void onModeSelected(EmotionActivity activity, ChartMode mode) {
        activity.initAllLayouts();
    }

    static void onWeeklyDataUpdated(EmotionActivity activity, EmotionWeeklyDataState state) {
        activity.onWeeklyDataLoaded(state);
    }

    static void invokeMonthlyDataUpdate(EmotionActivity activity, EmotionMonthlyDataState state) {
        activity.onMonthlyDataLoaded(state);
    }

    static void setStatusBarTransparent(EmotionActivity activity) {
        activity.makeStatusBarTransparent();
    }

    /**
     * This bridge and refreshMarkerPositionSecondary both call the same updateMarkerPosition.
     */
    static void refreshMarkerPosition(EmotionActivity activity, Entry entry) {
        activity.applyMarkerPosition(entry);
    }

    static void refreshMarkerPositionSecondary(EmotionActivity activity, Entry entry) {
        activity.reapplyMarkerPosition(entry);
    }

    /**
     * This bridge and onStressMarkerUpdate both call the same updateStressMarkerPosition.
     */
    static void invokeStressMarkerUpdate(EmotionActivity activity, Entry entry) {
        activity.applyStressMarkerPosition(entry);
    }

    static void onStressMarkerUpdate(EmotionActivity activity, Entry entry) {
        activity.reapplyStressMarkerPosition(entry);
    }

    static void dispatchFatigueChartSelection(EmotionActivity activity, Entry entry) {
        activity.handleFatigueChartSelection(entry);
    }

    static void dispatchFatigueChartDeselection(EmotionActivity activity) {
        activity.handleFatigueChartDeselection();
    }

    static void onStressChartValueSelected(EmotionActivity activity, Entry entry) {
        activity.handleStressChartSelection(entry);
    }

    static void onStressChartNothingSelected(EmotionActivity activity) {
        activity.handleStressChartDeselection();
    }

    /**
     * Saves the level against currentEmotionTimestamp through the two-argument saveMoodData.
     */
    static void saveMood(EmotionActivity activity, int level, String description) {
        activity.saveMoodData(level, description);
    }

    /**
     * Saves against the given timestamp through the three-argument saveMoodData; the timeline edit
     * listener calls it.
     */
    static void saveEditedMood(EmotionActivity activity, int mood, long timestamp) {
        activity.saveMoodData(mood, "", timestamp);
    }

    static View getDailyView(EmotionActivity activity) {
        return activity.dailyView;
    }

    /**
     * Lets anonymous classes such as the monthly axis formatter read the view model.
     */
    static EmotionActivityViewModel accessViewModel(EmotionActivity activity) {
        return activity.viewModel;
    }

    /**
     * Both nested renderers read this on every draw to decide whether to draw the highlight line.
     */
    static boolean isHighlightVisible(EmotionActivity activity) {
        return activity.mIsHighlightVisible;
    }

    static Entry getSelectedEntry(EmotionActivity activity) {
        return activity.mSelectedEntry;
    }

    public static void dispatchStaticChartTouch(View view) {
        handleChartTouch(view);
    }

    /**
     * Opens ChooseMoodFragment, preset with the time shown on the mood card. Picking a level saves
     * it against currentEmotionTimestamp. Choosing none opens RecordMoodBottomSheetFragment, whose
     * pick is saved the same way with an empty description.
     */
    private void onRecordMoodClick(View view) {
        ChooseMoodFragment moodDialog = new ChooseMoodFragment();
        // 设置当前时间
        TextView timeTextView = dailyView.findViewById(R.id.text_emotion_time);
        // The card time is the yyyy-MM-dd HH:mm text written by updateDailyEmotion, or whatever
        // the layout holds before any data.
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

    /**
     * Records the mode for calendar routing before switching views, so a calendar tap right after
     * the switch opens the dialog for the new mode.
     */
    private void onChartModeChanged(ChartMode mode) {
        this.currentMode = mode;
        switchToMode(mode);
    }

    /**
     * A tap on the daily area clears the valence highlight if it is shown, and clears the stress
     * selection if its marker is visible.
     */
    private void onChartAreaTouch(View view) {
        if (mIsHighlightVisible) {
            hideHighlightInfo();
        }
        View marker = mLayoutTodayStressMarker;
        if (marker != null && marker.getVisibility() == View.VISIBLE) {
            handleStressChartDeselection();
        }
    }

    /**
     * Taps on the fatigue container only clear an existing fatigue selection; they never select
     * anything.
     */
    private void onFatigueChartTouch(View view) {
        if (mIsFatigueHighlightVisible) {
            handleFatigueChartDeselection();
        }
    }

    /**
     * Sets a transparent status bar color on the window; reached through setStatusBarTransparent.
     */
    private void makeStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Same effect as makeStatusBarTransparent; reached through runStatusBarSetup and
     * dispatchRestoreTransparentStatusBar.
     */
    private void restoreTransparentStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void onStressChartTouch(View view) {
        if (mIsHighlightVisible) {
            handleStressChartDeselection();
        }
    }

    /**
     * In daily mode a pick is handled as a day, and in weekly mode as the week containing that
     * day. In monthly mode this path does nothing; month picks arrive through onMonthSelected.
     */
    private void onCalendarDateSelected(String dateStr) {
        if (currentMode == ChartMode.DAILY) {
            handleDailyDateSelection(dateStr);
        } else if (currentMode == ChartMode.WEEKLY) {
            handleWeeklyDateSelection(dateStr);
        }
    }

    private void onMonthSelected(String month) {
        Log.d("EmotionActivity", "Month selected: " + month);
        handleMonthlyDateSelection(month);
    }

    /**
     * Ascending by datetime. The all-day, fatigue and stress comparators in this class compare the
     * same way.
     */
    private static int compareAiEmotionDatetime(EmotionMeasureDataEntity first,
            EmotionMeasureDataEntity second) {
        return Long.compare(first.getDatetime(), second.getDatetime());
    }

    private static int compareAllDayEmotionDatetime(EmotionMeasureDataEntity first,
            EmotionMeasureDataEntity second) {
        return Long.compare(first.getDatetime(), second.getDatetime());
    }

    /**
     * The boolean received is the isToday flag computed in updateDailyData, and it is passed on to
     * decide whether the edit icon shows. A null or empty list resets every daily section.
     */
    private void onDailyEmotionsLoaded(boolean refresh, String date, List<EmotionMeasureDataEntity> list) {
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

    /**
     * hasData from the view model chooses between a full update and the empty-month reset; state
     * must be non-null.
     */
    private void onMonthlyDataLoaded(EmotionActivityViewModel.EmotionMonthlyDataState state) {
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

    /**
     * Same choice for the weekly state: a full chart update, or the seven-empty-bar reset.
     */
    private void onWeeklyDataLoaded(EmotionActivityViewModel.EmotionWeeklyDataState state) {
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

    /**
     * Reloads only when chartMode is DAILY; otherwise the date change is just logged.
     */
    private void onDateChanged(String date) {
        Log.d("EmotionActivity", "Date changed to: " + date);
        if (chartMode == ChartMode.DAILY) {
            updateDailyData(dailyView, date);
        }
    }

    public static void dispatchSwitchToMode(EmotionActivity activity, ChartMode mode) {
        activity.switchToMode(mode);
    }

    // 按日分组月度数据，键为x轴位置（日期-1），无数据的日期填入空状态
    private Map<Integer, EmotionActivityViewModel.EmotionMonthlyDataState> prepareMonthlyData(EmotionActivityViewModel.EmotionMonthlyDataState state) {
        // Splits one month of records into per-day states keyed by x position, day minus 1,
        // covering every day of the month. Days with records get a state holding them; other days
        // get an empty state with hasData false. It returns an empty map when the state is null or
        // flagged empty, the view model date is missing or malformed, or parsing fails.
        HashMap<Integer, EmotionActivityViewModel.EmotionMonthlyDataState> result = new HashMap<>();
        if (state != null && state.hasData) {
            try {
                // Month and year come from the view model date, not from the records. Records
                // whose MM/dd key does not fall in that month are therefore left out.
                String value = viewModel.getDate().getValue();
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
                // Calendar months start at 0, hence month - 1; day 1 keeps the actual-maximum
                // query on the target month.
                calendar.set(year, month - 1, 1);
                int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                HashMap<String, EmotionActivityViewModel.EmotionMonthlyDataState> statesByDay = new HashMap<>();
                DateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
                for (EmotionMeasureDataEntity entity : state.monthlyEmotions) {
                    // Records are grouped by entity.getDate(), a millisecond value formatted as
                    // MM/dd in the default time zone. Each per-day state starts with hasData true
                    // and empty helper maps.
                    String dayKey = format.format(new Date(entity.getDate()));
                    if (!statesByDay.containsKey(dayKey)) {
                        EmotionActivityViewModel.EmotionMonthlyDataState dayState = new EmotionActivityViewModel.EmotionMonthlyDataState();
                        dayState.hasData = true;
                        dayState.monthlyEmotions = new ArrayList<>();
                        dayState.dailyAvgValence = new HashMap<>();
                        dayState.dailyLatestEmotionLevel = new HashMap<>();
                        statesByDay.put(dayKey, dayState);
                    }
                    statesByDay.get(dayKey).monthlyEmotions.add(entity);
                }
                // Keys built with %02d/%02d in the default locale match the MM/dd formatter above.
                // For month 4, day 7 is looked up as 04/07 and stored at position 6.
                for (int day = 1; day <= daysInMonth; day++) {
                    String dayKey = String.format(Locale.getDefault(), "%02d/%02d", month, day);
                    if (statesByDay.containsKey(dayKey)) {
                        int position = day - 1;
                        result.put(position, statesByDay.get(dayKey));
                        Log.d("EmotionActivity", "Mapped date " + dayKey + " to x-axis position: " + position);
                    } else {
                        // An empty day gets a state with hasData false and avgValence zero. Its
                        // lists stay unset, so callers must check hasData before reading them.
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
                // An exception partway through leaves in the result the days already mapped.
                Log.e("EmotionActivity", "Error preparing monthly data", e);
            }
        }
        return result;
    }

    /**
     * Maps each day of the current week range to x positions 0 to 6 by counting days from the
     * range start. Each matching day's record list is then wrapped in a one-day state. Days
     * without records, and data keys outside the range, are absent from the result. A null date, a
     * range without ' - ' or a parse error returns whatever was mapped so far.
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
            // Only month and day are parsed, but stepping day by day still rolls month ends. A
            // range starting on day 30 of a 30-day month maps index 2 to the 2nd of the next
            // month.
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
                    // Keys must match exactly in MM/dd form in the default locale; a key in any
                    // other format is never placed.
                    for (Map.Entry<String, Integer> br : dateToIndexMap.entrySet()) {
                        if (br.getKey().equals(date)) {
                            index = br.getValue();
                            break;
                        }
                    }
                    
                    if (index != null) {
                        // Each placed day gets its own state whose map holds only that day, so
                        // calculateEmotionPercentages on it returns that day's split.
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
        activity.onMonthSelected(currentMonth);
    }

    /**
     * 日数据请求结果处理器
     */
    public static void onDailyDataUpdated(EmotionActivity activity, boolean success, String date, List<EmotionMeasureDataEntity> data) {
        activity.onDailyEmotionsLoaded(success, date, data);
    }

    /**
     * Updates only the x maximum and label count for the new month length, after converting the
     * month to zero-based. An unknown string shape or a parse error leaves the axis as it was.
     * Later data or reset calls rewrite the axis through configureMonthlyEmotionChart.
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
            xAxis.setAxisMaximum(maxDays - 0.5f);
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
        // Passing an empty list clears every hourly icon from the timeline.
        if (emotionChartView != null) {
            emotionChartView.updateIcons(emptyChartList);
        }
    }

    /**
     * 重置 Emotion 视图到默认状态
     */
    private void resetEmotionViewToDefault() {

        // Puts the mood card back to its no-data look: no-data background, image and text, edit
        // icon and time hidden, and only the third tip visible. The card's children are touched
        // only when the card container exists. The timeline, valence selection and chart, stress
        // section and fatigue section are then cleared in that order.
        LinearLayout rel_emotion = this.dailyView.findViewById(AppResources.id.rel_emotion);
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
        // An empty list takes the chart's no-data branch, which shows the no-data text and a blank
        // chart with touch turned off.
        updateAIEmotionLineChart(new ArrayList<>());

        resetStressViewToDefault();
        resetFatigueViewToDefault();
    }


    /**
     * 重置疲劳指数视图为默认状态
     */
    private void resetFatigueViewToDefault() {
        // 清空平均值和范围
        if (tvFatigueAverage != null) {
            // Puts the fatigue card into its no-data look: no-data text everywhere, pie hidden,
            // no-data image shown and an empty chart. It also clears the stored records so marker
            // lookups find nothing.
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


        // The empty chart is rebuilt with touch off through configureChartBaseProperties.
        if (todayFatigueLineChart != null) {
            // 设置图表默认状态
            setupEmptyFatigueChartWithBackground(todayFatigueLineChart);
        }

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
        
        // Builds a month of zero-height bars so the axis and limit lines still show, shows the
        // no-data text and image, and resets the tip and percentages. It returns early when the
        // view model has no date, leaving the chart as it was.
        Log.d(TAG, "Resetting monthly emotion chart to default");
        
        // 重配置月度图表为当前月的默认状态
        String currentMonth = viewModel.getDate().getValue();
        if (currentMonth == null) {
            Log.e(TAG, "No current month available");
            return;
        }
        
        // 解析当前月份以配置图表时间轴
        int maxDaysInMonth = 31; // 默认值
        // The month length uses the same two date forms as elsewhere; a bad number keeps 31.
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
        // One zero bar per day keeps the x axis filled even with no data.
        for (int i = 0; i < maxDaysInMonth; i++) {
            defaultBarEntries.add(new BarEntry(i, 0));
        }
        
        BarDataSet defaultBarDataSet = new BarDataSet(defaultBarEntries, "");
        defaultBarDataSet.setDrawValues(false);
        BarData defaultBarData = new BarData(defaultBarDataSet);
        // Bars take 0.4 of a slot here, narrower than the 0.6 used for real monthly data.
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
            // The tip text falls back to the wear-device hint.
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
        // The monthly pie and its no-data image are looked up inside monthlyView. The weekly
        // layout uses the same ids, and the emotionPieChart field holds the weekly pie.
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
            // Stress counterpart of the fatigue reset. It also shows the average and range blocks
            // and hides the marker, so a stale selection cannot stay visible.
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

        if (mLayoutTodayStressAverage != null) {
            mLayoutTodayStressAverage.setVisibility(View.VISIBLE);
        }

        if (mLayoutTodayStressRange != null) {
            mLayoutTodayStressRange.setVisibility(View.VISIBLE);
        }

        if (mLayoutTodayStressMarker != null) {
            mLayoutTodayStressMarker.setVisibility(View.GONE);
        }

        // The renderer installed in initStressLineChart stays in place, so the empty data still
        // goes through StressBarChartRenderer, which draws nothing when there are no entries.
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
        // Seven stacked zero bars keep all weekday labels visible when there is no data.
        if (weeklyEmotionChart != null) {
            // 创建空的柱状图数据 - 周图表每周固定7天
            List<BarEntry> emptyWeeklyEntries = new ArrayList<>();
            for (int i = 0; i < 7; i++) {  // 周图表应该一直显示7天
                emptyWeeklyEntries.add(new BarEntry(i, new float[]{0f, 0f, 0f}));
            }
            BarDataSet emptyWeeklyDataSet = new BarDataSet(emptyWeeklyEntries, "");
            // Colors and stack labels follow the negative, neutral, positive order of the
            // percentage arrays.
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
            // Hides the weekly pie held in the field; the monthly reset looks up its own pie by
            // id.
            emotionPieChart.setVisibility(View.GONE);
        }
        
        Log.d(TAG, "Weekly emotion chart and UI components reset to default");
    }

    /**
     * Entry point for date changes; only the daily view reloads here.
     */
    public static void notifyDateChanged(EmotionActivity emotionActivity, String newDate) {
        emotionActivity.onDateChanged(newDate);
    }

    /**
     * 保存情绪数据到数据库
     */
    private void saveMoodData(int moodLevel, String moodText) {

        // The level is saved against currentEmotionTimestamp. While that timestamp is still zero
        // nothing is saved and an error is logged.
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
        // Clicks on the daily root use EmotionClickListener selector 4, and the valence and stress
        // chart views use DispatchClickListener selectors 1 and 2.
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
     * Resets the valence chart to a blank 72-slot grid on the -5 to 5 scale, with no entries and
     * touch off, then redraws.
     */
    private void setupEmptyChartWithBackground(LineChart ai_emotion_lineChart) {
        // 防空检查
        if (ai_emotion_lineChart == null) {
            return;
        }

        // clear drops the old data and highlights before the empty set is added.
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
        configureChartBaseProperties(ai_emotion_lineChart,false);
        configureXAxis(ai_emotion_lineChart);
        configureYAxis(ai_emotion_lineChart);
        ai_emotion_lineChart.invalidate();
    }



    /**
     * Blank stress chart: an empty invisible data set, touch off, the 72-slot x axis and the 0-100
     * scale.
     */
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

    /**
     * Blank fatigue chart: the same as the stress version but with the 0-16 fatigue scale.
     */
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
     * Puts the click listener on the chart's parent, so taps inside that container clear a fatigue
     * selection through EmotionClickListener selector 5.
     */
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
        // On API 30 and above the window goes edge-to-edge through StatusBarHelper; below that,
        // the legacy layout flags are set. Either way the follow-up runnable is posted to the
        // decor view, so it runs after the current onCreate work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) 及以上使用新方法
            StatusBarHelper.enableEdgeToEdge(getWindow());
            getWindow().getDecorView().post(new EmotionActivityRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 等待布局完成后执行
            getWindow().getDecorView().post(new EmotionActivityRunnable(this, 1));
        }
    }


    /**
     * Same container approach as the fatigue chart, with selector 1.
     */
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
        // Day calendar for both daily and weekly modes, configured with the emotion data type;
        // picks come back through EmotionDateMonthListener.
        CalendarBottomSheetFragment calendarFragment = CalendarBottomSheetFragment
                .newInstance(new CalendarConfig.Builder().setDataType("emotion").build());
        calendarFragment.setOnDateSelectedListener(new EmotionDateMonthListener(this));
        calendarFragment.show(getSupportFragmentManager(), "emotion_calendar");
    }
    /**
     * 显示高亮信息（显示MarkerView）
     */
    private void showHighlightInfo(Entry entry) {
        // Marks the valence entry as selected, swaps the tip line for the marker panel and fills
        // the panel. It then redraws the chart so the renderer draws the highlight line. The
        // selection fields are the same ones the stress path uses.
        mSelectedEntry = entry;
        mIsHighlightVisible = true;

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

    /**
     * Month picker for monthly mode; the result reaches onMonthSelected through
     * EmotionDateMonthListener.
     */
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
        // Shows the view for a mode and starts its data load. All views are removed first because
        // a view that still has a parent cannot be added to another, and the container holds one
        // view at a time.
        Log.d("EmotionActivity", "Switching to mode: " + newMode);
        emotion_marker_view.removeAllViews();
        // 记录当前模式
        this.chartMode = newMode;
        // 根据模式切换布局
        switch (newMode) {
            case DAILY:
                emotion_marker_view.addView(dailyView);
                // Daily mode loads the view model's current date. Weekly and monthly modes read
                // the date inside their own update methods.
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
        // Builds the valence bars for one day. It sorts by time, drops zero valence, keeps points
        // at least 20 minutes after the last kept one and caps them at 72. What remains is
        // averaged for the score and tip, and each point is plotted at its 20-minute slot. The
        // per-hour counts below only feed logs.
        LineChart lineChart = dailyView.findViewById(R.id.ai_emotion_lineChart);
        if (lineChart == null) {
            return;
        }
        Log.d("EmotionActivity", "=== 开始处理AI情绪图表数据 ===");
        Log.d("EmotionActivity", "原始数据数量: " + dataList.size());
        // Cleared at once, so the field never holds the previous day's points while this run is in
        // progress.
        mCurrentAIEmotionData.clear();
        List<EmotionMeasureDataEntity> validDataList = new ArrayList<>();
        // displayDataList is the same list as validDataList unless the cap below replaces it with
        // a view of the first 72 points.
        List<EmotionMeasureDataEntity> displayDataList = validDataList;
        // 按时间戳排序
        List<EmotionMeasureDataEntity> sortedDataList = new ArrayList<>(dataList);
        // Sorting a copy leaves the caller's list in its original order; updateDailyEmotion reads
        // that list's first element for the mood card.
        sortedDataList.sort((data1, data2) ->
                Long.compare(data1.getDatetime(), data2.getDatetime())
        );
        Log.d("EmotionActivity", "=== 原始数据时间分布 ===");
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
            // Zero valence counts as no reading and does not move the 20-minute window.
            if (measureData.getValence() != 0.0f) {
                long datetime = measureData.getDatetime();
                // Spacing is measured from the last kept point: readings at 10:00, 10:10 and 10:25
                // keep 10:00 and 10:25.
                if (lastTimestamp != 0L && datetime - lastTimestamp < 20 * 60 * 1000L) {
                    continue;
                }
                validDataList.add(measureData);
                lastTimestamp = datetime;
            }
        }
        // 最多保留72个点（1440/20）
        if (validDataList.size() > 72) {
            // subList is a view of validDataList that keeps the 72 earliest points.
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
        // With no usable points the section shows no data and the chart is reset blank;
        // averageValence keeps its previous value.
        if (displayDataList.isEmpty()) {
            updateAIEmotionUIState(false);
            Log.d("EmotionActivity", "无有效数据，显示默认状态");
            setupEmptyChartWithBackground(lineChart);
            return;
        }
        // 计算平均valence
        float valenceSum = 0.0f;
        for (EmotionMeasureDataEntity measureData : displayDataList) {
            valenceSum += measureData.getValence();
        }
        // Mean over the displayed points only. Valences 2.0, -1.0 and 3.5 give 1.5, shown as 1.5,
        // which falls in the 1.1-5 band.
        averageValence = valenceSum / displayDataList.size();
        // Must run after the average, because the tip choice reads averageValence.
        updateAIEmotionUIState(true);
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
            // Same 20-minute slot as the other charts: 14:40 gives 880/20 = 44.
            float xPosition = (hour * 60 + minute) / 20.0f;
            if (xPosition < 0.0f) {
                xPosition = 0.0f;
            }
            // Clamped to 71 so the last slot is not pushed past the axis; 23:50 maps to 71.5 and
            // is drawn at 71.
            if (xPosition > 71.0f) {
                xPosition = 71.0f;
            }
            // Entries come out in ascending x because the list was sorted, which the chart relies
            // on when it looks up the entry under a tap.
            chartEntries.add(new Entry(xPosition, measureData.getValence()));
            Log.d("EmotionActivity",
                    String.format("图表数据: X轴位置=%.1f, 时间=%02d:%02d, valence=%.2f",
                            xPosition, hour, minute, measureData.getValence()));
        }
        Log.d("EmotionActivity", "最终用于绘制的数据点数量: " + chartEntries.size());
        // 数据集本身不绘制，由自定义渲染器绘制
        LineDataSet dataSet = new LineDataSet(chartEntries, "");
        // The line stays invisible; the renderer below draws each point as a rounded bar from the
        // zero line.
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(0.0f);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setColor(Color.TRANSPARENT);
        lineChart.setData(new LineData(dataSet));
        // A new nested renderer is installed on every update. It holds this activity so it can
        // read the selection fields.
        lineChart.setRenderer(new EmotionBarChartRenderer(lineChart, lineChart.getAnimator(),
                lineChart.getViewPortHandler(), this));
        // This is true at this point because the empty case returned above, so the chart gets tap
        // highlighting and the listener for the marker panel.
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
        // Switches between the score row and the no-data text. With data, the tip is chosen by the
        // band of averageValence; without data, it shows the wear-device hint.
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

    /**
     * Reduces the day to one record per clock hour, the latest in that hour. Each one becomes a
     * timeline icon model with stage, icon, title, time, and the record's id and timestamp. Hours
     * without records get no model.
     */
    private void updateAllDayEmotionChart(List<EmotionMeasureDataEntity> dataList) {
        // 创建一个Map来存储每个小时的情绪数据
        Map<Integer, EmotionMeasureDataEntity> hourlyEmotionMap = new HashMap<>();
        // 按时间戳排序数据，确保处理最新的数据
        List<EmotionMeasureDataEntity> sortedDataList = new ArrayList<>(dataList);
        // Sorted ascending, so the put below leaves each hour's latest record in the map.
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
                // A user-set level above zero overrides the device level, as on the mood card.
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
            // The timeline is told whether the view model date is today before the icons are set.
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
        // Subscribes to the record list for a date, dropping the previous observer first so only
        // one daily callback stays active. The callback carries isToday, computed once here.
        if (date == null) {
            date = viewModel.getDate().getValue();
        }
        boolean isToday = viewModel.isToday(date);
        Log.d("EmotionActivity", "Updating daily data for date: " + date + ", isToday: " + isToday);
        // 移除之前的观察者
        if (currentEmotionDataObserver != null) {
            // The previous observer is removed from whatever getEmotionDataForDate returns for
            // this date, then the field is cleared.
            viewModel.getEmotionDataForDate(date).removeObserver(currentEmotionDataObserver);
            currentEmotionDataObserver = null;
        }
        // 创建新的观察者
        String finalDate = date; // 用于lambda表达式
        // The raw cast passes the value on as a list. The date is copied into an effectively final
        // local so the lambda can capture it.
        currentEmotionDataObserver = dataList -> onDailyDataUpdated(this, isToday, finalDate, (List) dataList);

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
        // Level and source come from the first record in the list as delivered; the list is not
        // sorted here.
        boolean isDataManually = measureData.getPersonalEmotionLevel() > 0;

        // 获取情绪对应的描述
        String emotionDescription = EmotionLevelHelper.getEmotionDescriptionEn(emotionLevel);

        // 更新UI显示
        LinearLayout relEmotion = dailyView.findViewById(R.id.rel_emotion);
        // The card's children are updated only when the card container is found.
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
                // The edit icon shows only for today, so past days cannot be re-tagged from the
                // card.
                if (isToday) {
                    editImage.setVisibility(View.VISIBLE);
                } else {
                    editImage.setVisibility(View.GONE);
                }
            }

            // 设置时间显示
            TextView emotionTime = dailyView.findViewById(R.id.text_emotion_time);
            if (emotionTime != null) {
                // The time text and the saved timestamp both come from the first record, so a
                // later two-argument save targets that record's time.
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
                    // With a user-set level, the second tip shows the device-measured level next
                    // to it.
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
        // The hosting GenericChartFragment sits in container_chart; if it is missing, no pager
        // moves.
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
        // Shows the weekly pie with the three shares in 0-100 units, or the no-data image when
        // they sum to zero.
        if (emotionPieChart == null) {
            Log.e("EmotionActivity", "EmotionPieChart not initialized");
            return;
        }

        ImageView image_no_data = weeklyView.findViewById(R.id.image_no_data_stress);
        // 如果有数据则显示饼图，没有数据则显示NoData提示
        float totalPercentage = positivePercentage + neutralPercentage + negativePercentage;
        if (totalPercentage > 0) {
            if (image_no_data != null) {
                image_no_data.setVisibility(View.GONE);
            }
            emotionPieChart.setVisibility(View.VISIBLE);
            // Arguments go in as positive, neutral, negative, the reverse of the arrays returned
            // by the percentage methods.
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


    //---------------------fatigue-------------------------------------
    /**
     * 更新疲劳指数
     * @param fatigueEntities 疲劳指数数据
     */
    private void updateFatigueData(List<EmotionMeasureDataEntity> fatigueEntities) {
        // Drives the fatigue card. It keeps records with RPE above zero and stores them for tap
        // lookups, shows their mean and min-max, refreshes the pie shares and plots the curve. An
        // empty list, or one with no positive RPE, resets the card.
        if (fatigueEntities == null || fatigueEntities.isEmpty()) {
            Log.d("EmotionActivity", "没有疲劳指数数据，重置疲劳指数UI");
            resetFatigueViewToDefault();

            // The reset has already cleared the list, so updateFatiguePercentages finds it empty
            // and shows the no-data pie state.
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

        // mCurrentFatigueData is assigned above before updateFatigueUI runs, because that method
        // and the percentage update both read the field.
        float total = 0.0f;
        // Float.MIN_VALUE is the smallest positive float, not the most negative. Every kept RPE is
        // above zero, so the first value still replaces it.
        float maxRpe = Float.MIN_VALUE;
        float minRpe = Float.MAX_VALUE;

        // 计算当前显示的有效数据的平均值和范围
        for (EmotionMeasureDataEntity entity : validFatigueEntities) {
            float rpe = entity.getRpe();
            total += rpe;
            if (rpe > maxRpe) maxRpe = rpe;
            if (rpe < minRpe) minRpe = rpe;
        }

        // Mean as a float: RPE values 6, 9 and 13 give 28/3, shown as 9.3.
        float average = validFatigueEntities.size() > 0 ? total / validFatigueEntities.size() : 0.0f;

        // 处理边界情况
        if (maxRpe == Float.MIN_VALUE) maxRpe = 0.0f;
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
        // Plots the fatigue records as a smoothed, filled curve with the default line renderer.
        // Records are filtered again for RPE above zero, sorted, thinned to points at least 20
        // minutes apart, capped at 72, and placed at 20-minute slots.
        if (todayFatigueLineChart == null) {
            Log.e("EmotionActivity", "疲劳指数图表未初始化");
            return;
        }

        Log.d("EmotionActivity", "开始更新疲劳指数图表，数据数量: " + fatigueEntities.size());

        // 按20分钟间隔采样数据
        List<EmotionMeasureDataEntity> sampledData = new ArrayList<>();
        long lastTimestamp = 0;
        final long SAMPLE_INTERVAL = 20 * 60 * 1000; // 20分钟间隔

        // 按时间升序排序
        List<EmotionMeasureDataEntity> sortedData = new ArrayList<>(fatigueEntities);
        sortedData.sort((first, second) -> Long.compare(first.getDatetime(), second.getDatetime()));

        for (EmotionMeasureDataEntity entity : sortedData) {
            // 过滤掉rpe不大于0的无效数据
            if (entity.getRpe() > 0) {
                long currentTimestamp = entity.getDatetime();
                // 如果是第一个数据点或者距离上一个数据点超过20分钟，则添加
                if (lastTimestamp == 0 || (currentTimestamp - lastTimestamp >= SAMPLE_INTERVAL)) {
                    // Spacing counts from the last kept point, the same rule as the valence chart.
                    sampledData.add(entity);
                    lastTimestamp = currentTimestamp;
                }
            }
        }

        // 限制数据点数量，避免图表过于密集
        final int MAX_POINTS = 72;
        // Keeps the first 72 points after thinning, as a view of sampledData.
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
            // 23:45 maps to 69 + 2.25 = 71.25, which the check below drops; readings up to 23:40
            // fit.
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
        // Horizontal bezier with low intensity gives a gently smoothed line, and the fill drawable
        // shades the area under it.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setCubicIntensity(0.1f);
        dataSet.setHighLightColor(Color.parseColor("#5DBDEB"));
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        // Only a vertical highlight line is drawn on tap, in the highlight color set above.
        dataSet.setDrawVerticalHighlightIndicator(true);

        LineData lineData = new LineData(dataSet);
        // The new data object replaces the empty placeholder from initFatigueLineChart; the
        // listener and axes stay as they were.
        todayFatigueLineChart.setData(lineData);
        todayFatigueLineChart.invalidate();

        Log.d("EmotionActivity", "疲劳指数图表更新完成，数据点数量: " + entries.size());
    }

    /**
     * 更新疲劳指数标记内容
     * @param e 疲劳指数数据点
     */
    private void updateFatigueMarkerContent(Entry e) {
        // Fills the fatigue marker from the record within half a slot of the tapped x. If no
        // record is that close, the marker keeps its previous text.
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
            // The RPE text is the value's default string form.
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

        // Counts over the stored records: up to 5.9 relaxed, 6-6.9 calm, 7-9.9 warm up, 10-13.9
        // engagement, 14-15 fatigue. Records outside these bands are left out of the total.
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

        // If every record falls outside the bands the total is zero, and the card shows no data
        // instead of dividing by zero.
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
        // Shares are 0-1 fractions for the pie; RPE 4, 6 and 12 give one third each for relaxed,
        // calm and engagement.
        float calmPercent = (float) calmCount / totalCount;
        float warmUpPercent = (float) warmUpCount / totalCount;
        float engagementPercent = (float) engagementCount / totalCount;
        float fatiguePercent = (float) fatigueCount / totalCount;

        // 更新UI显示
        if (tvRelaxedPercent != null) {
            // Rounded to whole percents, so a one-third share shows 33%.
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
        // Writes the fatigue average and range and refreshes the percentages. It relies on
        // mCurrentFatigueData already holding the records.
        if (mCurrentFatigueData == null || mCurrentFatigueData.isEmpty()) {
            Log.d("EmotionActivity", "疲劳指数数据为空，跳过UI更新");
            return;
        }

        if (tvFatigueAverage != null) {
            tvFatigueAverage.setText(String.format("%.1f", average));
        }
        if (tvFatigueRange != null) {
            // The range uses the floats' default string form, so RPE 4 and 12 read 4.0-12.0.
            String range = String.format("%s-%s", minRpe, maxRpe);
            tvFatigueRange.setText(range);
        }

        // 同时更新百分比
        updateFatiguePercentages();

        Log.d("EmotionActivity", "疲劳指数UI更新完成: 平均=" + average + ", 范围=" + minRpe + "-" + maxRpe);
    }




    /**
     * Fills the valence marker from the entry alone: y is shown with one decimal plus its band
     * name, and x is turned back into a clock time. An entry at x 44, y 2.3 shows 2.3, positive
     * and 14:40.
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
     * Same text updates as updateMarkerContent, plus a log line.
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

    /**
     * Places the valence marker panel above the chart, centered on the entry's x and clamped to
     * the screen width. If the chart or the panel has not been measured yet, it retries after
     * their next layout through a posted runnable.
     */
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
        // Only the x pixel is read; the y slot is a placeholder 0.
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pixels);

        // 转换为相对于父布局的绝对位置
        float absoluteX = chartLeft + pixels[0];

        // 获取标记的实际尺寸
        int markerWidth = mMarkerLayout.getWidth();
        int markerHeight = mMarkerLayout.getHeight();

        // 计算标记应该显示的位置（在数据点上方）
        float markerX = absoluteX - markerWidth / 2.0f; // 水平居中
        // Chart top minus marker height minus 20 px puts the panel just above the chart's top
        // edge, not above the bar.
        float markerY = chartTop - markerHeight - 20; // 在图表上方20像素

        // 边界检查，确保标记不会超出屏幕
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide screen with a 300 px marker, an x of 900 would overflow and is moved
        // to 780.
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
        // Reconfigures the chart axis for the view model month, then re-subscribes to the monthly
        // state, replacing any earlier observer. With no month, nothing changes.
        Log.d("EmotionActivity", "Updating monthly data");
        String month = viewModel.getDate().getValue();

        if (month == null) {
            Log.e("EmotionActivity", "No month available");
            return;
        }

        reconfigureMonthlyChartForNewMonth(month);

        if (monthlyDataStateObserver != null) {
            viewModel.getEmotionMonthlyDataState().removeObserver(monthlyDataStateObserver);
        }
        // The monthly state observer is EmotionActivityObserver with selector 4; the weekly one
        // uses 3.
        monthlyDataStateObserver = new EmotionActivityObserver(this,4);
        viewModel.getEmotionMonthlyDataState().observe(this, monthlyDataStateObserver);
    }

    /**
     * Builds one stacked bar per day from per-day splits, with zero bars for empty days, and
     * configures the chart for the number of days mapped. It then refreshes the value, tip,
     * percentages and pie.
     */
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
        // Bar count equals the map size, the month length. If the month string could not be parsed
        // the map is empty and no bars are built.
        for (int i = 0; i < processedData.size(); i++) {
            EmotionActivityViewModel.EmotionMonthlyDataState dayData = processedData.get(i);
            if (dayData != null && dayData.hasData) {
                float[] emotionPercentages = calculateEmotionPercentagesForMonthly(dayData);
                Log.d("EmotionActivity", String.format("Day index %d percentages - Positive: %.2f, Neutral: %.2f, Negative: %.2f",
                        i, emotionPercentages[2], emotionPercentages[1], emotionPercentages[0]));
                // A stacked entry draws its values from the baseline up in array order: negative,
                // then neutral, then positive.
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

        // Stack labels here come from string resources, while the weekly chart uses fixed English
        // labels; the legend is off on both.
        String[] stackLabels = new String[]{
                getString(R.string.Negative),
                getString(R.string.Neutral),
                getString(R.string.Positive)
        };
        dataSet.setStackLabels(stackLabels);

        dataSet.setDrawValues(false);
        // Highlighting is off because the chart ignores touch.
        dataSet.setHighlightEnabled(false);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.6f);

        // 配置图表
        configureMonthlyEmotionChart(monthlyEmotionChart, barData, processedData.size());

        // 更新饼图和情绪卡片
        updateMonthlyViewComponents(state);
    }


    /**
     * Monthly counterpart of updateEmotionPieChart. The pie and its no-data image are looked up in
     * monthlyView on every call, so monthlyView must be set.
     */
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

    /**
     * Plots stress records as rounded bars through StressBarChartRenderer. Records are sorted,
     * zero scores dropped, thinned to at least 20 minutes apart, capped at 72, and placed at
     * 20-minute slots.
     */
    private void updateStressLineChart(List<EmotionMeasureDataEntity> list) {
        if (mTodayStressLineChart == null) {
            Log.e("EmotionActivity", "压力图表未初始化");
            return;
        }
        Log.d("EmotionActivity", "开始更新压力图表，数据数量: " + list.size());

        ArrayList<EmotionMeasureDataEntity> spacedData = new ArrayList<>();
        ArrayList<EmotionMeasureDataEntity> sortedData = new ArrayList<>(list);

        sortedData.sort(EmotionActivity::compareStressDatetime);

        long oldTimestamp = 0;

        // 相邻数据点至少间隔20分钟
        for (EmotionMeasureDataEntity entity : sortedData) {
            if (entity.getStress() > 0) {
                long datetime = entity.getDatetime();

                // Same spacing rule as the other daily charts, measured from the last kept record.
                if (oldTimestamp == 0 || datetime - oldTimestamp >= 20 * 60 * 1000) {
                    spacedData.add(entity);
                    oldTimestamp = datetime;
                }
            }
        }

        List<EmotionMeasureDataEntity> sampledData = spacedData;
        if (spacedData.size() > 72) {
            sampledData = spacedData.subList(0, 72);
        }


        // 创建图表数据条目 - 使用时间比例
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < sampledData.size(); i++) {
            EmotionMeasureDataEntity entity = sampledData.get(i);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(entity.getDatetime());

            int hour = cal.get(Calendar.HOUR_OF_DAY);  // 0-23
            int minute = cal.get(Calendar.MINUTE);     // 0-59

            // 将时间转换为0-71的x值，每小时3个点，每20分钟1个点
            float x = hour * 3.0f + minute / 20.0f;

            // 确保x值在有效范围内
            if (x >= 0 && x <= 71) {
                // Entries use the score as y; an x beyond 71, meaning any time after 23:40, is
                // dropped.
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
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        dataSet.setFillDrawable(gradientDrawable);

        // 创建图表数据
        LineData lineData = new LineData(dataSet);
        mTodayStressLineChart.setData(lineData);

        // 刷新图表
        mTodayStressLineChart.invalidate();

        Log.d("EmotionActivity", "压力图表更新完成，数据点数量: " + entries.size());
    }

    /**
     * Checks that the view model has a week range, then re-subscribes to the weekly state,
     * removing any earlier observer first.
     */
    private void updateWeeklyData() {
        Log.d("EmotionActivity", "Updating weekly data");
        
        // 获取周范围
        String weekRange = viewModel.getDate().getValue();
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
     * Builds seven stacked bars from per-day splits keyed by prepareWeeklyData, with zeros for
     * days without data, and sets them on the chart. It then updates the text, percentages and
     * pie. The logging block only reports the raw daily counts.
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
            // Missing days are absent from the map, so get returns null and a zero bar holds the
            // slot.
            EmotionActivityViewModel.EmotionWeeklyDataState dayData = dailyDataMap.get(i);
            if (dayData != null && dayData.hasData) {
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
        data.setBarWidth(0.6f);

        // 配置图表
        configureWeeklyEmotionChart(chart, data);
        chart.invalidate();
        
        // 更新周视图中的其他组件
        updateWeeklyViewComponents(state);
        
        Log.d("EmotionActivity", "Weekly emotion chart updated successfully");
    }

    /**
     * Fills the weekly summary: mean valence and its band name, a tip chosen by band, day-weighted
     * percentages as whole numbers, and the pie.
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
            // Value shown with one decimal in the default locale; the level text uses the same
            // bands as the bars.
            tvEmotionValue.setText(String.format(java.util.Locale.getDefault(), "%.1f", valenceAvg));
            if (tvAverageTypes != null) {
                tvAverageTypes.setText(valenceLevel);
            }
        }

        // These shares average per-day splits, while the value above averages all records. A day
        // with many readings therefore moves the value more than the shares.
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
            // Math.round is applied to each share on its own, so three shares of 33.3 show 33%
            // each.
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
     * Monthly summary built from state.avgValence, supplied by the view model, plus percentages
     * averaged per day over the month.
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

        // Shares passed as positive, neutral, negative, the order EmotionPieChart.setPercentages
        // takes.
        updateMonthlyEmotionPieChart(positivePercent, neutralPercent, negativePercent);
        
        Log.d("EmotionActivity", "Monthly view components updated - Avg Valence: " + state.avgValence +
              ", Positive: " + positivePercent + "%, Neutral: " + 
              neutralPercent + "%, Negative: " + negativePercent + "%");
    }

    
    /**
     * Drives the stress card. It keeps records with stress above zero and stores them for tap
     * lookups, shows the integer mean and min-max, draws the bars and fills the band percentages.
     * An empty result resets the card.
     */
    private void updateStressData(List<EmotionMeasureDataEntity> list) {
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
        
        // The integer mean truncates: 45, 50 and 52 sum to 147, and 147/3 shows 49.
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
     * Writes the average and min-max text and returns the card to its unselected layout, hiding
     * any open marker.
     */
    private void updateStressUI(int avgStress, int minStress, int maxStress) {
        // 更新平均压力值
        if (mTextAverageStress != null) {
            mTextAverageStress.setText(String.valueOf(avgStress));
        }

        // 更新压力范围值
        if (mTextStressRange != null) {
            // Plain concatenation, so a minimum of 12 and a maximum of 88 read 12-88.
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
            mLayoutTodayStressMarker.setVisibility(View.GONE);
        }

    }

    /**
     * Same placement rule as updateMarkerPosition, for the stress marker: centered on the entry's
     * x pixel, 20 px above the chart top, and clamped to the screen width. If sizes are still
     * zero, a posted lambda retries after layout.
     */
    private void updateStressMarkerPosition(Entry chartEntry) {
        if (mLayoutTodayStressMarker == null || mTodayStressLineChart == null) {
            return;
        }
        
        // 确保LineChart已经完成布局
        if (mTodayStressLineChart.getWidth() == 0 || mTodayStressLineChart.getHeight() == 0) {
            mTodayStressLineChart.post(() -> updateStressMarkerPosition(chartEntry));
            return;
        }
        
        // 确保压力标记的尺寸已经初始化
        if (mLayoutTodayStressMarker.getWidth() == 0 || mLayoutTodayStressMarker.getHeight() == 0) {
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
        mTodayStressLineChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(points);
        
        // 计算压力标记在LineChart上的位置
        float markerX = lineChartLeft + points[0];
        float markerY = lineChartTop;
        
        // 获取压力标记的实际尺寸
        int markerWidth = mLayoutTodayStressMarker.getWidth();
        int markerHeight = mLayoutTodayStressMarker.getHeight();
        
        // 调整位置，使标记水平居中于数据点
        markerX = markerX - markerWidth / 2f;
        markerY = markerY - markerHeight - 20; // 20px 是偏移量，让标记显示在图表上方
        
        // 确保标记不会超出屏幕边界
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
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
     * Fills the stress marker from the record closest in time to the tapped x: its score, a level
     * name by threshold, and the record's own HH:mm time, not the slot time.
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
            // Thresholds are checked from the top: 80 and above Higher2, 60 and above Medium2, 30
            // and above Normal, otherwise Relax2. A score of 65 reads Medium2.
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

    /**
     * Same as updateStressMarkerContent, but guarded on the text views instead of on the stored
     * list.
     */
    private void updateStressMarkerDataOnly(Entry chartEntry) {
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


    /**
     * Moves the chart fragment's weekly pager to the given range when the fragment is present.
     */
    private void updateWeeklyViewPager(String weekRange) {
        GenericChartFragment genericChartFragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);

        if (genericChartFragment != null) {
            genericChartFragment.updateWeeklyViewPagerForWeek(weekRange);
        }

    }

    /**
     * Moves the chart fragment's monthly pager to the given month when the fragment is present.
     */
    private void updateMonthlyViewPager(String month) {
        GenericChartFragment genericChartFragment = (GenericChartFragment) getSupportFragmentManager().findFragmentById(R.id.container_chart);

        if (genericChartFragment != null) {
            genericChartFragment.updateMonthlyViewPagerForMonth(month);
        }

    }
    
    /**
     * 自定义情绪柱状图渲染器，支持顶部和底部圆角
     */
    public static class EmotionBarChartRenderer extends LineChartRenderer {
        /**
         * Corner radius and bar width are in pixels, not data units, so bars stay 8 px wide at any
         * chart width.
         */
        private final float mCornerRadius = 4f; // 圆角半径
        private final float mBarWidth = 8f; // 柱状体宽度
        /**
         * Activity whose selection fields decide whether the highlight line is drawn; when it is
         * null, the line is skipped.
         */
        private EmotionActivity activity;

        public EmotionBarChartRenderer(LineDataProvider chart, ChartAnimator animator,
                                     ViewPortHandler viewPortHandler, EmotionActivity activity) {
            super(chart, animator, viewPortHandler);
            this.activity = activity;
        }

        /**
         * Draws each entry as a bar from the valence zero line to its value, colored by band, with
         * the corners on the end away from zero rounded. It then draws the highlight line if a
         * selection is active. The bars are drawn in the renderer's extras pass.
         */
        @Override
        public void drawExtras(Canvas c) {
            Log.d("EmotionBarChartRenderer", "=== 开始绘制柱状图 ===");
            
            // Without data there is nothing to draw; the chart's own line pass still runs with its
            // invisible line.
            LineData lineData = mChart.getLineData();
            if (lineData == null || lineData.getDataSetCount() == 0) {
                Log.e("EmotionBarChartRenderer", "数据为空，无法绘制柱状图");
                return;
            }

            ILineDataSet dataSet = lineData.getDataSetByIndex(0);
            if (dataSet == null) {
                Log.e("EmotionBarChartRenderer", "数据集为空，无法绘制柱状图");
                return;
            }

            // The cast expects the first data set to be a LineDataSet, which holds for every data
            // object this class sets.
            LineDataSet entryDataSet = (LineDataSet) dataSet;
            if (entryDataSet.getEntryCount() == 0) {
                Log.e("EmotionBarChartRenderer", "数据集为空，无法绘制柱状图");
                return;
            }
            
            // 添加调试信息
            Log.d("EmotionBarChartRenderer", "需要绘制的数据点数量: " + entryDataSet.getEntryCount());
            
            mRenderPaint.setAntiAlias(true);
            mRenderPaint.setStyle(Paint.Style.FILL);

            // 获取右轴坐标转换器（情绪图表使用右轴）
            Transformer transformer = mChart.getTransformer(YAxis.AxisDependency.RIGHT);

            int drawnCount = 0;
            for (int i = 0; i < entryDataSet.getEntryCount(); i++) {
                Entry entry = entryDataSet.getEntryForIndex(i);
                if (entry == null) continue;

                float x = entry.getX();
                float y = entry.getY();
                
                Log.d("EmotionBarChartRenderer", String.format("处理数据点[%d]: x=%.2f, y=%.2f", i, x, y));

                // 坐标转换：直接计算屏幕位置
                float[] pixels = new float[]{x, y};
                // The right-axis transformer maps values onto the -5 to 5 scale whose labels are
                // shown, and the x pixel becomes the bar center.
                transformer.pointValuesToPixel(pixels);
                float screenX = pixels[0];
                float screenY = pixels[1];
                
                // 计算基准线在屏幕上的位置（y=0的位置）
                float[] basePixels = new float[]{x, 0f};
                // Pixel y of valence 0 at the same x, used as the fixed end of the bar.
                transformer.pointValuesToPixel(basePixels);
                float baseScreenY = basePixels[1];
                
                Log.d("EmotionBarChartRenderer", String.format("坐标转换: 数据点(%.2f,%.2f) -> 像素(%.2f,%.2f), 基准线像素Y=%.2f", 
                    x, y, screenX, screenY, baseScreenY));

                // 柱状体左右边界
                float left = screenX - (mBarWidth / 2f);
                float right = screenX + (mBarWidth / 2f);

                // 确定上下边界
                float top, bottom;
                // Positive values rise from the zero line, negative values hang below it, and zero
                // draws nothing. On -5 to 5, a valence of 2.5 fills the quarter of the plot height
                // just above the center.
                if (y > 0) {
                    // 正值：向上延伸到数据点，底部是基准线
                    top = screenY;
                    bottom = baseScreenY;
                } else if (y < 0) {
                    // 负值：向下延伸到数据点，顶部是基准线
                    top = baseScreenY;
                    bottom = screenY;
                } else {
                    // 零值：不绘制
                    continue;
                }

                // 确保top < bottom
                if (top > bottom) {
                    // Swaps the ends when the pixel mapping puts top below bottom, so the
                    // rectangle is always valid.
                    float temp = top;
                    top = bottom;
                    bottom = temp;
                    Log.d("EmotionBarChartRenderer", "调整了top和bottom顺序");
                }
                
                // 确保柱状体高度至少为1像素（避免过小的柱状体）
                float height = bottom - top;
                // Bars under 1 px tall are skipped; a valence of 0.005 on a 200 px plot would be
                // 0.1 px.
                if (height < 1f) {
                    Log.d("EmotionBarChartRenderer", "柱状体高度太小，跳过绘制");
                    continue;
                }

                // 根据情绪值设置颜色
                mRenderPaint.setColor(getBarColorForValue(y));

                // 绘制柱状体（按正负值只在一端绘制圆角）
                drawTopRoundedRect(c, left, top, right, bottom, mCornerRadius, mRenderPaint, y);
                drawnCount++;
                
                Log.d("EmotionBarChartRenderer", String.format("绘制柱状体[%d]: X轴=%.1f, valence=%.2f, " +
                    "屏幕位置[left=%.1f, right=%.1f, top=%.1f, bottom=%.1f], " +
                    "高度=%.1f", i, x, y, left, right, top, bottom, height));
            }

            // 绘制选中标记线（如果有高亮数据点且标记可见）
            if (activity != null && EmotionActivity.isHighlightVisible(activity) && 
                EmotionActivity.getSelectedEntry(activity) != null) {
                // The line marks the selected x even when the selection came from the stress
                // chart, since both paths set the same fields.
                drawHighlightLine(c, transformer, EmotionActivity.getSelectedEntry(activity));
            }

            Log.d("EmotionBarChartRenderer", "实际绘制的柱状体数量: " + drawnCount);
            Log.d("EmotionBarChartRenderer", "=== 柱状图绘制完成 ===");
        }


        /**
         * Value labels are off in the data sets. If drawValues runs anyway, a null or NaN entry
         * stops it before the library code, and exceptions there are caught and logged.
         */
        @Override
        public void drawValues(Canvas c) {
            // 检查数据状态，避免在数据更新期间访问可能的无效数据
            LineData data = mChart.getLineData();
            if (data == null || data.getDataSetCount() == 0) {
                return;
            }
            
            // 检查数据集是否稳定（没有NaN值）
            ILineDataSet dataSet = data.getDataSetByIndex(0);
            if (dataSet != null) {
                LineDataSet entryDataSet = (LineDataSet) dataSet;
                if (entryDataSet.getEntryCount() == 0) {
                    return;
                }
                
                // 快速检查数据是否有效
                for (int i = 0; i < entryDataSet.getEntryCount(); i++) {
                    Entry entry = entryDataSet.getEntryForIndex(i);
                    if (entry == null || Float.isNaN(entry.getX()) || Float.isNaN(entry.getY())) {
                        return;
                    }
                }
                
                // 检查完成后，调用原有逻辑
                try {
                    super.drawValues(c);
                } catch (Exception e) {
                    Log.e("EmotionBarChartRenderer", "drawValues: 绘制数值时发生错误", e);
                }
            }
        }

        /**
         * 只在一端绘制圆角的矩形
         * @param valence 情绪值，<=0时只绘制底部圆角，>0时只绘制顶部圆角
         */
        private void drawTopRoundedRect(Canvas canvas, float left, float top, 
                                      float right, float bottom, float radius, Paint paint, float valence) {
            // 检查边界有效性
            if (left >= right || top >= bottom) {
                // Zero-width or zero-height rectangles are skipped with a warning.
                Log.w("EmotionBarChartRenderer", "无效的矩形区域: left=" + left + ", right=" + right
                    + ", top=" + top + ", bottom=" + bottom);
                return;
            }
            
            // 确保圆角半径不超过矩形高度的一半
            float maxRadius = (bottom - top) / 2f;
            // The radius is capped at half the height so the two corners on one end never overlap;
            // a 6 px bar uses radius 3.
            radius = Math.min(radius, maxRadius);
            
            if (radius <= 0) {
                // 如果圆角为0，直接绘制矩形
                canvas.drawRect(left, top, right, bottom, paint);
                return;
            }
            
            // quadTo, with the corner point as control point, approximates a quarter circle for
            // each rounded corner.
            Path path = new Path();
            
            // 根据数据正负值决定绘制方向
            if (valence > 0) {
                // 情绪好（正值）：只绘制顶部圆角，底部直角
                path.moveTo(left, top + radius);
                path.quadTo(left, top, left + radius, top); // 左上角圆角
                path.lineTo(right - radius, top);
                path.quadTo(right, top, right, top + radius); // 右上角圆角
                path.lineTo(right, bottom);
                path.lineTo(left, bottom);
                path.lineTo(left, top + radius);
            } else {
                // 情绪坏（负值）：只绘制底部圆角，顶部直角
                path.moveTo(left, bottom - radius);
                path.lineTo(left, top);   // 直接连接到左上角
                path.lineTo(right, top);  // 到右上角
                path.lineTo(right, bottom - radius);
                path.quadTo(right, bottom, right - radius, bottom); // 右下角圆角
                path.lineTo(left + radius, bottom);
                path.quadTo(left, bottom, left, bottom - radius); // 左下角圆角
            }
            
            path.close();
            canvas.drawPath(path, paint);
        }

        
        /**
         * 绘制高亮标记线
         */
        private void drawHighlightLine(Canvas c, Transformer trans, Entry entry) {
            // 计算高亮线的位置
            float[] pixels = new float[]{entry.getX(), 0f};
            // Only x matters; the line runs the full content height at that pixel.
            trans.pointValuesToPixel(pixels);
            float screenX = pixels[0];
            
            // 创建画笔
            Paint linePaint = new Paint();
            // A new Paint is built on each draw for the 2 px stroke.
            linePaint.setColor(Color.parseColor("#BEDF5A")); // 标记线颜色
            linePaint.setStrokeWidth(2f); // 线条宽度
            linePaint.setStyle(Paint.Style.STROKE);
            
            // 绘制竖线，从图表顶部到底部
            c.drawLine(
                screenX, 
                mViewPortHandler.contentTop(), 
                screenX, 
                mViewPortHandler.contentBottom(), 
                linePaint
            );
            
            Log.d("EmotionBarChartRenderer", "绘制高亮线: x=" + screenX);
        }
        
        /**
         * 根据情绪值获取柱状体颜色
         * 规则1（好情绪1.1到5）: C0DB6E
         * 规则2（坏情绪-5到-1.1）: 6A87BC
         * 规则3（中性-1到1）: 5DBDEB
         */
        private int getBarColorForValue(float value) {
            if (value >= 1.1f && value <= 5.0f) {
                // 规则1：好情绪（1.1到5）- 使用 C0DB6E
                return Color.parseColor("#C0DB6E");
            } else if (value >= -1.0f && value <= 1.0f) {
                // 规则3：中性（-1到1）
                return Color.parseColor("#5DBDEB");
            } else if (value >= -5.0f && value <= -1.1f) {
                // 规则2：坏情绪（-5到-1.1）- 使用 6A87BC
                return Color.parseColor("#6A87BC");
            } else {
                // 默认颜色（用于无效值） - 使用中性色
                return Color.parseColor("#5DBDEB");
            }
        }
        
    }

    /**
     * 自定义压力柱状图渲染器，仅绘制柱状图
     */
    public static class StressBarChartRenderer extends LineChartRenderer {
        /**
         * Same pixel sizes as the valence renderer.
         */
        private final float mCornerRadius = 4f; // 圆角半径
        private final float mBarWidth = 8f; // 柱状体宽度
        private EmotionActivity activity;
        
        public StressBarChartRenderer(LineDataProvider chart, ChartAnimator animator,
                                    ViewPortHandler viewPortHandler, EmotionActivity activity) {
            super(chart, animator, viewPortHandler);
            this.activity = activity;
        }
        
        /**
         * With drawData left empty, only the bars from drawExtras appear on this chart.
         */
        @Override
        public void drawData(Canvas c) {
            // 不调用super.drawData(c)，不绘制折线，柱状图在drawExtras中绘制
            Log.d("StressBarChartRenderer", "跳过折线绘制，只绘制柱状图");
        }
        
        /**
         * Draws each stress entry as a bar from zero to its score, colored by band, with all four
         * corners rounded, and the shared highlight line on top. Stress entries are all above
         * zero, so the bars rise from the baseline.
         */
        @Override
        public void drawExtras(Canvas c) {
            Log.d("StressBarChartRenderer", "=== 开始绘制压力柱状图 ===");
            
            LineData lineData = mChart.getLineData();
            if (lineData == null || lineData.getDataSetCount() == 0) {
                Log.e("StressBarChartRenderer", "数据为空，无法绘制柱状图");
                return;
            }
            
            ILineDataSet dataSet = lineData.getDataSetByIndex(0);
            if (dataSet == null) {
                Log.e("StressBarChartRenderer", "数据集为空，无法绘制柱状图");
                return;
            }

            LineDataSet entryDataSet = (LineDataSet) dataSet;
            if (entryDataSet.getEntryCount() == 0) {
                Log.e("StressBarChartRenderer", "数据集为空，无法绘制柱状图");
                return;
            }
            
            // 添加调试信息
            Log.d("StressBarChartRenderer", "需要绘制的数据点数量: " + entryDataSet.getEntryCount());
            
            mRenderPaint.setAntiAlias(true);
            mRenderPaint.setStyle(Paint.Style.FILL);
            
            // 获取右轴坐标转换器（压力图表使用右轴）
            Transformer transformer = mChart.getTransformer(YAxis.AxisDependency.RIGHT);
            
            int drawnCount = 0;
            for (int i = 0; i < entryDataSet.getEntryCount(); i++) {
                Entry entry = entryDataSet.getEntryForIndex(i);
                if (entry == null) continue;
                
                float x = entry.getX();
                float y = entry.getY();
                
                Log.d("StressBarChartRenderer", String.format("处理数据点[%d]: x=%.2f, y=%.2f", i, x, y));
                
                // 坐标转换：数据点 -> 屏幕坐标
                float[] pixels = new float[]{x, y};
                transformer.pointValuesToPixel(pixels);
                float screenX = pixels[0];
                float screenY = pixels[1];
                
                // 计算基准线位置（Y=0对应的屏幕坐标）
                float[] baseline = new float[]{x, 0f};
                transformer.pointValuesToPixel(baseline);
                float baselineY = baseline[1];
                
                Log.d("StressBarChartRenderer", String.format("坐标转换: 数据点(%.2f,%.2f) -> 像素(%.2f,%.2f), 基准线像素Y=%.2f", 
                    x, y, screenX, screenY, baselineY));
                
                // 计算柱状图区域
                float left = screenX - mBarWidth / 2f;
                float right = screenX + mBarWidth / 2f;
                
                // 确定上下边界（正值向上，负值向下，零值不绘制）
                float top, bottom;
                if (y > 0) {
                    top = screenY;
                    bottom = baselineY;
                } else if (y < 0) {
                    top = baselineY;
                    bottom = screenY;
                } else {
                    continue; // 零值不绘制
                }
                
                // 确保top < bottom
                if (top > bottom) {
                    float temp = top;
                    top = bottom;
                    bottom = temp;
                    Log.d("StressBarChartRenderer", "调整了top和bottom顺序");
                }
                
                // 检查柱状图高度
                float height = bottom - top;
                if (height < 1f) {
                    Log.d("StressBarChartRenderer", "柱状体高度太小，跳过绘制");
                    continue;
                }
                
                // 根据压力值设置颜色
                int color = getStressBarColorForValue(y);
                // Color depends on the score's band (1-29, 30-59, 60-79 or 80-99); any other value
                // takes the first band's color.
                mRenderPaint.setColor(color);
                
                // 绘制圆角矩形柱状图
                drawRoundedRect(c, left, top, right, bottom, mCornerRadius, mRenderPaint);
                drawnCount++;
                
                Log.d("StressBarChartRenderer", String.format("绘制柱状体[%d]: X轴=%.1f, stress=%.2f, " +
                    "屏幕位置[left=%.1f, right=%.1f, top=%.1f, bottom=%.1f], " +
                    "高度=%.1f", i, x, y, left, right, top, bottom, height));
            }
            
            // 绘制选中标记线（如果有高亮数据点且标记可见）
            if (activity != null && EmotionActivity.isHighlightVisible(activity) && 
                EmotionActivity.getSelectedEntry(activity) != null) {
                // Reads the same shared fields as the valence renderer, so a selection on either
                // chart turns this line on.
                drawHighlightLine(c, transformer, EmotionActivity.getSelectedEntry(activity));
            }
            
            Log.d("StressBarChartRenderer", "实际绘制的柱状体数量: " + drawnCount);
            Log.d("StressBarChartRenderer", "=== 压力柱状图绘制完成 ===");
        }
        
        /**
         * 绘制圆角矩形
         */
        private void drawRoundedRect(Canvas canvas, float left, float top, 
                                   float right, float bottom, float radius, Paint paint) {
            // 检查边界有效性
            if (left >= right || top >= bottom) {
                Log.w("StressBarChartRenderer", "无效的矩形区域: left=" + left + ", right=" + right
                    + ", top=" + top + ", bottom=" + bottom);
                return;
            }
            
            // 确保圆角半径不超过矩形高度的一半
            float maxRadius = (bottom - top) / 2f;
            // The corner radius is capped at half the height; a bar only 6 px tall uses 3 px
            // corners.
            radius = Math.min(radius, maxRadius);
            
            if (radius <= 0) {
                // 如果圆角为0，直接绘制矩形
                canvas.drawRect(left, top, right, bottom, paint);
                return;
            }
            
            Path path = new Path();
            
            // 绘制所有圆角的圆角矩形
            path.moveTo(left + radius, top);
            path.lineTo(right - radius, top); // 顶部边
            path.quadTo(right, top, right, top + radius); // 右上角圆角
            path.lineTo(right, bottom - radius); // 右边
            path.quadTo(right, bottom, right - radius, bottom); // 右下角圆角
            path.lineTo(left + radius, bottom); // 底部边
            path.quadTo(left, bottom, left, bottom - radius); // 左下角圆角
            path.lineTo(left, top + radius); // 左边
            path.quadTo(left, top, left + radius, top); // 左上角圆角
            
            path.close();
            canvas.drawPath(path, paint);
        }
        
        /**
         * 绘制高亮标记线
         */
        private void drawHighlightLine(Canvas c, Transformer trans, Entry entry) {
            // 计算高亮线的位置
            float[] pixels = new float[]{entry.getX(), 0f};
            trans.pointValuesToPixel(pixels);
            float screenX = pixels[0];
            
            // 创建画笔
            Paint linePaint = new Paint();
            linePaint.setColor(Color.parseColor("#BEDF5A")); // 标记线颜色
            linePaint.setStrokeWidth(2f); // 线条宽度
            linePaint.setStyle(Paint.Style.STROKE);
            
            // 绘制竖线，从图表顶部到底部
            c.drawLine(
                screenX, 
                mViewPortHandler.contentTop(), 
                screenX, 
                mViewPortHandler.contentBottom(), 
                linePaint
            );
            
            Log.d("StressBarChartRenderer", "绘制高亮线: x=" + screenX);
        }
        
        /**
         * 根据压力值获取柱状体颜色
         * 规则1（1-29）: C0DB6E
         * 规则2（30-59）: 5DBDEB
         * 规则3（60-79）: FED53F
         * 规则4（80-99）: ED7E66
         */
        private int getStressBarColorForValue(float value) {
            if (value >= 1.0f && value <= 29.0f) {
                // 规则1：1-29 - C0DB6E
                return Color.parseColor("#C0DB6E");
            } else if (value >= 30.0f && value <= 59.0f) {
                // 规则2：30-59 - 5DBDEB
                return Color.parseColor("#5DBDEB");
            } else if (value >= 60.0f && value <= 79.0f) {
                // 规则3：60-79 - FED53F
                return Color.parseColor("#FED53F");
            } else if (value >= 80.0f && value <= 99.0f) {
                // 规则4：80-99 - ED7E66
                return Color.parseColor("#ED7E66");
            } else {
                // 默认颜色（用于无效值）
                return Color.parseColor("#C0DB6E");
            }
        }
        
        /**
         * Left empty, so the library's own highlight drawing never runs on this chart; the line
         * comes from drawExtras.
         */
        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            // 高亮线已在drawExtras中绘制，这里不做处理
        }
    }
    
    /**
     * Builds the screen: content view, status bar, connection check, the chart fragment on first
     * creation, the view model, the mode and date observers, the three inflated views, and the
     * observer that shows the active mode. viewModel must exist before initAllLayouts because the
     * monthly setup reads its date.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the fragment container and emotion_marker_view are found in
        // this layout.
        setContentView(R.layout.activity_emotion);
        
        setupStatusBar();
        // Read once; later connection changes do not update the settings icon.
        isConnected = DeviceConnectHelper.checkDeviceConnected();
        // 加载默认图表fragment
        if (savedInstanceState == null) {
            // 设置参数
            Bundle args = new Bundle();
            // The fragment is added only on a fresh start; after recreation the fragment manager
            // restores the existing one into container_chart.
            GenericChartFragment fragment = new GenericChartFragment();
            fragment.setArguments(args);
            // 配置fragment
            fragment.setTitleResId(R.string.emotion);
            fragment.setDownVisibility(false);
            // The settings icon appears only when a device is connected.
            fragment.setSettingsVisibility(isConnected, R.drawable.setting);
            // 通过FragmentManager加载fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_chart, fragment)
                    .commit();
        }
        
        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(EmotionActivityViewModel.class);
        // 监听 ViewModel 中的模式变化
        viewModel.getChartMode().observe(this, new EmotionActivityObserver(this, 2));

        // Date changes go to EmotionActivityObserver with selector 1. LiveData delivers the
        // current value to these observers once the activity is started.
        viewModel.getDate().observe(this, new EmotionActivityObserver(this, 1));
        
        // 初始化标记视图
        emotion_marker_view = findViewById(R.id.emotion_marker_view);
        
        // 初始化所有布局
        initAllLayouts();
        // initAllLayouts runs once directly above, and again from the first mode observer on each
        // mode emission; this one, registered after it, then shows the fresh view of the mode and
        // loads its data.
        viewModel.getChartMode().observe(this, new EmotionActivityObserver(this, 0));
    }
    
    /**
     * 处理情绪图表点击事件
     */
    static void handleChartTouch(android.view.View chartView) {
        // 情绪图表点击处理逻辑（当前为空）
    }
    
    static void onChartTouched(android.view.View chartView) {}
    
    /**
     * 实现ChartViewModelProvider接口
     */
    @Override
    public ChartViewModel getChartViewModel() {
        // The activity's view model serves as the ChartViewModel the fragment reads; the
        // activity's own ChartViewModel methods below forward to the same object.
        return viewModel;
    }
    /**
     * 处理设置点击事件
     */
    @Override
    public void onSettingsClick() {
        // Settings open EmotionSettingActivity; the icon is shown only while a device is
        // connected.
        startActivity(new Intent(this, EmotionSettingActivity.class));
    }
    /**
     * 处理日历点击事件
     */
    @Override
    public void onCalendarClick() {
        // Daily and weekly modes both use the day calendar, and the weekly handler turns the
        // picked day into its week. Monthly mode uses the month calendar.
        if (currentMode == ChartMode.DAILY) {
            showCalendarDialog();
        } else if (currentMode == ChartMode.WEEKLY) {
            showCalendarDialog();
        } else if (currentMode == ChartMode.MONTHLY) {
            showMonthCalendarDialog();
        }
    }
    
    @Override
    public void setChartMode(ChartMode mode) {
        // Forwards to the view model, whose chart mode this activity observes twice in onCreate.
        viewModel.setChartMode(mode);
    }
    
    @Override
    public void setDate(String date) {
        // Forwards to the view model date, which the date observer and the mode views read.
        viewModel.setDate(date);
    }
    
    
    /**
     * 保存情绪数据到数据库
     */
    private void saveMoodData(int mood, String notes, long timestamp) {
        // Saves a mood for an explicit timestamp, as sent by the timeline edit; a timestamp of
        // zero or less is refused and an error is logged.
        if (timestamp > 0) {
            // 通过ViewModel保存数据
            viewModel.updatePersonalEmotionData(timestamp, mood);
            
            Log.d("EmotionActivity", "情绪数据保存成功，时间戳: " + timestamp + ", 情绪等级: " + mood);
        } else {
            Log.e("EmotionActivity", "无法保存情绪数据，时间戳无效");
        }
    }
    
    /**
     * 将情绪等级映射到情绪阶段
     */
    private int mapEmotionLevelToStage(int mood) {
        // Maps a mood level to a timeline stage: levels 1, 2 and 3 give stage 2, levels 9, 10 and
        // 11 give stage 0, and every other level gives stage 1.
        switch (mood) {
            case 1:
            case 2:
            case 3:
                return 2;
                
            case 9:
            case 10:
            case 11:
                return 0;
                
            default:
                return 1;
        }
    }
}
