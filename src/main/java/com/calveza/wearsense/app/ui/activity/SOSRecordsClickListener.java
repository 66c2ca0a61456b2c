/*
 * Click listener that lets one class serve six SOSRecordsActivity controls. It forwards each click
 * to the static handler picked by the kind given at construction. Because kind is final, each
 * control needs its own instance, and every instance keeps a reference to the activity for as long
 * as it is attached to its view.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class SOSRecordsClickListener
        implements View.OnClickListener {
    public final int kind;
    public final SOSRecordsActivity activity;

    /**
     * The mapping from kind to handler is fixed here for the life of the listener.
     */
    public SOSRecordsClickListener(SOSRecordsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 back, 1 edit, 2 delete, 3 cancel edit, 4 the select-all label. Any other value runs
        // the select-all checkbox handler.
        switch (kind) {
            case 0:
                SOSRecordsActivity.handleBackClick(activity, view);
                return;
            case 1:
                SOSRecordsActivity.handleEditClick(activity, view);
                return;
            case 2:
                SOSRecordsActivity.handleDeleteClick(activity, view);
                return;
            case 3:
                SOSRecordsActivity.handleCancelClick(activity, view);
                return;
            case 4:
                SOSRecordsActivity.handleSelectAllTextClick(activity, view);
                return;
            default:
                SOSRecordsActivity.handleSelectAllCheckClick(activity, view);
                return;
        }
    }
}
