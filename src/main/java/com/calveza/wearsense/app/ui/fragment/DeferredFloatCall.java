package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.ui.view.TimeAxisView;

// Runs a deferred call that passes a float value to the target chosen by the selector.
public final class DeferredFloatCall implements Runnable {
    /**
     * Selector 0 passes the value to a BMIBottomSheetFragment; any other value passes it to a
     * TimeAxisView. The float is captured when this object is created, not when it runs.
     */
    public final int selector;
    public final Object target;
    public final float value;

    public DeferredFloatCall(Object target, float value, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                BMIBottomSheetFragment.applyBmiValue((BMIBottomSheetFragment) this.target, this.value);
                return;
            default:
                TimeAxisView.applyValue((TimeAxisView) this.target, this.value);
                return;
        }
    }
}
