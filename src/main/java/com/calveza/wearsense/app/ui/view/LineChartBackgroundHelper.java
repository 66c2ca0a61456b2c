/*
 * Styles an MPAndroidChart LineChart as a fixed background frame and builds the x-axis label list
 * for a day, week or month view. setupBackground gets the labels from generateXLabels, formats
 * each integer x value by indexing into that list, hides the left axis, fixes the right axis to
 * 0–200 with dashed reference lines, and returns the same list so the caller can place data points
 * at matching indexes.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.calveza.wearsense.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class LineChartBackgroundHelper {
    
    public enum ChartMode {
        DAILY,   // 一天：48个点，每30分钟一个点
        WEEKLY,  // 一周：周一到周日，每天一个点
        MONTHLY  // 一个月：从1号到当月最后一天
    }

    private static List<String> generateXLabels(ChartMode mode) {
        // Index i stands for i half-hours, so 12 is 06:00; only five indexes get text, and the
        // rest are empty so the formatter prints nothing there.
        if (mode == ChartMode.DAILY) {
            // 48个点，只在第0、12、24、36、46个点显示00、06、12、18、24
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < 48; i++) {
                if (i == 0) {
                    labels.add("00"); // 00:00
                } else if (i == 12) {
                    labels.add("06"); // 06:00
                } else if (i == 24) {
                    labels.add("12"); // 12:00
                } else if (i == 36) {
                    labels.add("18"); // 18:00
                } else if (i == 46) {
                    labels.add("24"); // 24:00
                } else {
                    labels.add(""); // 其他点不显示标签
                }
            }
            return labels;
        } else if (mode == ChartMode.WEEKLY) {
            // 一周显示周一到周日
            return Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
        } else if (mode == ChartMode.MONTHLY) {
            // 一月显示1、8、15、22和当月最后一天
            Calendar calendar = Calendar.getInstance();
            // Days in the current month, e.g. 30 for April; the labels follow today's month, not
            // the month of any data.
            int actualMax = calendar.getActualMaximum(Calendar.DATE);
            List<Integer> days = Arrays.asList(1, 8, 15, 22, actualMax);

            // 去重
            List<Integer> uniqueSortedDays = new ArrayList<>();
            for (Integer day : days) {
                if (!uniqueSortedDays.contains(day)) {
                    uniqueSortedDays.add(day);
                }
            }
            // 仅在 API 24 及以上排序
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uniqueSortedDays.sort(Integer::compare);
            }

            List<String> labels = new ArrayList<>();
            // One entry per day at index day - 1, where the month's points sit; only the days
            // above carry text.
            for (int d = 1; d <= actualMax; d++) {
                // MONTH is zero-based, hence the + 1; in a 30-day April the labels sit at indexes
                // 0, 7, 14, 21 and 29, from 04/01 to 04/30.
                labels.add(uniqueSortedDays.contains(d) ? String.format("%02d/%02d", calendar.get(Calendar.MONTH) + 1, d) : "");
            }
            return labels;
        }
        // Any other mode, including null, gives an empty list, and setupBackground then sets a
        // label count of 0.
        return new ArrayList<>();
    }

    public static List<String> setupBackground(Context context, LineChart lineChart, ChartMode mode) {
        List<String> xLabels = generateXLabels(mode);
        Log.d("LineChartBackgroundHelper", "setupBackground: " + mode);
        int chart_border = ContextCompat.getColor(context, R.color.chart_border);
        int note_color = ContextCompat.getColor(context, R.color.text_note);
        // X轴设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(note_color);
        xAxis.setTextSize(10f);
        // One label slot per list entry, and granularity 1 keeps x steps whole, so each integer x
        // gets at most one label.
        xAxis.setLabelCount(xLabels.size());
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is cast to an index, so MONTHLY's labels sit at x day - 1.
                // Indexes outside the list print nothing.
                int idx = (int) value;
                if (idx >= 0 && idx < xLabels.size()) {
                    return xLabels.get(idx);
                }
                return "";
            }
        });
        
        // 左Y轴设置（隐藏）
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(false);
        
        // 右Y轴设置（显示刻度但不显示网格线）
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setGridColor(chart_border);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setTextColor(note_color);
        rightAxis.setTextSize(10f);
        rightAxis.setAxisMinimum(0f);
        // Fixed 0–200 range, set here; the axis does not follow the data.
        rightAxis.setAxisMaximum(200f);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawAxisLine(false); // 不显示Y轴线
        rightAxis.setDrawZeroLine(false); // 不显示零线
        rightAxis.setDrawGridLines(false); // 不显示网格线
        // 添加右侧刻度线（使用限制线替代）
        rightAxis.removeAllLimitLines();
        float[] scaleLines = {40f, 80f, 120f, 160f};
        for (float y : scaleLines) {
            LimitLine ll = new LimitLine(y);
            ll.setLineColor(chart_border);
            ll.setLineWidth(1f);
            ll.enableDashedLine(10f, 10f, 0f);
            rightAxis.addLimitLine(ll);
        }
        
        // 设置图表边框
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(chart_border);
        lineChart.setBorderWidth(1f);
        
        // 其他设置
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setScaleEnabled(false);
        // Touch stays on while scaling and pinch zoom are off, so the chart still gets touches but
        // can't be zoomed.
        lineChart.setPinchZoom(false);
        
        // This is the same list the formatter indexes, so the caller's data should use x values
        // from 0 to size − 1.
        return xLabels;
    }
}
