/*
 * Wraps four TemperatureActivity actions in one Runnable class: showing the empty state of the
 * month or week statistics, and two status-bar calls.
 */
package com.calveza.wearsense.app.ui.activity;

public final class TemperatureActivityRunnable implements Runnable {
    // Selects which handler this instance runs.
    public final int actionId;
    public final TemperatureActivity activity;

    public TemperatureActivityRunnable(TemperatureActivity temperatureActivity, int actionId) {
        this.actionId = actionId;
        this.activity = temperatureActivity;
    }

    @Override
    public final void run() {
        // 0 is the month statistics, 1 the week statistics and 2 resets the status bar colour. Any
        // other id makes the status bar transparent.
        switch (this.actionId) {
            case 0:
                TemperatureActivity.showMonthEmptyStats(this.activity);
                return;
            case 1:
                TemperatureActivity.showWeekEmptyStats(this.activity);
                return;
            case 2:
                TemperatureActivity.resetStatusBarColor(this.activity);
                return;
            default:
                TemperatureActivity.setStatusBarTransparent(this.activity);
                return;
        }
    }
}
