package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import java.util.Locale;

/**
 * Click listener that forwards to one of two weight editor handlers, selected by {@code kind}.
 */
public final class EditWeightLocaleClickListener implements View.OnClickListener {
    public final int kind;
    public final EditWeightBottomSheetFragment fragment;
    public final Locale locale;

    public EditWeightLocaleClickListener(EditWeightBottomSheetFragment fragment, Locale locale, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.locale = locale;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 handles the date row and any other kind the time row. Both receive the locale
        // captured at construction.
        switch (this.kind) {
            case 0: {
                EditWeightBottomSheetFragment.onWeightFieldClick(this.fragment, this.locale, view);
                return;
            }
            default: {
                EditWeightBottomSheetFragment.onTargetFieldClick(this.fragment, this.locale, view);
            }
        }
    }
}
