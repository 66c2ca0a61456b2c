package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class DebuggingClickListener implements View.OnClickListener {
    public final int branch;
    public final DebuggingActivity activity;

    /**
     * 0 toggles the theme, 1 disconnects, 2 reboots, 3 restores, anything else opens health data.
     */
    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                DebuggingActivity.onToggleThemeClick(this.activity, view);
                return;
            case 1:
                DebuggingActivity.onDisconnectClick(this.activity, view);
                return;
            case 2:
                DebuggingActivity.onRebootClick(this.activity, view);
                return;
            case 3:
                DebuggingActivity.onRestoreClick(this.activity, view);
                return;
            default:
                DebuggingActivity.onHealthDataClick(this.activity, view);
                return;
        }
    }

    /**
     * branch is fixed at construction.
     */
    public DebuggingClickListener(DebuggingActivity debuggingActivity, int i) {
        this.branch = i;
        this.activity = debuggingActivity;
    }
}
