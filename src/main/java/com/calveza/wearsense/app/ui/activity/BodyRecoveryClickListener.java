/*
 * Routes a view click to one of two static handlers on BodyRecoveryReportActivity, chosen by the
 * type code given at construction.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class BodyRecoveryClickListener implements View.OnClickListener {
    public final int type;
    public final BodyRecoveryReportActivity activity;

    public BodyRecoveryClickListener(BodyRecoveryReportActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only type 0 reaches handleClick; every other value, not just 1, goes to
        // handleAlternateClick.
        switch (this.type) {
            case 0:
                BodyRecoveryReportActivity.handleClick(this.activity, view);
                return;
            default:
                BodyRecoveryReportActivity.handleAlternateClick(this.activity, view);
                return;
        }
    }
}
