/*
 * Captures a DatePickerView and a RecyclerView so that one of two DatePickerView statics can later
 * be called with both, chosen by id.
 */
package picker;

import androidx.recyclerview.widget.RecyclerView;

import top.leefeng.datepicker.DatePickerView;

public final class PickerRecyclerRunnable implements Runnable {
    public final int id;
    public final DatePickerView view;
    public final RecyclerView recyclerView;

    public PickerRecyclerRunnable(DatePickerView view, RecyclerView recyclerView, int id) {
        this.id = id;
        this.view = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                DatePickerView.h(this.view, this.recyclerView);
                return;
            // Any id except 0, not just 1, falls through to this call.
            default:
                DatePickerView.b(this.view, this.recyclerView);
                return;
        }
    }
}
