/*
 * Names the three time spans a chart can show: daily, weekly and monthly.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public enum ChartMode {
    DAILY,
    WEEKLY,
    MONTHLY
}
