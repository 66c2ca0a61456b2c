/*
 * Turns each click on the weight units screen into a call to a static WeightUnitsFragment handler
 * chosen by kind, passing the fragment and the clicked view along.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

/**
 * Click listener that forwards to one of the weight unit handlers, selected by {@code kind}.
 */
public final class WeightUnitsClickListener implements View.OnClickListener {
    public final int kind;
    public final WeightUnitsFragment fragment;

    public WeightUnitsClickListener(WeightUnitsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 call the back, kilogram row, pound row, kilogram check, pound check and
        // confirm handlers, in that order.
        switch (this.kind) {
            case 0: {
                WeightUnitsFragment.onBackClick(this.fragment, view);
                return;
            }
            case 1: {
                WeightUnitsFragment.onKilogramRowClick(this.fragment, view);
                return;
            }
            case 2: {
                WeightUnitsFragment.onPoundRowClick(this.fragment, view);
                return;
            }
            case 3: {
                WeightUnitsFragment.onKilogramCheckClick(this.fragment, view);
                return;
            }
            case 4: {
                WeightUnitsFragment.onPoundCheckClick(this.fragment, view);
                return;
            }
            case 5: {
                WeightUnitsFragment.onConfirmClick(this.fragment, view);
                return;
            }
        }

        // Any kind outside 0 to 5 runs the cancel handler, so a wrong kind is not reported.
        WeightUnitsFragment.onCancelClick(this.fragment, view);
    }
}
