package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Click listener for six SOSRecordsActivity controls.
 */
public final class SOSRecordsClickListener
        implements View.OnClickListener {
    public final int kind;
    public final SOSRecordsActivity activity;

    public SOSRecordsClickListener(SOSRecordsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 back, 1 edit, 2 delete, 3 cancel edit, 4 onSelectAllToggled. Any other value runs
        // onSelectAllClicked, a separate select-all handler.
        switch (kind) {
            case 0:
                SOSRecordsActivity.onBackClicked(activity, view);
                return;
            case 1:
                SOSRecordsActivity.onEditClicked(activity, view);
                return;
            case 2:
                SOSRecordsActivity.onDeleteClicked(activity, view);
                return;
            case 3:
                SOSRecordsActivity.onCancelEditClicked(activity, view);
                return;
            case 4:
                SOSRecordsActivity.onSelectAllToggled(activity, view);
                return;
            default:
                SOSRecordsActivity.onSelectAllClicked(activity, view);
                return;
        }
    }
}
