// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): MPPointD.
package com.github.mikephil.charting.utils;

/** A point in double precision: a pixel position or a pair of values. */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        // Always a new point here; MPAndroidChart hands out pooled ones.
        return new MPPointD(x, y);
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + x + ", y: " + y;
    }
}
