/*
 * Reacts to HealthCardAdapter selection-change events, which carry no data, by calling a static
 * EditHealthCardActivity method with the stored activity. Index 0 calls
 * validateBodyIndexSelection, 1 calls onHealthCardOrderChanged, and any other value calls
 * onHealthCardSelectionChanged, so the same adapter event leads to different work per listener
 * instance.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.adapter.HealthCardAdapter;

public final class EditHealthCardSelectionListener implements HealthCardAdapter.OnSelectionChangeListener {
    public final int caseIndex;
    public final EditHealthCardActivity activity;

    public EditHealthCardSelectionListener(EditHealthCardActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void onSelectionChanged() {
        switch (caseIndex) {
            case 0: EditHealthCardActivity.validateBodyIndexSelection(activity); break;
            case 1: EditHealthCardActivity.onHealthCardOrderChanged(activity); break;
            default: EditHealthCardActivity.onHealthCardSelectionChanged(activity); break;
        }
    }
}
