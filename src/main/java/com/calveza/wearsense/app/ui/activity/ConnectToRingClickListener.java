/*
 * Forwards a click to ConnectToRingActivity, choosing by the constructor's branch number: 0
 * finishes from the back button, and any other value opens the device search.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class ConnectToRingClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; it alone decides which handler every click reaches.
     */
    public final int branch;
    public final ConnectToRingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                ConnectToRingActivity.finishFromBackButton(this.activity, view);
                return;
            default:
                ConnectToRingActivity.openDeviceSearch(this.activity, view);
                return;
        }
    }

    public ConnectToRingClickListener(ConnectToRingActivity connectToRingActivity, int branch) {
        this.branch = branch;
        this.activity = connectToRingActivity;
    }
}
