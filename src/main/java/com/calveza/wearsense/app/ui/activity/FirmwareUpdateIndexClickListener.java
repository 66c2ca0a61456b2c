/*
 * Click listener that holds a FirmwareUpdateActivity$2 instance and sends a click to its success
 * or fail handler. The kind set at construction makes the choice and never changes afterwards.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class FirmwareUpdateIndexClickListener
        implements View.OnClickListener {
    public final int kind;
    public final FirmwareUpdateActivity$2 activity;

    public FirmwareUpdateIndexClickListener(FirmwareUpdateActivity$2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 picks the success handler; any other kind takes the fail path.
        switch (kind) {
            case 0:
                FirmwareUpdateActivity$2.runOnSuccessClick(activity, view);
                return;
            default:
                FirmwareUpdateActivity$2.runOnFailClick(activity, view);
                return;
        }
    }
}
