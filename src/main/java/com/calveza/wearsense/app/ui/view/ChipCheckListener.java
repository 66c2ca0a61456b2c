/*
 * Forwards checked-state changes of a compound button to OneWayCheckBox.dispatchCheckedChange,
 * passing the stored view with the button and its new state. Any mode other than 0 drops the
 * event.
 */
package com.calveza.wearsense.app.ui.view;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Mode 0 requires view to be a OneWayCheckBox; no other mode is built.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public final AppCompatCheckBox view;

    public ChipCheckListener(final AppCompatCheckBox view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        if (this.mode == 0) {
            OneWayCheckBox.dispatchCheckedChange((OneWayCheckBox) this.view, compoundButton, checked);
        }
    }
}
