/*
 * Connects the quick and slow swipe toggles of the video selection sheet to
 * SelectVideoBottomSheetFragment, passing the button and its new checked state.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.widget.CompoundButton;

public final class SelectVideoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SelectVideoBottomSheetFragment fragment;

    public SelectVideoCheckedListener(SelectVideoBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kind 0 is quick swipe and any other value is slow swipe.
        switch (kind) {
            case 0:
                SelectVideoBottomSheetFragment.onQuickSwipeCheckedChanged(fragment, button, isChecked);
                return;
            default:
                SelectVideoBottomSheetFragment.onSlowSwipeCheckedChanged(fragment, button, isChecked);
                return;
        }
    }
}
