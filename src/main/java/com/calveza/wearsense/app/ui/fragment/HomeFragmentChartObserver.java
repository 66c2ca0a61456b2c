/*
 * Forwards each value a LiveData emits to one of four static HomeFragment chart methods, along
 * with the fragment and LineChart given at construction. The integer selector is fixed when the
 * observer is built and picks the method: 0 runTodayHourlyHeartRateChart, 1 applyHourlyHrvChart, 2
 * applyHourlySpo2Chart, and any other value applyHourlyTempChart.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.github.mikephil.charting.charts.LineChart;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HomeFragmentChartObserver implements Observer {

    public final int selector;
    public final HomeFragment fragment;
    public final LineChart chart;

    public HomeFragmentChartObserver(HomeFragment homeFragment, LineChart lineChart, int selector) {
        this.selector = selector;
        this.fragment = homeFragment;
        this.chart = lineChart;
    }

    @Override
    public final void onChanged(Object value) {
        // Every branch casts the value to List, so a non-list emission throws ClassCastException,
        // while a null is passed on as null.
        switch (this.selector) {
            case 0:
                HomeFragment.runTodayHourlyHeartRateChart(this.fragment, this.chart, (List) value);
                break;
            case 1:
                HomeFragment.applyHourlyHrvChart(this.fragment, this.chart, (List) value);
                break;
            case 2:
                HomeFragment.applyHourlySpo2Chart(this.fragment, this.chart, (List) value);
                break;
            default:
                HomeFragment.applyHourlyTempChart(this.fragment, this.chart, (List) value);
                break;
        }
    }
}
