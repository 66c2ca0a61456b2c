/*
 * Turns each click on the temperature units screen into a call to a static
 * TemperatureUnitsFragment handler chosen by kind, passing the fragment and the clicked view
 * along.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

/**
 * Click listener that forwards to one of the temperature unit handlers, selected by {@code kind}.
 */
public final class TemperatureUnitsClickListener implements View.OnClickListener {
    public final int kind;
    public final TemperatureUnitsFragment fragment;

    public TemperatureUnitsClickListener(TemperatureUnitsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 call the back, Celsius row, Fahrenheit row, Celsius check, Fahrenheit check
        // and confirm handlers, in that order.
        switch (this.kind) {
            case 0: {
                TemperatureUnitsFragment.onBackClick(this.fragment, view);
                return;
            }
            case 1: {
                TemperatureUnitsFragment.onCelsiusRowClick(this.fragment, view);
                return;
            }
            case 2: {
                TemperatureUnitsFragment.onFahrenheitRowClick(this.fragment, view);
                return;
            }
            case 3: {
                TemperatureUnitsFragment.onCelsiusCheckClick(this.fragment, view);
                return;
            }
            case 4: {
                TemperatureUnitsFragment.onFahrenheitCheckClick(this.fragment, view);
                return;
            }
            case 5: {
                TemperatureUnitsFragment.onConfirmClick(this.fragment, view);
                return;
            }
        }

        // Every other kind, including negatives, falls through to the cancel handler, so a
        // mistyped kind runs cancel without any error.
        TemperatureUnitsFragment.onCancelClick(this.fragment, view);
    }
}
