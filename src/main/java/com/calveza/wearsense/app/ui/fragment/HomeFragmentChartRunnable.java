/*
 * Runnable that, when run, calls one of four static HomeFragment chart methods with the fragment
 * and LineChart captured at construction. The selector is fixed at construction: 0 picks
 * runLast5HourHeartRateChart, 1 applyLast5HourStressChart, 2 populateLast5HourHrv, and any other
 * value invokeLoadLast5HourTempChart.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.github.mikephil.charting.charts.LineChart;

public final class HomeFragmentChartRunnable implements Runnable {
    public final int selector;
    public final HomeFragment fragment;
    public final LineChart chart;

    public HomeFragmentChartRunnable(HomeFragment homeFragment, LineChart lineChart, int selector) {
        this.selector = selector;
        this.fragment = homeFragment;
        this.chart = lineChart;
    }

    @Override
    public final void run() {
        // Selector values outside 0 to 2, negatives included, all fall to the default branch.
        switch (this.selector) {
            case 0:
                HomeFragment.runLast5HourHeartRateChart(this.fragment, this.chart);
                break;
            case 1:
                HomeFragment.applyLast5HourStressChart(this.fragment, this.chart);
                break;
            case 2:
                HomeFragment.populateLast5HourHrv(this.fragment, this.chart);
                break;
            default:
                HomeFragment.invokeLoadLast5HourTempChart(this.fragment, this.chart);
                break;
        }
    }
}
