/*
 * Serves the continue button of two different length screens with one listener type. Selector 0
 * casts the stored activity to MenstrualCycleLengthActivity; any other selector casts it to
 * MenstrualPeriodLengthActivity. The caller must pair the selector with the matching activity.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * {@link View.OnClickListener} 实现：bound to {@link MenstrualCycleLengthActivity}
 * (selector 0) 或 {@link MenstrualPeriodLengthActivity} (其他 selector)。
 */
public final class MenstrualLengthClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final AppCompatActivity activity;
    /**
     * Fixed at construction and passed unchanged to either onContinueClicked.
     */
    public final boolean flag;

    public MenstrualLengthClickDispatcher(AppCompatActivity activity, boolean flag, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                // The cast only succeeds at click time if the stored activity really is a
                // MenstrualCycleLengthActivity.
                MenstrualCycleLengthActivity.onContinueClicked((MenstrualCycleLengthActivity) activity, flag, v);
                break;
            default:
                MenstrualPeriodLengthActivity.onContinueClicked((MenstrualPeriodLengthActivity) activity, flag, v);
                break;
        }
    }
}
