/*
 * Connects the two page-turning toggles of the read selection sheet to their
 * SelectReadBottomSheetFragment handlers. It forwards the button and its new checked state.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.widget.CompoundButton;

public final class ReadCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SelectReadBottomSheetFragment fragment;

    public ReadCheckedChangeListener(SelectReadBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kind 0 is the left page-turning toggle and any other value is treated as up-down.
        switch (kind) {
            case 0:
                SelectReadBottomSheetFragment.onLeftPageTurningCheckedChanged(fragment, button, isChecked);
                return;
            default:
                SelectReadBottomSheetFragment.onUpDownPageTurningCheckedChanged(fragment, button, isChecked);
                return;
        }
    }
}
