/*
 * Runnable that clears the ProductManualActivity status bar colour later, on the activity captured
 * at construction. Index 0 calls clearStatusBarColor, and any other index calls
 * clearStatusBarColorAgain.
 */
package com.calveza.wearsense.app.ui.activity;

public final class ProductManualTask implements Runnable {
    public final int caseIndex;
    public final ProductManualActivity activity;

    public ProductManualTask(ProductManualActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                ProductManualActivity.clearStatusBarColor(this.activity);
                return;
            default:
                ProductManualActivity.clearStatusBarColorAgain(this.activity);
                return;
        }
    }
}
