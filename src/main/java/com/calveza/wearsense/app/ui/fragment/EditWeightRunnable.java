package com.calveza.wearsense.app.ui.fragment;

/**
 * Runnable that dispatches to one of two posted actions, selected by {@code kind}.
 */
public final class EditWeightRunnable implements Runnable {
    public final int kind;

    public EditWeightRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // No target is held because both actions are static; both are the sheet's empty
        // background tasks.
        switch (this.kind) {
            case 0: {
                EditWeightBottomSheetFragment.onWeightSaved();
                return;
            }
            default: {
                EditWeightBottomSheetFragment.onWeightSaveFailed();
            }
        }
    }
}
