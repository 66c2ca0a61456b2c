/*
 * Wraps a line chart that draws a short trend of health scores as a smooth, filled curve with no
 * axes, labels, touch or zoom. The constructor picks the line color for the current night mode,
 * inflates the layout that holds the chart and styles the chart once. setHealthScores rebuilds the
 * single data set from a list and fits both axes around it. setCurrentScore reads that data set
 * back and appends a score, keeping at most seven points. On an empty chart it instead seeds seven
 * random values near the score, then hands the list to setHealthScores.
 */
package com.calveza.wearsense.app.ui.widget;

import app.util.StringHelpers;

import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet.Mode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康分数折线图控件
 */
public class HealthScoreChartView extends FrameLayout {

    private final LineChart lineChart;
    /**
     * Chosen once at construction from the night-mode setting in effect then; a later mode change
     * reaches the line color only in a newly built view.
     */
    private final int lineColor;

    public HealthScoreChartView(@NonNull Context context) {
        this(context, null);
    }

    public HealthScoreChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthScoreChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 判断是否为深色模式
        boolean isDarkMode = isInDarkMode(context);

        // 设置线条颜色 - 使用深浅色模式的颜色
        if (isDarkMode) {
            lineColor = Color.parseColor("#C0DB6E"); // 深色模式
        } else {
            lineColor = Color.parseColor("#AECE4C"); // 浅色模式
        }

        // 加载布局
        LayoutInflater.from(context).inflate(AppResources.layout.view_health_score_chart, this, true);
        // The inflated layout must contain the chart under this id, because setupChart and every
        // later method dereference it.
        lineChart = findViewById(AppResources.id.line_chart);

        // 设置图表样式
        setupChart();
    }

    private boolean isInDarkMode(Context context) {
        // Masks uiMode down to its night bits and compares them with the night-yes value, so an
        // undefined night mode counts as light.
        int nightModeFlags = context.getResources().getConfiguration().uiMode &
                android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    private void setupChart() {
        // 禁用默认的描述、图例和双击缩放
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        // 完全禁止缩放功能
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setViewPortOffsets(10, 0, 10, 10);

        // X 轴设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); // 不显示竖向网格线
        xAxis.setDrawAxisLine(false); // 不绘制X轴线
        xAxis.setDrawLabels(false); // 不显示标签
        xAxis.setTextColor(Color.parseColor("#80333333")); // 文字50%不透明度
        xAxis.setTextSize(10f);
        // A granularity of 1 keeps x steps on whole numbers, matching the integer x values given
        // to the entries.
        xAxis.setGranularity(1f);

        // 左侧 Y 轴设置
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false); // 不显示横向网格线
        leftAxis.setDrawAxisLine(false); // 不绘制Y轴线
        leftAxis.setDrawLabels(false); // 隐藏左侧标签
        leftAxis.setSpaceTop(0f); // 不添加顶部空间
        leftAxis.setSpaceBottom(0f);

        // 右侧 Y 轴设置
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false); // 不显示横向网格线
        rightAxis.setDrawAxisLine(false); // 不绘制Y轴线
        rightAxis.setDrawLabels(false); // 隐藏右侧标签
        rightAxis.setSpaceTop(0f); // 不添加顶部空间
        rightAxis.setSpaceBottom(0f);
        // With an empty no-data text, nothing is drawn until the first data arrives.
        lineChart.setNoDataText("");

        lineChart.animateX(1000);
        lineChart.setTouchEnabled(false); // 禁用触摸
        lineChart.setExtraOffsets(0f, 0f, 0f, 0f); // 不需要顶部偏移
    }

    /**
     * 设置健康分数数据
     */
    public void setHealthScores(List<Float> scores) {
        // Delegates with an empty date list, so the two-argument form does all the work.
        setHealthScores(scores, new ArrayList<>());
    }

    /**
     * 添加新的分数
     */
    public void setCurrentScore(int newScore) {
        // 获取当前现有的数据
        List<Float> currentScores = new ArrayList<>();
        LineData currentData = lineChart.getData();

        // Only the first data set is read, because setHealthScores always builds exactly one.
        if (currentData != null && currentData.getDataSetCount() > 0) {
            // 图表已有数据，提取当前分数并添加新分数
            LineDataSet dataSet = (LineDataSet) currentData.getDataSetByIndex(0);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                Entry entry = dataSet.getEntryForIndex(i);
                currentScores.add(entry.getY());
            }
            // Keeps a seven-point window. With seven entries the oldest is dropped before the
            // append, so the count stays at seven; with three entries the count rises to four.
            if (currentScores.size() >= 7) {
                currentScores.remove(0);
            }
            // 添加新的分数
            currentScores.add((float) newScore);
            // 重新设置整个图表数据
            setHealthScores(currentScores);
        } else {
            // 图表为空，生成7个围绕基准分数波动的数据
            float baseScore = newScore;
            for (int i = 0; i < 7; i++) {
                // 在基准分数上下5分范围内波动
                float randomOffset = ((int) (Math.random() * 11) - 5);
                float score = baseScore + randomOffset;
                // Clamps into 60..100. For example, base 98 with offset +5 gives 103, which is
                // stored as 100, and a base of 50 gives 60 for every point.
                score = Math.max(60, Math.min(100, score));

                currentScores.add(score);
            }
            setHealthScores(currentScores);
        }
    }

    /**
     * 设置健康分数数据
     */
    public void setHealthScores(List<Float> scores, List<String> dates) {
        // Null or empty input returns before clear(), so the chart keeps whatever it showed
        // before.
        if (scores == null || scores.isEmpty()) {
            return;
        }

        // 清除旧数据
        lineChart.clear();

        // 创建数据点
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < scores.size(); i++) {
            // The list index is the x value, so points sit at 0, 1, 2 and so on in list order.
            entries.add(new Entry(i, scores.get(i)));
        }

        // 创建数据集
        LineDataSet dataSet = new LineDataSet(entries, "Health Score");
        dataSet.setColor(lineColor);
        dataSet.setLineWidth(1f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setMode(Mode.CUBIC_BEZIER); // 平滑曲线
        dataSet.setDrawHorizontalHighlightIndicator(false); // 不绘制水平高亮线
        dataSet.setDrawVerticalHighlightIndicator(false); // 不绘制垂直高亮线
        dataSet.setValueTextSize(0f); // 不显示数值
        dataSet.setHighLightColor(0); // 设置高亮颜色为透明
        dataSet.setHighlightEnabled(false); // 禁用高亮功能
        // 根据模式设置阴影透明度：深色模式40/255，浅色模式76/255
        int alpha = isInDarkMode(getContext()) ? 40 : 76;
        StringHelpers.logDebugInt("setHealthScores: alpha=", alpha, "HealthScoreChartView");
        int[] highAlpha = {
            Color.argb(alpha, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor)),
            0x00000000 // 完全透明
        };
        // A vertical gradient from the translucent line color at the top to fully transparent at
        // the bottom forms the area fill under the curve.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, highAlpha);
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(drawable);
        // 设置数据
        lineChart.setData(new LineData(dataSet));

        // 手动调整Y轴范围，确保数据点不被遮盖
        float minScore = getMin(scores);
        float maxScore = getMax(scores);
        // Example: scores ranging from 80 to 95 give both y axes the range 75 to 100, so the curve
        // stays clear of the top and bottom edges.
        float padding = 5f;
        lineChart.getAxisLeft().setAxisMinimum(minScore - padding);
        lineChart.getAxisLeft().setAxisMaximum(maxScore + padding);
        lineChart.getAxisRight().setAxisMinimum(minScore - padding);
        lineChart.getAxisRight().setAxisMaximum(maxScore + padding);

        // 设置X轴范围，确保点居中
        int dataCount = scores.size();
        // With seven points the x range is -0.5 to 6.5; with three points the maximum stays at 6,
        // so short lists are laid out on a seven-slot axis.
        float xAxisMax = Math.max(6.0f, dataCount - 0.5f); // 为居中留出空间
        lineChart.getXAxis().setAxisMinimum(-0.5f); // 左侧留空隙
        lineChart.getXAxis().setAxisMaximum(xAxisMax); // 右侧留空隙

        // 设置顶部偏移
        lineChart.setExtraOffsets(0f, 20f, 0f, 0f);

        // 计算中心值并设置视图中心位置
        float avgScore = 0;
        for (float score : scores) {
            avgScore += score;
        }
        avgScore = avgScore / scores.size();

        // 设置中心位置，让数据在X轴居中显示
        float centerX = dataCount > 1 ? (dataCount - 1) / 2.0f : 0f;
        lineChart.centerViewTo(centerX, avgScore, AxisDependency.LEFT);
        lineChart.invalidate();

    }

    private float getMax(List<Float> scores) {
        // Starting below every float means the first score always replaces it; the only caller
        // passes a non-empty list.
        float max = -Float.MAX_VALUE;
        for (float value : scores) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private float getMin(List<Float> scores) {
        // Mirror of getMax, starting above every float so the first score always replaces it.
        float min = Float.MAX_VALUE;
        for (float value : scores) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }
}
