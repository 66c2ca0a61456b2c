/*
 * Dispatches clicks for several fragment types through one class. It keeps the fragment and an
 * untyped target, then casts both according to kind when a click arrives.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    /**
     * The runtime type must match what kind expects: a View for 0, a String for 1 and 2, a
     * ViewSwitcher for 3 and a CheckBox array otherwise.
     */
    public final Object target;

    public FragmentClickListener2(Fragment fragment, Object target, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 to 3 go to the selector alert, heart rate picker, temperature picker and home
        // fragment. Any other value is treated as RepeatBottomSheetFragment's confirm, and a wrong
        // pairing throws ClassCastException here rather than at construction.
        switch (kind) {
            case 0:
                ComprehensiveSelectorAlertFragment.handleOptionSelected((ComprehensiveSelectorAlertFragment) fragment, (View) target, view);
                return;
            case 1:
                CustomHeartRatePickerFragment.handleConfirmClick((CustomHeartRatePickerFragment) fragment, (String) target, view);
                return;
            case 2:
                CustomTempPickerFragment.handleConfirmClick((CustomTempPickerFragment) fragment, (String) target, view);
                return;
            case 3:
                HomeFragment.handleViewSwitcherClick((HomeFragment) fragment, (ViewSwitcher) target, view);
                return;
            default:
                com.calveza.wearsense.app.ui.fragment.RepeatBottomSheetFragment.handleConfirmClick((RepeatBottomSheetFragment) fragment, (CheckBox[]) target, view);
                return;
        }
    }
}
