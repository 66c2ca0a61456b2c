package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

/**
 * Click listener that forwards to one of the weight editor handlers, selected by {@code kind}.
 */
public final class EditWeightActionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditWeightBottomSheetFragment fragment;

    public EditWeightActionClickListener(EditWeightBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 are cancel, save and the two weight-row listeners (the second also starts
        // editing). Any other value reaches the weight field's handler, so a wrong kind is silent.
        switch (this.kind) {
            case 0: {
                EditWeightBottomSheetFragment.onCloseClick(this.fragment, view);
                return;
            }
            case 1: {
                EditWeightBottomSheetFragment.onSaveClick(this.fragment, view);
                return;
            }
            case 2: {
                EditWeightBottomSheetFragment.onDateClick(this.fragment, view);
                return;
            }
            case 3: {
                EditWeightBottomSheetFragment.onTimeClick(this.fragment, view);
                return;
            }
        }

        EditWeightBottomSheetFragment.onDeleteClick(this.fragment, view);
    }
}
