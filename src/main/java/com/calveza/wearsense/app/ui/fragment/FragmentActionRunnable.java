/*
 * Runs one deferred fragment action chosen by kind, with target typed as Object so a single class
 * can carry several unrelated fragment types.
 */
package com.calveza.wearsense.app.ui.fragment;

/**
 * Runnable that dispatches to one of several posted fragment actions, selected by {@code kind}.
 */
public final class FragmentActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Here the kind comes before the target.
     */
    public FragmentActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target to the type its handler takes, so the caller must pair kind and
        // target correctly.
        switch (this.kind) {
            case 0: {
                StartExerciseBottomSheetFragment$4.finishCountdown((StartExerciseBottomSheetFragment$4) this.target);
                return;
            }
            case 1: {
                StartExerciseBottomSheetFragment$7.runPostedAction((StartExerciseBottomSheetFragment$7) this.target);
                return;
            }
            case 2: {
                CalorieGoalFragment.onCalorieGoalSaved((CalorieGoalFragment) this.target);
                return;
            }
            case 3: {
                DistanceGoalFragment.onDistanceGoalSaved((DistanceGoalFragment) this.target);
                return;
            }
            case 4: {
                EditWeightBottomSheetFragment.onWeightUpdated((EditWeightBottomSheetFragment) this.target);
                return;
            }
        }

        // Reached by every kind outside 0 to 4, including negatives, so target must then be a
        // StepGoalFragment or the cast throws.
        StepGoalFragment.onStepGoalSaved((StepGoalFragment) this.target);
    }
}
