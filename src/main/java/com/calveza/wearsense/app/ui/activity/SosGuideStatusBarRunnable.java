/*
 * Runnable that, when run, calls a static transparent status bar method on SosUsageGuideActivity,
 * picked by the type fixed at construction.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * 按 type 调用 SosUsageGuideActivity 的状态栏处理
 */
public final class SosGuideStatusBarRunnable implements Runnable {
    public final int type;
    public final SosUsageGuideActivity activity;

    public SosGuideStatusBarRunnable(SosUsageGuideActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Type 0 calls applyTransparentStatusBarAgain; any other value calls
        // applyTransparentStatusBar.
        switch (this.type) {
            case 0:
                SosUsageGuideActivity.applyTransparentStatusBarAgain(this.activity);
                return;
            default:
                SosUsageGuideActivity.applyTransparentStatusBar(this.activity);
                return;
        }
    }
}
