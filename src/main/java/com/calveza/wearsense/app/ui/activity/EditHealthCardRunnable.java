/*
 * Runnable that calls one of two static EditHealthCardActivity methods on the stored activity.
 * Index 0 calls clearStatusBarColor and any other index calls clearStatusBarColorDeferred; it
 * keeps no other state between runs.
 */
package com.calveza.wearsense.app.ui.activity;

public final class EditHealthCardRunnable implements Runnable {
    public final int caseIndex;
    public final EditHealthCardActivity activity;

    public EditHealthCardRunnable(EditHealthCardActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: EditHealthCardActivity.clearStatusBarColor(activity); break;
            default: EditHealthCardActivity.clearStatusBarColorDeferred(activity); break;
        }
    }
}
