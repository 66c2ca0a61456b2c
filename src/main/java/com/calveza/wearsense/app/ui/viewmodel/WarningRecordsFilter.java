/*
 * A Kotlin one-argument function that casts its argument to a List and passes it, together with
 * the stored flags, limit and offset, to WarningRecordsViewModel.filterHeartRateRecords, in an
 * argument order different from this constructor's.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import java.util.List;

public final class WarningRecordsFilter implements kotlin.jvm.functions.Function1 {
    public final boolean isActive;
    public final int limit;
    public final boolean isDescending;
    public final int offset;

    public WarningRecordsFilter(int limit, int offset, boolean isActive, boolean isDescending) {
        this.isActive = isActive;
        this.limit = limit;
        this.isDescending = isDescending;
        this.offset = offset;
    }
    @Override
    public final Object invoke(Object records) {
        return WarningRecordsViewModel.filterHeartRateRecords(isActive, limit, isDescending, offset, (List) records);
    }
}
