// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): BarLineScatterCandleBubbleDataProvider.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Transformer;

/** What a renderer asks of the chart it draws: its data and the transformer of each axis. */
public interface BarLineScatterCandleBubbleDataProvider {
    ChartData getData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isInverted(YAxis.AxisDependency axis);
}
