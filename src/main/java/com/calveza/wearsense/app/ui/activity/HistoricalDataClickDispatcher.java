/*
 * Sends clicks from two views of the historical data screen to static HistoricalDataActivity
 * methods, chosen by the selector fixed at construction.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * 分发至 {@link HistoricalDataActivity} 的 {@link View.OnClickListener} 包装。
 */
public final class HistoricalDataClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final HistoricalDataActivity act;

    public HistoricalDataClickDispatcher(HistoricalDataActivity activity, int selector) {
        this.selector = selector;
        this.act = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                HistoricalDataActivity.dispatchEditClick(act, v);
                break;
            // Any selector other than 0, not only 1, calls dispatchCancelClick.
            default:
                HistoricalDataActivity.dispatchCancelClick(act, v);
                break;
        }
    }
}
