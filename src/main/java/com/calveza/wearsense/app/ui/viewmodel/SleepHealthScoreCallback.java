/*
 * Receives a HealthScore through the ring SDK's HealthScoreCallback and forwards it to
 * SleepViewModel's weekly handler for selector 0 or its monthly handler otherwise. The map,
 * counter, expected count and result callback are passed by reference. As a result, several
 * instances built with the same objects all feed the same map and counter, while each one supplies
 * its own time value.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import com.obdevex.be.algorithm.HealthScore;
import com.obdevex.ringsdk.callback.HealthScoreCallback;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SleepHealthScoreCallback implements HealthScoreCallback {
    public final int selector;
    public final HashMap scores;
    /**
     * The only per-instance datum besides the selector, passed to the handler next to each score
     * it receives.
     */
    public final long time;
    public final AtomicInteger counter;
    public final int count;
    public final SleepViewModel.WeeklySleepScoreCallback callback;

    public SleepHealthScoreCallback(HashMap map, long time, AtomicInteger atomicInteger, int count, SleepViewModel.WeeklySleepScoreCallback weeklySleepScoreCallback, int selector) {
        this.selector = selector;
        this.scores = map;
        this.time = time;
        this.counter = atomicInteger;
        this.count = count;
        this.callback = weeklySleepScoreCallback;
    }

    @Override // com.obdevex.ringsdk.callback.HealthScoreCallback
    public final void healthScore(HealthScore healthScore) {
        switch (this.selector) {
            case 0:
                SleepViewModel.onWeeklyScoreReceived(this.scores, this.time, this.counter, this.count, this.callback, healthScore);
                break;
            default:
                SleepViewModel.onMonthlyScoreReceived(this.scores, this.time, this.counter, this.count, this.callback, healthScore);
                break;
        }
    }
}
