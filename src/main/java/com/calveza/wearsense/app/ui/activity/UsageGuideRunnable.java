package com.calveza.wearsense.app.ui.activity;

public final class UsageGuideRunnable implements Runnable {
    public final int type;
    public final SmartTouchUsageGuideActivity activity;

    public UsageGuideRunnable(SmartTouchUsageGuideActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 runs the window-insets setup on the guide activity; every other value runs the
        // insets refresh instead.
        switch (this.type) {
            case 0:
                SmartTouchUsageGuideActivity.performWindowInsetsSetup(this.activity);
                return;
            default:
                SmartTouchUsageGuideActivity.performWindowInsetsRefresh(this.activity);
                return;
        }
    }
}
