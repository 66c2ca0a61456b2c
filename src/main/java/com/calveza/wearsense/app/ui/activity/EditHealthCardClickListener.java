/*
 * Sends clicks on the health-card editing screen to one of two static EditHealthCardActivity
 * handlers with the stored activity and the view. Index 0 calls onBackClicked and anything else
 * calls onSaveClicked.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class EditHealthCardClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final EditHealthCardActivity activity;

    public EditHealthCardClickListener(EditHealthCardActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (caseIndex) {
            case 0: EditHealthCardActivity.onBackClicked(activity, view); break;
            default: EditHealthCardActivity.onSaveClicked(activity, view); break;
        }
    }
}
