/*
 * Packs a target object, three ints and a selector id into a Runnable, so one class can defer a
 * three-int call to either of two DatePickerView statics or to
 * MonthCalendarAdapter.YearViewHolder.updateDate.
 */
package picker;

import com.calveza.wearsense.app.ui.view.MonthCalendarAdapter;

import top.leefeng.datepicker.DatePickerView;

public final class CalendarDispatchRunnable implements Runnable {
    public final int id;
    public final Object target;
    public final int first;
    public final int second;
    public final int third;

    /**
     * The id comes last here, but it decides at run time which type target is cast to.
     */
    public CalendarDispatchRunnable(Object target, int first, int second, int third, int id) {
        this.id = id;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                DatePickerView.f((DatePickerView) this.target, this.first, this.second, this.third);
                return;
            case 1:
                DatePickerView.j((DatePickerView) this.target, this.first, this.second, this.third);
                return;
            // Any id other than 0 or 1, such as 2 or -1, lands here, so target must be a
            // YearViewHolder or the cast throws ClassCastException.
            default:
                MonthCalendarAdapter.YearViewHolder.updateDate((MonthCalendarAdapter.YearViewHolder) this.target, this.first, this.second, this.third);
                return;
        }
    }
}
