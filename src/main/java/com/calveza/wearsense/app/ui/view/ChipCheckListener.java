package com.calveza.wearsense.app.ui.view;

import B2.a_2;
import B2.v_2;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import l.E_2;

/**
 * Mode 0 requires view to be a OneWayCheckBox; any other mode requires a Chip.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public final E_2 view;

    public ChipCheckListener(final E_2 view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        switch (this.mode) {
            default: {
                final Chip chip = (Chip)this.view;
                // The chip's m is told first, then l with the original button; each is skipped
                // when null.
                final v_2 m = chip.m;
                if (m != null) {
                    ((a_2)m).onCheckedChanged((Object)chip, checked);
                }
                final CompoundButton.OnCheckedChangeListener l = chip.l;
                if (l != null) {
                    l.onCheckedChanged(compoundButton, checked);
                }
                return;
            }
            // Last case, so leaving out a break changes nothing.
            case 0: {
                OneWayCheckBox.relayCheckedChange((OneWayCheckBox)this.view, compoundButton, checked);
            }
        }
    }
}
