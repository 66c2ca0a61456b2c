/*
 * Wraps one of two status-bar methods of DeviceSearchActivity in a Runnable. The selector given at
 * construction decides which one run() calls with the stored activity.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * 分发至 {@link DeviceSearchActivity} 的 {@link Runnable} 实现。
 */
public final class DeviceSearchTask implements Runnable {
    public final int selector;
    public final DeviceSearchActivity act;

    public DeviceSearchTask(DeviceSearchActivity activity, int selector) {
        this.selector = selector;
        this.act = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                DeviceSearchActivity.runStatusBarClear(act);
                break;
            // Any selector other than 0 calls runStatusBarTransparent.
            default:
                DeviceSearchActivity.runStatusBarTransparent(act);
                break;
        }
    }
}
