/*
 * Holds the arguments of one deferred call for either ActivityClock (selector 0) or
 * AllExercisesActivity (any other selector). The fields are untyped and are cast only inside
 * run(). The constructor therefore accepts any combination, and the caller must pair the selector
 * with an activity and values of the matching types.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * {@link Runnable} 实现：bound 到 {@link ActivityClock} /
 * {@link AllExercisesActivity} 实例。
 */
public final class ClockOrExerciseTask implements Runnable {
    public final int selector;
    public final AppCompatActivity activity;
    /**
     * Passed unchanged as the second argument of both target methods.
     */
    public final long startTime;
    public final Object firstValue;
    public final Object secondValue;
    /**
     * Typed as Serializable so that one field can carry a String for selector 0 and a HashMap for
     * the others.
     */
    public final Serializable extra;

    public ClockOrExerciseTask(AppCompatActivity activity, long startTime, Object firstValue, Object secondValue, Serializable extra, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.startTime = startTime;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.extra = extra;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (selector) {
            case 0:
                // Selector 0 needs an ActivityClock and expects firstValue, secondValue and extra
                // all to be Strings.
                ActivityClock.updateAlarmEntry((ActivityClock) activity, startTime, (String) firstValue, (String) secondValue, (String) extra);
                break;
            default:
                // Other selectors need an AllExercisesActivity, two Float values and a HashMap in
                // extra.
                AllExercisesActivity.populateTotalData((AllExercisesActivity) activity, startTime, (Float) firstValue, (Float) secondValue, (HashMap) extra);
                break;
        }
    }
}
