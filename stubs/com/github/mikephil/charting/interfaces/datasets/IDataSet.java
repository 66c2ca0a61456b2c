// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): IDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** A labelled list of entries with its style, as the chart and its renderers read it. */
public interface IDataSet<T extends Entry> {
    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    T getEntryForXValue(float xValue, float closestToY);

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter f);

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);
}
