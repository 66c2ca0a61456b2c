/*
 * Handles clicks on the video selection sheet's swipe-mode rows and confirm button. Each click is
 * routed by kind to a SelectVideoBottomSheetFragment method.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class SelectVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectVideoBottomSheetFragment fragment;

    public SelectVideoClickListener(SelectVideoBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Here kind 1 confirms and the default selects quick swipe, whereas on the read sheet the
        // default confirms, so kind numbers do not carry over between the two sheets.
        switch (kind) {
            case 0:
                SelectVideoBottomSheetFragment.selectSlowSwipeMode(fragment, view);
                return;
            case 1:
                SelectVideoBottomSheetFragment.confirmSelectionClick(fragment, view);
                return;
            default:
                SelectVideoBottomSheetFragment.selectQuickSwipeMode(fragment, view);
                return;
        }
    }
}
