/*
 * Runnable that keeps a holder and a mode and, when run, passes the holder to one of two static
 * AssessmentActivityViewHolder methods: mode 0 calls clearUpdatingAfterFetch, and any other value
 * calls clearUpdatingAfterNoViewModel.
 */
package com.calveza.wearsense.app.ui.viewholder;

public final class DeferredHolderAction implements Runnable {
    public final int mode;
    public final AssessmentActivityViewHolder holder;

    public DeferredHolderAction(AssessmentActivityViewHolder actualInstance, int mode) {
        this.mode = mode;
        this.holder = actualInstance;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AssessmentActivityViewHolder.clearUpdatingAfterFetch(holder);
                break;
            default:
                AssessmentActivityViewHolder.clearUpdatingAfterNoViewModel(holder);
                break;
        }
    }
}
