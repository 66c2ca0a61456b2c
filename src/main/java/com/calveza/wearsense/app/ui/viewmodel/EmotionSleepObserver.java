/*
 * Observer shared by two view models: selector 0 forwards list updates to
 * EmotionActivityViewModel.runLoadMonthlyEmotionData, and any other selector forwards them to
 * SleepViewModel.onSleepDataLoaded, with the stored string in both cases.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

public final class EmotionSleepObserver implements Observer {
    /**
     * Typed as the common AndroidViewModel base, so the selector must agree with the concrete
     * class, which is downcast on every change.
     */
    public final androidx.lifecycle.AndroidViewModel viewModel;
    public final String value;
    public final int selector;

    public EmotionSleepObserver(androidx.lifecycle.AndroidViewModel viewModel, String value, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.selector) {
            case 0:
                EmotionActivityViewModel.runLoadMonthlyEmotionData((EmotionActivityViewModel) this.viewModel, this.value, (List) value);
                break;
            default:
                SleepViewModel.onSleepDataLoaded((SleepViewModel) this.viewModel, this.value, (List) value);
                break;
        }
    }
}
