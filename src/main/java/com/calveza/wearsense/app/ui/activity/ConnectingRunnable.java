/*
 * Runnable that calls one of three ConnectingActivity actions when run, selected by branch: 0 runs
 * the pending action, 1 the delayed action, and any other value the posted action.
 */
package com.calveza.wearsense.app.ui.activity;

public final class ConnectingRunnable implements Runnable {
    public final int branch;
    public final ConnectingActivity activity;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                ConnectingActivity.runPendingAction(this.activity);
                return;
            case 1:
                ConnectingActivity.runDelayedAction(this.activity);
                return;
            default:
                ConnectingActivity.runPostedAction(this.activity);
                return;
        }
    }

    public ConnectingRunnable(ConnectingActivity connectingActivity, int branch) {
        this.branch = branch;
        this.activity = connectingActivity;
    }
}
