/*
 * ToIntFunction whose selector, fixed at construction, picks the static HomeFragment mapper that
 * turns each Integer into an int: 0 mapHourlyHeartRate2, 1 mapHourlyHrv, 2 mapHourlyStress2, and
 * anything else mapHourlySpo22.
 */
package com.calveza.wearsense.app.ui.fragment;

import java.util.function.ToIntFunction;

public final class HomeFragmentIntMapper implements ToIntFunction {

    public final int selector;

    public HomeFragmentIntMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final int applyAsInt(Object value) {
        // Input must be an Integer, because any other type throws ClassCastException at the cast.
        switch (selector) {
            case 0:
                return HomeFragment.mapHourlyHeartRate2((Integer) value);
            case 1:
                return HomeFragment.mapHourlyHrv((Integer) value);
            case 2:
                return HomeFragment.mapHourlyStress2((Integer) value);
            default:
                return HomeFragment.mapHourlySpo22((Integer) value);
        }
    }
}
