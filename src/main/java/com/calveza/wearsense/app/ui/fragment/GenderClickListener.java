/*
 * Routes clicks to GenderFragment by index: 0, 1 and 2 go to the male, female and other handlers,
 * and any other index confirms.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public record GenderClickListener(GenderFragment fragment, int index) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (index) {
            case 0 -> GenderFragment.onMaleClicked(fragment, v);
            case 1 -> GenderFragment.onFemaleClicked(fragment, v);
            case 2 -> GenderFragment.onOtherClicked(fragment, v);
            default -> GenderFragment.onConfirmClicked(fragment, v);
        }
    }
}
