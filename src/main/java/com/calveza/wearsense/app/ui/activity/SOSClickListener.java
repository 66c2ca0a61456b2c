/*
 * Routes clicks on several SOSActivity views through one listener class. The id set at
 * construction picks the static SOSActivity handler: ids 0, 1 and 2 are mapped explicitly, and any
 * other id is handled as an SOS record click.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class SOSClickListener implements View.OnClickListener {
    public final int id;
    public final SOSActivity ctx;

    public SOSClickListener(SOSActivity ctx, int id) {
        this.id = id;
        this.ctx = ctx;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                SOSActivity.handleUsageGuideClick(ctx, v);
                return;
            case 1:
                SOSActivity.handleBackClick(ctx, v);
                return;
            case 2:
                SOSActivity.handleUsageGuideRowClick(ctx, v);
                return;
            default:
                SOSActivity.handleSosRecordClick(ctx, v);
        }
    }
}
