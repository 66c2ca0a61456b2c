/*
 * Deferred chart job: it stores a HomeFragment, a list, a flag array and a LineChart, and when run
 * passes all four unchanged to one of four static HomeFragment methods picked by taskType. The
 * constructor keeps the references it is given, so the list and flags are shared with whoever
 * built the task.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

/**
 * 图表更新任务：按类型分派到 HomeFragment 的四种图表处理方法
 */
public final class ChartUpdateTask implements Runnable {

    public final int taskType;
    public final HomeFragment fragment;
    public final ArrayList list;
    public final boolean[] flags;
    public final LineChart chart;

    public ChartUpdateTask(HomeFragment fragment, ArrayList list, boolean[] flags, LineChart chart, int taskType) {
        this.taskType = taskType;
        this.fragment = fragment;
        this.list = list;
        this.flags = flags;
        this.chart = chart;
    }

    @Override
    public final void run() {
        // Only 0, 1 and 2 have their own cases; every other value, such as 3 or -1, falls to
        // applyLast5HourTempChart.
        switch (taskType) {
            case 0:
                HomeFragment.runLast5HourStressChart(fragment, list, flags, chart);
                break;
            case 1:
                HomeFragment.populateLast5HourHeartRate(fragment, list, flags, chart);
                break;
            case 2:
                HomeFragment.forwardLoadLast5HourHrv(fragment, list, flags, chart);
                break;
            default:
                HomeFragment.applyLast5HourTempChart(fragment, list, flags, chart);
                break;
        }
    }
}
