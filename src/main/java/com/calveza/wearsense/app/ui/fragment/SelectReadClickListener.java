/*
 * Handles the read selection sheet's clicks on the two mode rows and the confirm button. Each
 * click is forwarded to a static SelectReadBottomSheetFragment method picked by kind.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class SelectReadClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectReadBottomSheetFragment fragment;

    public SelectReadClickListener(SelectReadBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 and 1 both lead to left-right selection methods, the second going through the
        // up-down flag. Any other value confirms.
        switch (kind) {
            case 0:
                SelectReadBottomSheetFragment.selectLeftRightMode(fragment, view);
                return;
            case 1:
                SelectReadBottomSheetFragment.selectLeftRightModeByUpDownFlag(fragment, view);
                return;
            default:
                SelectReadBottomSheetFragment.confirmSelectionClick(fragment, view);
                return;
        }
    }
}
