/*
 * Maps the pause, lock and resume buttons of StartActivityActivity onto one click-listener type.
 * The selector fixed at construction picks the static handler that receives the activity and the
 * clicked view.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * {@link View.OnClickListener} bound to a {@link StartActivityActivity};
 * {@link #selector} picks which handler of the activity runs.
 */
public final class StartActivityClickDispatcher implements View.OnClickListener {
    public final StartActivityActivity activity;
    public final int selector;

    public StartActivityClickDispatcher(StartActivityActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                StartActivityActivity.handlePauseClick(activity, v);
                break;
            case 1:
                StartActivityActivity.handleLockClick(activity, v);
                break;
            // Selector 2 and every value other than 0 or 1 call handleResumeClick.
            default:
                StartActivityActivity.handleResumeClick(activity, v);
                break;
        }
    }
}
