package com.calveza.wearsense.app.ui.fragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that forwards picked values to the weight editor, selected by {@code kind}.
 */
public final class EditWeightLocaleFunction implements Function1<int[], Unit> {
    public final int kind;
    public final EditWeightBottomSheetFragment fragment;
    public final Locale locale;

    public EditWeightLocaleFunction(EditWeightBottomSheetFragment fragment, Locale locale, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.locale = locale;
    }

    @Override
    public final Unit invoke(int[] values) {
        // The handler's result becomes this callback's result. Kind 0 takes the picked date
        // (year, month, day), and any other kind the picked time (hour, minute).
        switch (this.kind) {
            case 0: {
                return EditWeightBottomSheetFragment.onCurrentWeightPicked(this.fragment, this.locale, values);
            }
            default: {
                return EditWeightBottomSheetFragment.onTargetWeightPicked(this.fragment, this.locale, values);
            }
        }
    }
}
