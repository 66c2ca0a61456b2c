package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Positions a chart marker later, using the value captured when this was created. The target must
 * be the listener class matching the mode, or the cast throws; modes outside 0–2 use
 * SleepActivity$8.
 */
public final class SleepAnimationRunnable implements Runnable {
    public final OnChartValueSelectedListener target;
    public final float value;
    public final int mode;

    public SleepAnimationRunnable(OnChartValueSelectedListener target, float value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SleepActivity$12.callLayoutMarker((SleepActivity$12) this.target, this.value);
                return;
            case 1:
                SleepActivity$14.callLayoutMarker((SleepActivity$14) this.target, this.value);
                return;
            case 2:
                SleepActivity$18.callLayoutMarker((SleepActivity$18) this.target, this.value);
                return;
            default:
                SleepActivity$8.callLayoutMarker((SleepActivity$8) this.target, this.value);
                return;
        }
    }
}
