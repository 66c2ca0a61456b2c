/*
 * Runnable that clears the WarningSettingRecordsActivity status bar colour later, on the activity
 * captured at construction. Index 0 calls clearStatusBarColorOne, and every other index calls
 * clearStatusBarColorZero.
 */
package com.calveza.wearsense.app.ui.activity;

public final class WarningSettingRecordsTask implements Runnable {
    public final int caseIndex;
    public final WarningSettingRecordsActivity activity;

    public WarningSettingRecordsTask(WarningSettingRecordsActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                WarningSettingRecordsActivity.clearStatusBarColorOne(this.activity);
                return;
            default:
                WarningSettingRecordsActivity.clearStatusBarColorZero(this.activity);
                return;
        }
    }
}
