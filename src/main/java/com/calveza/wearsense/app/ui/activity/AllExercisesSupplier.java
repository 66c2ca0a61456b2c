/*
 * Implements a Supplier whose get returns AllExercisesActivity.createDayHeaderFormat() as an
 * untyped Object.
 */
package com.calveza.wearsense.app.ui.activity;

import java.util.function.Supplier;

public final class AllExercisesSupplier implements Supplier {

    @Override
    public final Object get() {
        return AllExercisesActivity.createDayHeaderFormat();
    }
}
