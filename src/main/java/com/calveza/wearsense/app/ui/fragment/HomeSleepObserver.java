/*
 * Forwards each observed value to a static HomeFragment handler chosen by the type code given at
 * construction. Codes 0 and 1 treat the value as a list, code 2 as a SleepViewModel sleep data
 * state, and code 3 as a sleep score entity. Any other code treats it as an emotion measurement
 * entity. Unlike HomeMeasureObserver, it carries no date format.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.SleepScoreEntity;
import com.calveza.wearsense.app.ui.viewmodel.SleepViewModel;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HomeSleepObserver implements Observer {
    public final int type;
    public final HomeFragment fragment;

    public HomeSleepObserver(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                HomeFragment.applyInitialData(this.fragment, (List) value);
                return;
            case 1:
                HomeFragment.applyLatestList(this.fragment, (List) value);
                return;
            case 2:
                HomeFragment.onSleepDataStateChanged(this.fragment, (SleepViewModel.SleepDataState) value);
                return;
            case 3:
                HomeFragment.onSleepScoreChanged(this.fragment, (SleepScoreEntity) value);
                return;
            // This catch-all takes codes 4 and above as well as negative codes, so a wrong code
            // shows up as a cast failure.
            default:
                HomeFragment.forwardEmotionEntityUpdate(this.fragment, (EmotionMeasureDataEntity) value);
                return;
        }
    }
}
