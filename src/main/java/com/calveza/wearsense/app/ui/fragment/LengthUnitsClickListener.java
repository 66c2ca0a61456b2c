/*
 * Clicks from seven controls of a LengthUnitsFragment are routed to separate static handlers: rows
 * and check boxes for the two unit systems, a confirm action, the title and the back control. The
 * fragment creates one instance per view with a fixed selector, and each handler receives the
 * fragment together with the clicked view.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

// Routes clicks to the LengthUnitsFragment handler chosen by the selector.
public final class LengthUnitsClickListener implements View.OnClickListener {
    public final int selector;
    public final LengthUnitsFragment fragment;

    public LengthUnitsClickListener(LengthUnitsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                LengthUnitsFragment.onMetricRowClick(this.fragment, view);
                return;
            case 1:
                LengthUnitsFragment.onImperialRowClick(this.fragment, view);
                return;
            case 2:
                LengthUnitsFragment.onMetricCheckBoxClick(this.fragment, view);
                return;
            case 3:
                LengthUnitsFragment.onImperialCheckBoxClick(this.fragment, view);
                return;
            case 4:
                LengthUnitsFragment.onConfirmClick(this.fragment, view);
                return;
            case 5:
                LengthUnitsFragment.onTitleClick(this.fragment, view);
                return;
            // Any selector outside 0 through 5 reaches onBackClick, not only 6.
            default:
                LengthUnitsFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
