/*
 * Runs one deferred call with an int and a long argument, chosen by kind. Kinds 0 to 2 call static
 * HomeFragment warning-health methods on the stored fragment. Kind 3, set only by the second
 * constructor, updates personal emotion data on an EmotionActivityViewModel.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.ui.viewmodel.EmotionActivityViewModel;

public final class HomeFragmentAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int intArg;
    public final long longArg;

    /**
     * kind must be 0, 1 or 2 here, because any other value reaches the default branch, which casts
     * the fragment to EmotionActivityViewModel.
     */
    public HomeFragmentAction(HomeFragment homeFragment, int intArg, long longArg, int kind) {
        this.kind = kind;
        this.target = homeFragment;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    /**
     * Takes the long before the int, the reverse of the other constructor; run passes them on as
     * longArg, intArg.
     */
    public HomeFragmentAction(EmotionActivityViewModel viewModel, long longArg, int intArg) {
        this.kind = 3;
        this.target = viewModel;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HomeFragment.runWarningHealthCallback((HomeFragment)this.target, this.intArg, this.longArg);
                break;
            }
            case 2: {
                HomeFragment.runWarningHealthCheck63((HomeFragment)this.target, this.intArg, this.longArg);
                break;
            }

            case 1: {
                HomeFragment.onWarningHealthSampled((HomeFragment)this.target, this.intArg, this.longArg);
                break;
            }
            default: {
                EmotionActivityViewModel.runUpdatePersonalEmotionData(
                        (EmotionActivityViewModel)this.target,
                        this.longArg,
                        this.intArg
                );
            }
        }
    }
}
