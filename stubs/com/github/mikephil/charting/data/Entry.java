// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): Entry.
package com.github.mikephil.charting.data;

/** One point of a chart: x, y and an optional payload. */
public class Entry extends BaseEntry {
    private float x;

    public Entry() {
    }

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }

    public Entry(float x, float y, Object data) {
        super(y, data);
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }
}
