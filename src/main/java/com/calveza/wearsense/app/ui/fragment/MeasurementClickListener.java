/*
 * One listener class handles four buttons of a MeasurementBottomSheetFragment. The fragment gives
 * each button its own instance with a selector, and a click forwards the fragment and the clicked
 * view to the matching static handler.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

// Routes clicks to the MeasurementBottomSheetFragment handler chosen by the selector.
public final class MeasurementClickListener implements View.OnClickListener {
    public final int selector;
    public final MeasurementBottomSheetFragment fragment;

    public MeasurementClickListener(MeasurementBottomSheetFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                MeasurementBottomSheetFragment.onFirstButtonClick(this.fragment, view);
                return;
            case 1:
                MeasurementBottomSheetFragment.onSecondButtonClick(this.fragment, view);
                return;
            case 2:
                MeasurementBottomSheetFragment.onThirdButtonClick(this.fragment, view);
                return;
            // Selector 3 and every other value outside 0 through 2 land on the fourth-button
            // handler.
            default:
                MeasurementBottomSheetFragment.onFourthButtonClick(this.fragment, view);
                return;
        }
    }
}
