// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): LineDataProvider.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/** A chart of lines, as its renderer sees it. */
public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
