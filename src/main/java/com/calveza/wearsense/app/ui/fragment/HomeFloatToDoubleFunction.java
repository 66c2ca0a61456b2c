/*
 * Converts a boxed Float to a double through one of two static HomeFragment mappings chosen by
 * kind: 0 uses the temperature mapping, any other value the weight mapping.
 */
package com.calveza.wearsense.app.ui.fragment;

import java.util.function.ToDoubleFunction;

// Lambda class for HomeFragment
public final class HomeFloatToDoubleFunction implements ToDoubleFunction {
    public final int kind;

    public HomeFloatToDoubleFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(Object value) {
        double d;
        switch (this.kind) {
            default: {
                d = HomeFragment.mapHourlyWeight((Float)value);
                break;
            }
            case 0: {
                d = HomeFragment.mapHourlyTemp((Float)value);
            }
        }
        return d;
    }
}
