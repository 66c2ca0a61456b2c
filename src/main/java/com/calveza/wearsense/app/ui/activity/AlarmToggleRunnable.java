/*
 * Defers one of two calls that each take two objects and a boolean, with the constructor used
 * fixing which call run makes.
 */
package com.calveza.wearsense.app.ui.activity;

import com.obdevex.ringsdk.bean.SportRecord;

/** Runs the alarm toggle (case 0) or the sport pause-state callback (case 1). */
public final class AlarmToggleRunnable implements Runnable {
    public final int caseIndex;
    /**
     * Holds the ActivityClock in case 0 but the PauseStateListener in case 1. The Object type lets
     * both constructors share the field.
     */
    public final Object clock;
    /**
     * Holds the AlarmItem in case 0 and the SportRecord in case 1.
     */
    public final Object alarm;
    public final boolean flag;

    public AlarmToggleRunnable(ActivityClock clock, ActivityClock.AlarmItem alarm, boolean enabled) {
        caseIndex = 0;
        this.clock = clock;
        this.alarm = alarm;
        flag = enabled;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: ActivityClock.toggleAlarmEnabled((ActivityClock) clock, (ActivityClock.AlarmItem) alarm, flag); break;
            // Only the second constructor sets caseIndex to 1, so this branch always gets a
            // PauseStateListener and a SportRecord. The argument order differs from case 0, with
            // the flag passed before the record.
            default: StartActivityActivity.PauseStateListener.applyPauseState((StartActivityActivity.PauseStateListener) clock, flag, (SportRecord) alarm); break;
        }
    }

    public AlarmToggleRunnable(com.calveza.wearsense.app.ui.activity.StartActivityActivity.PauseStateListener target, boolean pauseFlag, com.obdevex.ringsdk.bean.SportRecord closed) {
        caseIndex = 1;
        clock = target;
        flag = pauseFlag;
        alarm = closed;
    }
}
