/*
 * Serves two different fragments through one click listener. The constructor used fixes the kind,
 * and the kind decides how the shared index and the untyped target are cast and forwarded.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

public final class ComprehensiveCheckBoxClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseBottomSheetFragment fragment;
    public final int index;
    public final Object target;

    /**
     * Sets kind 0 and stores the check box as the target, for use with
     * ComprehensiveSelectorAlertFragment.
     */
    public ComprehensiveCheckBoxClickListener(int index, CheckBox checkBox, ComprehensiveSelectorAlertFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
        this.index = index;
        this.target = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // The casts follow from the constructor, so kind and target type always agree. Kind 0
        // passes the index and then the check box, while kind 1 passes the string target and then
        // the index.
        switch (kind) {
            case 0:
                ComprehensiveSelectorAlertFragment.onIndexedCheckBoxClick((ComprehensiveSelectorAlertFragment) fragment, index, (CheckBox) target, view);
                return;
            default:
                StartExerciseBottomSheetFragment.onGoClick((StartExerciseBottomSheetFragment) fragment, (String) target, index, view);
                return;
        }
    }

    /**
     * Sets kind 1 and stores a String target and an index for StartExerciseBottomSheetFragment's
     * go handler.
     */
    public ComprehensiveCheckBoxClickListener(StartExerciseBottomSheetFragment fragment, String target, int index) {
        this.kind = 1;
        this.fragment = fragment;
        this.target = target;
        this.index = index;
    }
}
