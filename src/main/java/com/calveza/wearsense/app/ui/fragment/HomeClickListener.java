/*
 * Single OnClickListener class that forwards a click to one of HomeFragment's static handlers,
 * passing along the fragment and the clicked view. The index fixed at construction selects the
 * handler. Indexes 0 to 10 each map to one handler, and every other index, not only 11, falls to
 * handleHrvCardClick. Renumbering a case changes what an already registered listener does, so the
 * cases must stay in step with the indexes HomeFragment passes in.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int index) {
        this.index = index;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns right after its call, so exactly one handler runs per click.
        switch (this.index) {
            case 0:
                HomeFragment.onEmotionClick(this.fragment, view);
                return;
            case 1:
                HomeFragment.handleStressCardClick(this.fragment, view);
                return;
            case 2:
                HomeFragment.onWeightCardClick(this.fragment, view);
                return;
            case 3:
                HomeFragment.handleHeartRateCardClick(this.fragment, view);
                return;
            case 4:
                HomeFragment.handleSleepCardClick(this.fragment, view);
                return;
            case 5:
                HomeFragment.invokeSpo2CardClick(this.fragment, view);
                return;
            case 6:
                HomeFragment.invokeMenstrualClick(this.fragment, view);
                return;
            case 7:
                HomeFragment.handleTempCardClick(this.fragment, view);
                return;
            case 8:
                HomeFragment.invokeTopClick(this.fragment, view);
                return;
            case 9:
                HomeFragment.invokeCardClick(this.fragment, view);
                return;
            case 10:
                HomeFragment.onViewCreatedClick(this.fragment, view);
                return;
            default:
                HomeFragment.handleHrvCardClick(this.fragment, view);
                return;
        }
    }
}
