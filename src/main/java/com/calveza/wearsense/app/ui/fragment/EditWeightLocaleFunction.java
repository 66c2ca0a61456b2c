package com.calveza.wearsense.app.ui.fragment;

import java.util.Locale;

/**
 * Callback that forwards picked values to the weight editor, selected by {@code kind}.
 */
public final class EditWeightLocaleFunction implements v3.l_2 {
    public final int kind;
    public final EditWeightBottomSheetFragment fragment;
    public final Locale locale;

    public EditWeightLocaleFunction(EditWeightBottomSheetFragment fragment, Locale locale, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.locale = locale;
    }

    @Override
    public final Object invoke(Object values) {
        // Values must be an int array. The handler's result becomes this callback's result. Kind 0
        // edits the current weight, and any other kind edits the target weight.
        switch (this.kind) {
            case 0: {
                return EditWeightBottomSheetFragment.onCurrentWeightPicked(this.fragment, this.locale, (int[]) values);
            }
            default: {
                return EditWeightBottomSheetFragment.onTargetWeightPicked(this.fragment, this.locale, (int[]) values);
            }
        }
    }
}
