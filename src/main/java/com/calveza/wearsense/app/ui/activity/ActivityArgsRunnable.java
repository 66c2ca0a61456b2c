/*
 * Runnable that stores an activity and three untyped arguments, then passes them to one of three
 * static activity handlers picked by kind. Whoever creates it must pair kind with matching
 * argument types, because run casts each argument and a mismatch only shows up as a
 * ClassCastException when run executes.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public final class ActivityArgsRunnable
        implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActivityArgsRunnable(AppCompatActivity appCompatActivity, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Kind 0 goes to populateWeekItems and 1 to setCycleInfoText. Every other value, not just
        // 2, falls through to onMonthlyDataReady, so an unknown kind is never rejected.
        switch (kind) {
            case 0:
                AllExercisesActivity.populateWeekItems((AllExercisesActivity) this.activity, (List) this.first, (Float) this.second, (Float) this.third);
                return;
            case 1:
                MenstrualSettingActivity.setCycleInfoText((MenstrualSettingActivity) this.activity, (String) this.first, (String) this.second, (String) this.third);
                return;
            default:
                StressActivity.onMonthlyDataReady((StressActivity) this.activity, (List) this.first, (String) this.second, (List) this.third);
                return;
        }
    }
}
