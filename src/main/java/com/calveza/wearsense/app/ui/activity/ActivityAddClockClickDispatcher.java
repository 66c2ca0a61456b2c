/*
 * Turns one click-listener type into five button handlers of the add-clock screen. Each instance
 * keeps a fixed selector, and every click passes the stored activity and the clicked view to one
 * static ActivityAddClock method. Both fields are final, so an instance's handler cannot change
 * after construction.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * {@link View.OnClickListener} bound to an {@link ActivityAddClock};
 * {@link #selector} picks which handler of the activity runs.
 */
public final class ActivityAddClockClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final ActivityAddClock clock;

    public ActivityAddClockClickDispatcher(ActivityAddClock clock, int selector) {
        this.selector = selector;
        this.clock = clock;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                ActivityAddClock.onBackClicked(clock, v);
                break;
            case 1:
                ActivityAddClock.onSaveClicked(clock, v);
                break;
            case 2:
                ActivityAddClock.openTimePicker(clock, v);
                break;
            case 3:
                ActivityAddClock.openRepeatPicker(clock, v);
                break;
            // Selector 4 and any value outside 0 to 3, including negatives, reach addLabelEditor.
            default:
                ActivityAddClock.addLabelEditor(clock, v);
                break;
        }
    }
}
