/*
 * Maps a boxed Integer through one of six static HomeFragment methods chosen by kind: 0
 * temperature entries, 1 SpO2, 2 stress, 3 today's hourly HRV list, 4 weight entries, and any
 * other kind heart rate. It is a raw Function, so callers get Object back and must cast it
 * themselves.
 */
package com.calveza.wearsense.app.ui.fragment;

import java.util.function.Function;

// Lambda class for HomeFragment
public final class HomeIntegerFunction implements Function {
    public final int kind;

    public HomeIntegerFunction(int kind) {
        this.kind = kind;
    }

    /**
     * andThen and compose delegate to the Function default implementations, so composing behaves like
     * the standard Function defaults.
     */
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        // Each branch casts the argument to Integer, so a stream of any other type throws
        // ClassCastException here.
        switch (this.kind) {
            default: {
                object = HomeFragment.mapHourlyHeartRate((Integer)object);
                break;
            }
            case 4: {
                object = HomeFragment.mapHourlyWeightEntries((Integer)object);
                break;
            }
            case 3: {
                object = HomeFragment.getTodayHourlyHrvList((Integer)object);
                break;
            }
            case 2: {
                object = HomeFragment.mapHourlyStress((Integer)object);
                break;
            }
            case 1: {
                object = HomeFragment.mapHourlySpo2((Integer)object);
                break;
            }
            case 0: {
                object = HomeFragment.mapHourlyTempEntries((Integer)object);
            }
        }
        return object;
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
