package com.calveza.wearsense.app.ui.fragment;

/**
 * Runnable that passes a time value to one of two posted actions, selected by {@code kind}.
 */
public final class TimestampRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    /**
     * Argument order is target, value, kind. Kind 0 needs a StartExerciseBottomSheetFragment$4
     * target; any other kind needs a HomeFragment, or the cast throws.
     */
    public TimestampRunnable(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StartExerciseBottomSheetFragment$4.updateElapsed((StartExerciseBottomSheetFragment$4) this.target, this.value);
                return;
            }
            default: {
                HomeFragment.applyTimestamp((HomeFragment) this.target, this.value);
            }
        }
    }
}
