/*
 * Runnable calling a static StressWarningSettingActivity method on the stored activity. Index 0
 * calls applyStatusBarTransparent and any other index calls applyStatusBarTransparentDelayed.
 */
package com.calveza.wearsense.app.ui.activity;

public final class StressWarningRunnable implements Runnable {
    public final int caseIndex;
    public final StressWarningSettingActivity activity;

    public StressWarningRunnable(StressWarningSettingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: StressWarningSettingActivity.applyStatusBarTransparent(activity); break;
            default: StressWarningSettingActivity.applyStatusBarTransparentDelayed(activity); break;
        }
    }
}
