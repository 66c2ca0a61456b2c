package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

public final class EmotionSleepObserver implements Observer {
    public final androidx.lifecycle.AndroidViewModel viewModel;
    public final String value;
    public final int selector;

    public EmotionSleepObserver(androidx.lifecycle.AndroidViewModel viewModel, String str, int i) {
        this.selector = i;
        this.viewModel = viewModel;
        this.value = str;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 needs an EmotionActivityViewModel and any other value needs a SleepViewModel.
        // A mismatch throws ClassCastException on the first emission.
        switch (this.selector) {
            case 0:
                EmotionActivityViewModel.runLoadMonthlyEmotionData((EmotionActivityViewModel) this.viewModel, this.value, (List) obj);
                break;
            default:
                SleepViewModel.onSleepDataLoaded((SleepViewModel) this.viewModel, this.value, (List) obj);
                break;
        }
    }
}
