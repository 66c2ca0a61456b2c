/*
 * Maps five clickable options of the cycle-regularity screen to static
 * MenstrualCycleSelectActivity methods. The selector fixed at construction picks the method; for
 * example, selector 2 calls onRegularClicked. The stored activity and the clicked view are passed
 * to it.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * {@link View.OnClickListener} bound to a {@link MenstrualCycleSelectActivity};
 * {@link #selector} picks which handler of the activity runs.
 */
public final class MenstrualCycleSelectClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final MenstrualCycleSelectActivity activity;

    public MenstrualCycleSelectClickDispatcher(MenstrualCycleSelectActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                MenstrualCycleSelectActivity.onBackClicked(activity, v);
                break;
            case 1:
                MenstrualCycleSelectActivity.onAlwaysClicked(activity, v);
                break;
            case 2:
                MenstrualCycleSelectActivity.onRegularClicked(activity, v);
                break;
            case 3:
                MenstrualCycleSelectActivity.onRelativelyRegularClicked(activity, v);
                break;
            // Selector 4 and any value outside 0 to 3 end here, so an unexpected selector is
            // treated as the irregular option.
            default:
                MenstrualCycleSelectActivity.onIrregularClicked(activity, v);
                break;
        }
    }
}
