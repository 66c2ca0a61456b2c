/*
 * Wraps one deferred call as a Runnable: kind picks which static handler runs, and target, arg and
 * value are passed to it when run executes.
 */
package com.calveza.wearsense.app.ui.fragment;

/**
 * Runnable that dispatches to one of several posted actions, selected by {@code kind}.
 */
public final class DevicesActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final int value;

    /**
     * Argument order differs from field order: target, value, kind, arg.
     */
    public DevicesActionRunnable(Object target, int value, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DevicesFragment$1.applyConnectionStatus((DevicesFragment$1) this.target, (DeviceConnectionStatus) this.arg, this.value);
                return;
            }
            case 1: {
                DevicesFragment$2.applyConnectionStatus((DevicesFragment$2) this.target, (DeviceConnectionStatus) this.arg, this.value);
                return;
            }
            // Every kind other than 0 and 1 lands here, so target must then be a
            // StartExerciseBottomSheetFragment and arg a String, or a non-null mismatch throws
            // ClassCastException.
            default: {
                StartExerciseBottomSheetFragment.applyTextUpdate((StartExerciseBottomSheetFragment) this.target, (String) this.arg, this.value);
            }
        }
    }
}
