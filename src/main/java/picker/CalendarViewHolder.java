package picker;

import android.view.View;

import androidx.recyclerview.widget.u1_2;

public final class CalendarViewHolder extends u1_2 {

    /**
     * Adds no state or behaviour; the view goes straight to the superclass.
     */
    public CalendarViewHolder(View view) {
        super(view);
    }
}
