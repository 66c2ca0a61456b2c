/*
 * RecyclerView holder that only wraps the given item view, adding no state.
 */
package picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {

    public CalendarViewHolder(View view) {
        super(view);
    }
}
