/*
 * Packages a call and its arguments as a Runnable so it can run later: either a monthly-range
 * callback on ActivityDataActivityViewModel or single-day data generation on
 * SevenDaysTestDataGenerator.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.util.Pair;

import com.calveza.wearsense.app.utils.SevenDaysTestDataGenerator;


// Runs one of several deferred calls, selected by kind.
public final class DeferredCallRunnable implements Runnable {
    public final Object payload;
    public final Object target;
    public final int kind;
    public final int requestCode;

    /**
     * Always builds kind 0, so the target is the view model, the payload is the range Pair, and
     * requestCode is passed on to onMonthlyRangeReady.
     */
    public DeferredCallRunnable(ActivityDataActivityViewModel model, Pair pair, int i) {
        kind = 0;
        target = model;
        payload = pair;
        requestCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 needs a SevenDaysTestDataGenerator target and a Runnable payload.
        switch (kind) {
            case 0:
                ActivityDataActivityViewModel.onMonthlyRangeReady((ActivityDataActivityViewModel) this.target, (Pair) this.payload, this.requestCode);
                return;
            default:
                SevenDaysTestDataGenerator.invokeGenerateSingleDayData((SevenDaysTestDataGenerator) this.target, this.requestCode, (Runnable) this.payload);
                return;
        }
    }

    /**
     * General form in which the caller picks kind; target and payload must match the types run
     * casts them to for that kind, or run throws ClassCastException.
     */
    public DeferredCallRunnable(Object self, int requestCode, int kind, Object payload) {
        this.kind = kind;
        this.target = self;
        this.requestCode = requestCode;
        this.payload = payload;
    }
}
