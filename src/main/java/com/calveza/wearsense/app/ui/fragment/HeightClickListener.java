/*
 * Forwards a click and its view to one of three static handlers on HeightBottomSheetFragment,
 * chosen by the mode given at construction. Mode 0 goes to the metric-unit handler and mode 1 to
 * the imperial-unit handler. Any other value goes to the confirm handler.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class HeightClickListener
        implements View.OnClickListener {
    public final int mode;
    public final HeightBottomSheetFragment fragment;


    public HeightClickListener(HeightBottomSheetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                HeightBottomSheetFragment.onMetricUnitClicked(this.fragment, view);
                return;
            case 1:
                HeightBottomSheetFragment.onImperialUnitClicked(this.fragment, view);
                return;
            default:
                HeightBottomSheetFragment.onConfirmClicked(this.fragment, view);
                return;
        }
    }
}
