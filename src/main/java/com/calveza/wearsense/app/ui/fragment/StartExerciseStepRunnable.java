/*
 * Deferred call on a StartExerciseBottomSheetFragment$2: kind 0 runs showPostedState and any other
 * value runs resetPostedState.
 */
package com.calveza.wearsense.app.ui.fragment;

/**
 * Runnable that dispatches to one of two posted actions, selected by {@code kind}.
 */
public final class StartExerciseStepRunnable implements Runnable {
    public final int kind;
    /**
     * Typed field, so unlike an Object target no cast can fail when run executes.
     */
    public final StartExerciseBottomSheetFragment$2 target;

    public StartExerciseStepRunnable(StartExerciseBottomSheetFragment$2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StartExerciseBottomSheetFragment$2.showPostedState(this.target);
                return;
            }
            default: {
                StartExerciseBottomSheetFragment$2.resetPostedState(this.target);
            }
        }
    }
}
