/*
 * Runnable that resets the status bar color of Spo2Activity, using resetStatusBarColor for branch
 * 0 and resetStatusBarColorLegacy for any other branch.
 */
package com.calveza.wearsense.app.ui.activity;

public final class Spo2Runnable implements Runnable {
    public final int branch;
    public final Spo2Activity activity;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                Spo2Activity.resetStatusBarColor(this.activity);
                return;
            default:
                Spo2Activity.resetStatusBarColorLegacy(this.activity);
                return;
        }
    }

    public Spo2Runnable(Spo2Activity spo2Activity, int branch) {
        this.branch = branch;
        this.activity = spo2Activity;
    }
}
