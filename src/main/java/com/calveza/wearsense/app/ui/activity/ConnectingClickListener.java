/*
 * Forwards a click to ConnectingActivity with the clicked view: branch 0 goes to its action
 * handler, and any other branch goes to its title bar handler.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class ConnectingClickListener implements View.OnClickListener {
    public final int branch;
    public final ConnectingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                ConnectingActivity.onActionClick(this.activity, view);
                return;
            default:
                ConnectingActivity.onTitleBarClick(this.activity, view);
                return;
        }
    }

    public ConnectingClickListener(ConnectingActivity connectingActivity, int branch) {
        this.branch = branch;
        this.activity = connectingActivity;
    }
}
