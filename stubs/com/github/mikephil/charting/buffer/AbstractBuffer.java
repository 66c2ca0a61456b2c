// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): AbstractBuffer.
package com.github.mikephil.charting.buffer;

/** Pixel-ready floats a renderer fills from a data set and then transforms and draws. */
public abstract class AbstractBuffer<T> {
    protected int index;
    public final float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public AbstractBuffer(int size) {
        buffer = new float[size];
    }

    /** How many floats the last feed wrote. */
    public int size() {
        // The library's size() gives buffer.length instead.
        return index;
    }

    public void reset() {
        index = 0;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public abstract void feed(T data);
}
