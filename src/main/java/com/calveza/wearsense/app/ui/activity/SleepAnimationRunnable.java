package com.calveza.wearsense.app.ui.activity;

/**
 * Positions a chart marker later, using the value captured when this was created. The target must
 * be the listener class matching the mode, or the cast throws; modes outside 0–2 use
 * ChartValueListener8.
 */
public final class SleepAnimationRunnable implements Runnable {
    public final a2.e_2 target;
    public final float value;
    public final int mode;

    public SleepAnimationRunnable(a2.e_2 target, float value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SleepActivity.ChartValueListener12.positionMarker((SleepActivity.ChartValueListener12) this.target, this.value);
                return;
            case 1:
                SleepActivity.ChartValueListener14.positionMarker((SleepActivity.ChartValueListener14) this.target, this.value);
                return;
            case 2:
                SleepActivity.ChartValueListener18.positionMarker((SleepActivity.ChartValueListener18) this.target, this.value);
                return;
            default:
                SleepActivity.ChartValueListener8.positionMarker((SleepActivity.ChartValueListener8) this.target, this.value);
                return;
        }
    }
}
