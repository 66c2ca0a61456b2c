// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): Legend.
package com.github.mikephil.charting.components;

/** The chart's legend: a row of data set colours and labels under the content. */
public class Legend extends ComponentBase {
}
