/*
 * Contract for view models whose chart takes a selected date string and a mode.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public interface ChartViewModel {
    void setDate(String date);
    void setChartMode(ChartMode mode);

}
