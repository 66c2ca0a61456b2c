/*
 * Holds a lower and upper value, a colour and a daily flag for one chart point;
 * Spo2LineChartRenderer reads it from Entry data, drawing a dot when isDaily is set and a
 * yMin-to-yMax bar otherwise.
 */
package com.calveza.wearsense.app.ui.view;

public class Spo2IntervalData {
    public float yMin;
    public float yMax;
    public int color;
    public boolean isDaily;

    public Spo2IntervalData(float yMin, float yMax, int color) {
        this(yMin, yMax, color, false);
    }

    public Spo2IntervalData(float yMin, float yMax, int color, boolean isDaily) {
        this.yMin = yMin;
        this.yMax = yMax;
        this.color = color;
        this.isDaily = isDaily;
    }
}
