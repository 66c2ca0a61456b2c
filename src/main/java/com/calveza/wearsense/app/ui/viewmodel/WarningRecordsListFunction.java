/*
 * Wraps one of two WarningRecordsViewModel list filters as a Kotlin Function1. Action 0 passes the
 * stored filterValue and the argument to filterStressRecords, and any other action passes them to
 * filterSpo2Records. The argument is cast to a raw List, so a non-list input throws
 * ClassCastException.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import java.util.List;

public final class WarningRecordsListFunction implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final int filterValue;

    public WarningRecordsListFunction(int filterValue, int action) {
        this.action = action;
        this.filterValue = filterValue;
    }

    @Override
    public final Object invoke(Object list) {
        switch (this.action) {
            case 0:
                return WarningRecordsViewModel.filterStressRecords(this.filterValue, (List) list);
            default:
                return WarningRecordsViewModel.filterSpo2Records(this.filterValue, (List) list);
        }
    }
}
