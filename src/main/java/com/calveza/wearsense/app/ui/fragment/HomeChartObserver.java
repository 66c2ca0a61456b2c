/*
 * Passes each observed value to one of three fragment handlers, picked by the kind fixed at
 * construction. Kinds 0 and 1 give a list and a BarChart to static HomeFragment chart methods.
 * Every other kind gives a list and a LinearLayoutManager to a MonthCalendarBottomSheetFragment.
 */
package com.calveza.wearsense.app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

// Lambda class for HomeFragment chart observers and the month calendar list observer
public final class HomeChartObserver implements Observer {
    /**
     * Selects the branch in onChanged and so fixes what fragment and target must be, since each
     * branch casts them without checking.
     */
    public final int kind;
    public final Object target;
    public final Fragment fragment;

    public HomeChartObserver(Fragment fragment, Object target, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            // Written first, but Java still matches the explicit cases, so only kinds other than 0
            // and 1 land here.
            default: {
                ((MonthCalendarBottomSheetFragment)this.fragment).onAvailableMonthsLoaded(
                        (LinearLayoutManager)this.target,
                        (List)value
                );
                break;
            }
            case 1: {
                HomeFragment.onHourlyStressLoaded(
                        (HomeFragment)this.fragment,
                        (BarChart)this.target,
                        (List)value
                );
                break;
            }
            case 0: {
                HomeFragment.applyHourlySpo2Chart(
                        (HomeFragment)this.fragment,
                        (BarChart)this.target,
                        (List)value
                );
            }
        }
    }
}
