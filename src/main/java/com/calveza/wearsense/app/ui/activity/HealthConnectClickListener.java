package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Mode 0 and every other value reach two separate handlers, so each wired view can be changed on
 * its own.
 */
public final class HealthConnectClickListener implements View.OnClickListener {
    public final int mode;
    public final HealthConnectActivity activity;

    public HealthConnectClickListener(HealthConnectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HealthConnectActivity.finishOnClick(this.activity, view);
                return;
            default:
                HealthConnectActivity.finishOnSecondClick(this.activity, view);
                return;
        }
    }
}
