/*
 * Routes a gender option's checked change to GenderFragment by index: 0 to the male handler, 1 to
 * the female one, and any other index to the "other" handler.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.widget.CompoundButton;

public record GenderCheckedChangeListener(GenderFragment fragment, int index) implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            case 0 -> GenderFragment.onMaleChecked(fragment, buttonView, isChecked);
            case 1 -> GenderFragment.onFemaleChecked(fragment, buttonView, isChecked);
            default -> GenderFragment.onOtherChecked(fragment, buttonView, isChecked);
        }
    }
}
