/*
 * Runnable that calls one of HomeFragment's static task methods, picked by the index given at
 * construction, so one class serves as many different Runnables. Indexes 0 to 11 each select a
 * specific method, and every other value runs runCardVisibilityUpdate. The fragment reference is
 * held until the runnable is discarded, and the task runs against whatever state the fragment is
 * in when run is called.
 */
package com.calveza.wearsense.app.ui.fragment;

public final class HomeTaskRunner implements Runnable {
    public final int index;
    public final HomeFragment fragment;

    public HomeTaskRunner(HomeFragment homeFragment, int index) {
        this.index = index;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        // Exactly one method runs per call, because each case returns right after dispatching.
        switch (this.index) {
            case 0:
                HomeFragment.onSdkDataReady(this.fragment);
                return;
            case 1:
                HomeFragment.runOnViewCreatedTask(this.fragment);
                return;
            case 2:
                HomeFragment.onWarningHealthDone(this.fragment);
                return;
            case 3:
                HomeFragment.onWarningHealthReady(this.fragment);
                return;
            case 4:
                HomeFragment.triggerDeviceConnected(this.fragment);
                return;
            case 5:
                HomeFragment.runUpdateCardDisplayOrder(this.fragment);
                return;
            case 6:
                HomeFragment.runNoMenstrualDataDisplay(this.fragment);
                return;
            case 7:
                HomeFragment.runWarningHealthCheck64(this.fragment);
                return;
            case 8:
                HomeFragment.runWarningHealthDataUpdate(this.fragment);
                return;
            case 9:
                HomeFragment.runExecuteCardOrderUpdate(this.fragment);
                return;
            case 10:
                HomeFragment.runWarningHealthCheck66(this.fragment);
                return;
            case 11:
                HomeFragment.runAdjustViewSwitcherHeight(this.fragment);
                return;
            default:
                HomeFragment.runCardVisibilityUpdate(this.fragment);
                return;
        }
    }
}
