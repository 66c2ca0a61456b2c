/*
 * Offers five HistoricalDataActivity actions as one Runnable type. The selector fixed at
 * construction chooses which static method run() calls with the stored activity.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * 分发至 {@link HistoricalDataActivity} 的 {@link Runnable} 实现。
 */
public final class HistoricalDataTask implements Runnable {
    public final int selector;
    public final HistoricalDataActivity act;

    public HistoricalDataTask(HistoricalDataActivity activity, int selector) {
        this.selector = selector;
        this.act = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                HistoricalDataActivity.dispatchLoadGroupedData(act);
                break;
            case 1:
                HistoricalDataActivity.dispatchDeleteSelected(act);
                break;
            // Selector 2 calls the PostB method and selector 3 calls PostA, so the numbers run
            // opposite to the letters.
            case 2:
                HistoricalDataActivity.clearStatusBarColorPostB(act);
                break;
            case 3:
                HistoricalDataActivity.clearStatusBarColorPostA(act);
                break;
            // Selector 4 and any unlisted value call dispatchRefresh.
            default:
                HistoricalDataActivity.dispatchRefresh(act);
                break;
        }
    }
}
