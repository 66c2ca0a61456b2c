/*
 * Routes a click on one of the Bluetooth prompt sheet's views to the matching static handler on
 * BluetoothPromptBottomSheetFragment. The handler is chosen by the kind code fixed at
 * construction, so one class serves several buttons.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class BluetoothPromptClickListener implements View.OnClickListener {
    public final int kind;
    public final BluetoothPromptBottomSheetFragment fragment;

    public BluetoothPromptClickListener(BluetoothPromptBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 goes to the close handler and 1 to the got-it handler. Any other value, not just
        // 2, falls to the settings handler.
        switch (kind) {
            case 0:
                BluetoothPromptBottomSheetFragment.handleCloseClick(fragment, v);
                return;
            case 1:
                BluetoothPromptBottomSheetFragment.handleGotItClick(fragment, v);
                return;
            default:
                BluetoothPromptBottomSheetFragment.handleGoToSettingsClick(fragment, v);
                return;
        }
    }
}
