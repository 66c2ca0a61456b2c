/*
 * Sends clicks from the record mood sheet to one of two RecordMoodBottomSheetFragment handlers
 * chosen by kind.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class RecordMoodClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordMoodBottomSheetFragment fragment;

    public RecordMoodClickListener(RecordMoodBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 goes to close and every other value goes to record, so an unexpected kind records
        // rather than closes.
        switch (kind) {
            case 0:
                RecordMoodBottomSheetFragment.handleCloseClick(fragment, view);
                return;
            default:
                RecordMoodBottomSheetFragment.handleRecordClick(fragment, view);
                return;
        }
    }
}
