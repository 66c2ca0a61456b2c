/*
 * Runnable that performs one deferred scroll or select action on a ScrollRecyclerView; the kind
 * chosen at construction picks which static action runs with the stored position, so it can be
 * posted to run later.
 */
package com.brinobex.product.view;

public final class ScrollRecyclerViewTask implements Runnable {
    public final int kind;
    public final ScrollRecyclerView scrollView;
    public final int position;

    public ScrollRecyclerViewTask(ScrollRecyclerView scrollView, int position, int kind) {
        this.kind = kind;
        this.scrollView = scrollView;
        this.position = position;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 map to fixed actions; any other value, including negatives, falls to
        // selectPositionAction.
        switch (kind) {
            case 0:
                ScrollRecyclerView.scrollToPositionAction(scrollView, position);
                return;
            case 1:
                ScrollRecyclerView.smoothScrollToPositionAction(scrollView, position);
                return;
            case 2:
                ScrollRecyclerView.scrollToPositionOffsetAction(scrollView, position);
                return;
            default:
                ScrollRecyclerView.selectPositionAction(scrollView, position);
                return;
        }
    }
}
