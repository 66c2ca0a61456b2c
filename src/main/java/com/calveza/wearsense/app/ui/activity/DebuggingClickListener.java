/*
 * Dispatches clicks from the debugging screen to five DebuggingActivity handlers, picked by the
 * branch number chosen when the listener is created, and hands over the clicked view.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class DebuggingClickListener implements View.OnClickListener {
    public final int branch;
    public final DebuggingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                DebuggingActivity.invokeToggleTheme(this.activity, view);
                return;
            case 1:
                DebuggingActivity.invokeConfirmUnbind(this.activity, view);
                return;
            case 2:
                DebuggingActivity.invokeRebootDevice(this.activity, view);
                return;
            case 3:
                DebuggingActivity.invokeRestoreDevice(this.activity, view);
                return;
            // Branch 4 and every value outside 0 to 3 land here, so an unexpected branch fetches
            // health data rather than doing nothing.
            default:
                DebuggingActivity.invokeFetchHealthData(this.activity, view);
                return;
        }
    }

    public DebuggingClickListener(DebuggingActivity debuggingActivity, int branch) {
        this.branch = branch;
        this.activity = debuggingActivity;
    }
}
