/*
 * Adapts the goal pickers to a Kotlin one-argument function. The picked Integer is forwarded to
 * the goal fragment chosen by kind, and that handler's return value is handed back to the caller.
 */
package com.calveza.wearsense.app.ui.fragment;

public final class GoalSelectionFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final BaseBottomSheetFragment fragment;

    public GoalSelectionFunction(BaseBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object data) {
        // Kind 0 expects a CalorieGoalFragment, 1 a DistanceGoalFragment and anything else a
        // StepGoalFragment. The argument must be an Integer.
        switch (kind) {
            case 0:
                return CalorieGoalFragment.updateSelectedCalories((CalorieGoalFragment) fragment, (Integer) data);
            case 1:
                return DistanceGoalFragment.callOnDistanceSelected((DistanceGoalFragment) fragment, (Integer) data);
            default:
                return StepGoalFragment.onStepPicked((StepGoalFragment) fragment, (Integer) data);
        }
    }
}
