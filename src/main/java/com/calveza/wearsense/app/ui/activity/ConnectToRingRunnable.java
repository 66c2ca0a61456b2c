/*
 * Runnable that calls one of two status-bar helpers on ConnectToRingActivity, picked by the branch
 * number given at construction: 0 selects applyTransparentStatusBarDelayed and every other value
 * applyTransparentStatusBar.
 */
package com.calveza.wearsense.app.ui.activity;

public final class ConnectToRingRunnable implements Runnable {
    public final int branch;
    public final ConnectToRingActivity activity;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                ConnectToRingActivity.applyTransparentStatusBarDelayed(this.activity);
                return;
            default:
                ConnectToRingActivity.applyTransparentStatusBar(this.activity);
                return;
        }
    }

    public ConnectToRingRunnable(ConnectToRingActivity connectToRingActivity, int branch) {
        this.branch = branch;
        this.activity = connectToRingActivity;
    }
}
