/*
 * Click listener that sends a FirmwareUpdateActivity click to either the back handler or the
 * get-started handler, picked by the kind fixed at construction.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class FirmwareUpdateClickListener
        implements View.OnClickListener {
    public final int kind;
    public final FirmwareUpdateActivity activity;

    public FirmwareUpdateClickListener(FirmwareUpdateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means back. Every other value runs the get-started handler.
        switch (kind) {
            case 0:
                FirmwareUpdateActivity.onBackClicked(activity, view);
                return;
            default:
                FirmwareUpdateActivity.onGetStartedClicked(activity, view);
                return;
        }
    }
}
