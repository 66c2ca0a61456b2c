/*
 * Single click listener for GenericChartFragment's controls, dispatching on index: 0 settings, 1
 * to 3 daily, weekly and monthly, 4 back, 5 calendar, 6 the dropdown frame, and any other index
 * the dropdown itself.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public record GenericChartClickListener(GenericChartFragment fragment, int index) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (index) {
            case 0 -> GenericChartFragment.dispatchSettingsClick(fragment, v);
            case 1 -> GenericChartFragment.dispatchDailyClick(fragment, v);
            case 2 -> GenericChartFragment.dispatchWeeklyClick(fragment, v);
            case 3 -> GenericChartFragment.dispatchMonthlyClick(fragment, v);
            case 4 -> GenericChartFragment.dispatchBackClick(fragment, v);
            case 5 -> GenericChartFragment.dispatchCalendarClick(fragment, v);
            case 6 -> GenericChartFragment.dispatchDropdownFrameClick(fragment, v);
            default -> GenericChartFragment.dispatchDropdownClick(fragment, v);
        }
    }
}
