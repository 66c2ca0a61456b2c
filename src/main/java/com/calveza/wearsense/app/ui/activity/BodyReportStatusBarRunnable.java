/*
 * Runnable that, when run, calls one of two static status bar methods on
 * BodyRecoveryReportActivity; the method is chosen by the type given at construction.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * 按 type 调用 BodyRecoveryReportActivity 的状态栏处理
 */
public final class BodyReportStatusBarRunnable implements Runnable {
    public final int type;
    public final BodyRecoveryReportActivity activity;

    public BodyReportStatusBarRunnable(BodyRecoveryReportActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Type 0 calls clearStatusBarColor; every other value, negatives included, calls
        // clearStatusBarColorDelayed.
        switch (this.type) {
            case 0:
                BodyRecoveryReportActivity.clearStatusBarColor(this.activity);
                return;
            default:
                BodyRecoveryReportActivity.clearStatusBarColorDelayed(this.activity);
                return;
        }
    }
}
