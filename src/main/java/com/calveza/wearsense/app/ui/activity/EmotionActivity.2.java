package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Screen for emotion data: daily stress, fatigue and valence line charts, plus weekly and monthly
 * bar charts. It also provides the chart view model and the settings and calendar callbacks for
 * GenericChartFragment.
 */
public class EmotionActivity extends AppCompatActivity implements 
        GenericChartFragment.ChartViewModelProvider,
        GenericChartFragment.OnSettingsClickListener,
        ChartViewModel,
        GenericChartFragment.OnCalendarClickListener {
    private View mLayoutTodayFatigueAverage;
    private View mLayoutTodayFatigueMarker;
    private View mLayoutTodayFatigueRange;
    private LineChart todayFatigueLineChart;
    private EmotionActivityViewModel viewModel;
    private List<EmotionMeasureDataEntity> mCurrentStressData;
    private List<EmotionMeasureDataEntity> mCurrentFatigueData;
    private Entry mSelectedFatigueEntry;
    private boolean mIsFatigueHighlightVisible;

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
        xAxis.setLabelCount(daysInMonth, false);
        
        // 设置X轴范围，确保标签正好对应柱子
        xAxis.setAxisMinimum(-1f);  // 留出左边距
        xAxis.setAxisMaximum(daysInMonth - 1);
        
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero. The margin value -1 gives day 0, which never
                // matches, so it stays blank.
                int index = (int) value;
                
                // 获取当前的年月信息
                String currentDate = EmotionActivity.accessViewModel(EmotionActivity.this).getDate().getValue();
                // No date selected yet means every monthly label is blank.
                if (currentDate == null) {
                    return "";
                }
                
                try {
                    String[] parts;
                    int year, month;
                    
                    // "-" is tested first: "yyyy-MM" puts the year first, while a "/" form is read
                    // as month then year.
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
                    monthCal.set(Calendar.YEAR, year);
                    monthCal.set(Calendar.MONTH, month - 1); // Calendar的月份从0开始
                    monthCal.set(Calendar.DAY_OF_MONTH, 1);
                    int daysInThisMonth = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    
                    // 月度视图：显示第1,8,15,22,和最后一天
                    if (day == 1 || day == 8 || day == 15 || day == 22 || day == daysInThisMonth) {
                        return String.format(Locale.getDefault(), "%02d/%02d", month, day);
                    }
                    
                    return ""; // 其他日期不显示标签
                    
                } catch (Exception e) {
                    android.util.Log.e("EmotionActivity", "Error formatting monthly x-axis label for: " + currentDate, e);
                    return "";
                }
            }
        });
        
        // 配置Y轴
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
        // Forcing 5 labels over 0..100 puts ticks exactly at 0, 25, 50, 75 and 100.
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
        
        // 设置数据
        chart.setData(barData);
        chart.invalidate();
    }

    /**
     * Stress day chart has 72 slots, three per hour, each covering 20 minutes, so slot 18 is 06:00
     * and slot 36 is 12:00. The range -0.5 to 71.5 centres every slot on its own tick.
     */
    private void configureStressXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(72f - 0.5f);
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        // 每小时3个点，只在0、6、12、18、24点处显示标签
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
        
        // Forced 5 labels over 0..100 fall exactly on multiples of 25, so exact float comparison
        // matches them. Any other value stays unlabelled.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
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
     * Weekly bars: index 0 is Sunday through 6 for Saturday. The -0.5 to 6.5 range centres each
     * bar on its tick. Clearing first drops any previous data before restyling.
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
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(6.5f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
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
     * Valence axis spans -5 to 5. Five forced labels step by 2.5, and all of these values are
     * exact in float, so the equality checks below hit.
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

    public static void handleDailyViewClick(EmotionActivity emotionActivity, View view) {
    emotionActivity.onDailyViewClicked(view);
}

    public static int compareEntities(EmotionMeasureDataEntity entity1, EmotionMeasureDataEntity entity2) {
    return compareByDatetime(entity1, entity2);
}

    /**
     * month is 0-based as Calendar expects. Day 1 avoids roll-over into the next month before the
     * maximum is read.
     */
    private int getDaysInMonth(int month, int year) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(year, month, 1);
        return cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Always returns exactly five colours, one per week key 0..4. A missing week or one without
     * data gets the neutral colour. Valence outside -5..5 also falls back to neutral.
     */
    private List<Integer> getBarColorsForMonthlyData(Map<Integer, EmotionActivityViewModel.EmotionMonthlyDataState> weeklyData) {
    List<Integer> colors = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
        EmotionActivityViewModel.EmotionMonthlyDataState weekData = weeklyData.get(i);
        if (weekData != null && weekData.hasData) {
            // Same bands as getEmotionTypeFromValence: [1.1, 5] positive, [-1, 1.1) neutral, [-5,
            // -1) negative.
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
     * Swaps the average and range panels for the marker panel and records the selection. A null
     * entry or no fatigue data leaves the layout untouched. mCurrentFatigueData must be non-null
     * here.
     */
    private void handleFatigueChartSelection(Entry fatigueEntry) {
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
    mIsFatigueHighlightVisible = true;
    
    Log.d("EmotionActivity", "疲劳指数图表选中: x=" + fatigueEntry.getX() + ", y=" + fatigueEntry.getY());
}

    /**
     * Restores the average and range panels and clears both the stored selection and the chart
     * highlight. todayFatigueLineChart must already be set.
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
     * Maps a timestamp to a fractional slot on the 72-slot day axis, in the device time zone. For
     * example, 14:40 gives 14*3 + 40/20 = 44.0 and 14:50 gives 44.5. The date part is ignored, and
     * any failure yields slot 0.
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
        android.util.Log.e("EmotionActivity", "时间转换错误: " + e.getMessage());
        return 0f;
    }
}

    /**
     * Inverse of convertTimeToXPosition, truncated to whole minutes. For example, 44.5 * 20 = 890
     * minutes, which is 14:50. Slot 72 would give 24:00.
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
     * Returns the first fatigue entry in list order within half a slot (10 minutes) of xValue, not
     * necessarily the nearest one. Null when none is that close.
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
     * Maps a fatigue value to a level string. Anything outside the listed bands returns the
     * literal "Unknown", not a string resource.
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
     * Valence outside -5..5 is reported as neutral.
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
     * Same mapping as getEmotionTypeFromValence.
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
     * Returns the stress entry nearest in minute of day to the slot, whatever its date. For
     * example, x=44.5 gives 14.83 h, which is target minute 890. On ties the earlier entry in the
     * list wins. Null only when the list is empty.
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
        
        long diff = Math.abs(entityMinutes - targetMinutes);
        if (diff < minDiff) {
            minDiff = diff;
            closestData = entity;
        }
    }
    
    return closestData;
}

    /**
     * Shows the whole hour containing the timestamp. For example, 14:37 gives "14:00-14:59".
     */
    private String formatStressTimeRange(long datetime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(datetime);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    return String.format(Locale.getDefault(), "%02d:00-%02d:59", hour, hour);
}

    /**
     * Formatted in the device time zone and locale.
     */
    private String formatDateTime(long timestamp) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    return sdf.format(new Date(timestamp));
}

    private String formatHourTime(long timestamp) {
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
    return sdf.format(new Date(timestamp));
}

    /**
     * The daily view works with "MM/dd". An input that cannot be parsed leaves both the view model
     * and the pager unchanged.
     */
    private void handleDailyDateSelection(String date) {
    String formattedDate = convertToMonthDayFormat(date);
    if (formattedDate != null) {
        viewModel.setDate(formattedDate);
        updateDailyViewPager(formattedDate);
    }
}

    /**
     * Converts "yyyy-MM-dd" to "MM/dd", or returns null if parsing fails.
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
     * Parsing and re-formatting normalises the calendar's month text to "yyyy-MM" before it
     * reaches the view model. On failure the error is logged and nothing is updated.
     */
    private void handleMonthlyDateSelection(String date) {
        Log.d("EmotionActivity", "Monthly calendar selection: " + date);
        
        try {
            // 日历返回 "yyyy-MM" 格式，解析后规范为 "yyyy-MM"
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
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
}
