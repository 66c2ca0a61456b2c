/*
 * Writes the negation of the current selected state, so true becomes false and back.
 */
package com.brinobex.product.view;

import android.view.View;

/**
 * The click of a SwitchButtonView: it turns the switch over.
 */
public final class SwitchButtonView$viewClickLis$2 {
    public static void onSwitchClick(SwitchButtonView switchView, View view) {
        switchView.setSelected(!switchView.isSelected());
    }
}
