/*
 * Wraps one of two status-bar methods of HrvActivity in a Runnable, selected once at construction.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * 分发至 {@link HrvActivity} 的 {@link Runnable} 实现。
 */
public final class HrvTask implements Runnable {
    public final int selector;
    public final HrvActivity act;

    public HrvTask(HrvActivity activity, int selector) {
        this.selector = selector;
        this.act = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            // Selector 0 calls the B variant, and every other selector calls A.
            case 0:
                HrvActivity.forwardStatusBarColorB(act);
                break;
            default:
                HrvActivity.forwardStatusBarColorA(act);
                break;
        }
    }
}
