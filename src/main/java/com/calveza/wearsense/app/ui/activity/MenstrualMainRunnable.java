/*
 * Runnable calling a static MenstrualMainActivity method on the stored activity. Index 0 runs
 * makeStatusBarTransparent and any other index runs makeStatusBarTransparentDelayed.
 */
package com.calveza.wearsense.app.ui.activity;

public final class MenstrualMainRunnable implements Runnable {
    public final int caseIndex;
    public final MenstrualMainActivity activity;

    public MenstrualMainRunnable(MenstrualMainActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: MenstrualMainActivity.makeStatusBarTransparent(activity); break;
            default: MenstrualMainActivity.makeStatusBarTransparentDelayed(activity); break;
        }
    }
}
