// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** The style of a bar data set, as the bar renderer reads it. */
public interface IBarDataSet extends IDataSet<BarEntry> {
    boolean isStacked();

    int getStackSize();

    int getBarShadowColor();

    int getHighLightColor();

    int getHighLightAlpha();
}
