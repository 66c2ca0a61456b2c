/*
 * Shares the kind-dispatch shape of the action runnable but also carries a date string. The date
 * is used for the clear confirmation or the date refresh that kind selects on
 * MenstrualCalendarBottomSheetFragment$3.
 */
package com.calveza.wearsense.app.ui.fragment;

public final class MenstrualSheetRunnable implements Runnable {
    public final int kind;
    public final MenstrualCalendarBottomSheetFragment$3 sheet;
    public final String date;

    public MenstrualSheetRunnable(MenstrualCalendarBottomSheetFragment$3 sheet, String date, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.date = date;
    }

    @Override
    public void run() {
        // Kind 0 confirms clearing for the stored date and anything else posts a refresh for that
        // date.
        switch (kind) {
            case 0:
                MenstrualCalendarBottomSheetFragment$3.onPeriodClearConfirmed(sheet, date);
                return;
            default:
                MenstrualCalendarBottomSheetFragment$3.postDateRefreshOnUi(sheet, date);
                return;
        }
    }
}
