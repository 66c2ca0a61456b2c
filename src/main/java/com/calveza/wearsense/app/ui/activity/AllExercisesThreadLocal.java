/*
 * ThreadLocal whose per-thread starting value comes from one of two factory methods, picked by
 * kind. Each thread that calls get therefore builds and keeps its own object instead of sharing
 * one.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartSupplier;

import java.util.function.Supplier;

public final class AllExercisesThreadLocal
        extends ThreadLocal {
    public final int kind;
    public final Supplier supplier;

    public AllExercisesThreadLocal(Supplier supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        // initialValue runs on a thread's first get, and again after remove. So each factory runs
        // once per thread, not once per call.
        switch (kind) {
            case 0:
                ((AllExercisesSupplier) supplier).getClass();
                return AllExercisesActivity.createDayHeaderFormat();
            default:
                ((GenericChartSupplier) supplier).getClass();
                return GenericChartFragment.createDateFormat();
        }
    }
}
