/*
 * Kotlin Function1 that holds a threshold and an enabled flag. When invoked with a list, it
 * returns WarningRecordsViewModel.filterTemperatureRecords applied to that list with those two
 * values; a non-List input fails at the cast.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WarningRecordsFunction implements Function1 {
    public final boolean enabled;
    public final float threshold;

    public WarningRecordsFunction(float threshold, boolean enabled) {
        this.enabled = enabled;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object input) {
        final float threshold = this.threshold;
        return WarningRecordsViewModel.filterTemperatureRecords(enabled, threshold, (List) input);
    }
}
