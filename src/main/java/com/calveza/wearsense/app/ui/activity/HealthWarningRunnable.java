/*
 * Runnable that carries out HealthWarningRecordsActivity's status bar step, chosen by the action
 * code.
 */
package com.calveza.wearsense.app.ui.activity;

public final class HealthWarningRunnable implements Runnable {
    public final int action;
    public final HealthWarningRecordsActivity activity;

    public HealthWarningRunnable(HealthWarningRecordsActivity healthWarningRecordsActivity, int action) {
        this.action = action;
        this.activity = healthWarningRecordsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                HealthWarningRecordsActivity.applyStatusBarColor(this.activity);
                return;
            // Every code other than 0 resets the colour, so only 0 applies it.
            default:
                HealthWarningRecordsActivity.resetStatusBarColor(this.activity);
                return;
        }
    }
}
