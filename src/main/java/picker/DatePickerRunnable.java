/*
 * Defers one of three DatePickerView static calls on a stored view, chosen by id when run()
 * executes.
 */
package picker;

import top.leefeng.datepicker.DatePickerView;

public final class DatePickerRunnable implements Runnable {
    public final int id;
    public final DatePickerView view;

    public DatePickerRunnable(DatePickerView view, int id) {
        this.id = id;
        this.view = view;
    }

    @Override
    public final void run() {
        int id = this.id;
        DatePickerView view = this.view;
        switch (id) {
            case 0:
                DatePickerView.a(view);
                return;
            case 1:
                DatePickerView.g(view);
                return;
            // Every id other than 0 or 1 takes this branch, so the selector needs no range check.
            default:
                DatePickerView.e(view);
                return;
        }
    }
}
