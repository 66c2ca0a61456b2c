/*
 * Forwards clicks on the weight sheet to static WeightBottomSheetFragment handlers with the
 * fragment and clicked view; kind 0 calls onCloseClick and 1 calls onAddClick.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

/**
 * Click listener that forwards to one of the weight sheet handlers, selected by {@code kind}.
 */
public final class WeightBottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final WeightBottomSheetFragment fragment;

    public WeightBottomSheetClickListener(WeightBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                WeightBottomSheetFragment.onCloseClick(this.fragment, view);
                return;
            }
            case 1: {
                WeightBottomSheetFragment.onAddClick(this.fragment, view);
                return;
            }
        }

        // Every kind other than 0 and 1 reaches onHistoryClick, so an out-of-range kind runs it
        // without any error.
        WeightBottomSheetFragment.onHistoryClick(this.fragment, view);
    }
}
