/*
 * Runnable that runs one of three SOSRecordsViewModel operations: load and insert records for
 * selector 0, load records for 1, and delete all records for any other value.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public final class SosRecordsTask implements Runnable {
    public final int selector;
    public final SOSRecordsViewModel viewModel;

    public SosRecordsTask(SOSRecordsViewModel sosRecordsViewModel, int selector) {
        this.selector = selector;
        this.viewModel = sosRecordsViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Because the default branch is the delete, any selector other than 0 or 1 ends up
        // deleting all records.
        switch (this.selector) {
            case 0:
                SOSRecordsViewModel.invokeLoadAndInsertSOSRecords(this.viewModel);
                break;
            case 1:
                SOSRecordsViewModel.invokeLoadSOSRecords(this.viewModel);
                break;
            default:
                SOSRecordsViewModel.invokeDeleteAllSOSRecords(this.viewModel);
                break;
        }
    }
}
