/*
 * Puts one of two status-bar methods of HelpActivity behind a Runnable. The selector given at
 * construction picks the method, and the stored activity is passed to it.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * 分发至 {@link HelpActivity} 的 {@link Runnable} 实现。
 */
public final class HelpActivityTask implements Runnable {
    public final int selector;
    public final HelpActivity act;

    public HelpActivityTask(HelpActivity activity, int selector) {
        this.selector = selector;
        this.act = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                HelpActivity.clearStatusBarColorPostA(act);
                break;
            // All selectors except 0 call clearStatusBarColorPostB.
            default:
                HelpActivity.clearStatusBarColorPostB(act);
                break;
        }
    }
}
