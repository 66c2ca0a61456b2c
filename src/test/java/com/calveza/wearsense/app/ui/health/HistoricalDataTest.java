/*
 * Stores three weight records across two months, opens the history screen and checks its nested
 * lists: an outer list of month groups, each holding an inner list of records. The test then
 * enters edit mode, ticks the newest record, confirms the deletion and waits until both the
 * database and the grouping reflect it.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.BodyParamEntity;
import com.calveza.wearsense.app.ui.activity.HistoricalDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The weight history: records grouped by month, one selected in edit mode and deleted after the confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoricalDataTest extends HealthTestBase {

    /**
     * month is 1-based and converted to Calendar's 0-based month; every record is set to 08:30, so
     * only the date matters.
     */
    private static long at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, 8, 30, 0);
        return c.getTimeInMillis();
    }

    /** The item row of a month group once both lists are laid out, else null. */
    private static View row(RecyclerView groups, int group, int item) {
        // Returns null while either list has not yet laid out that child, so the waits can poll it
        // before layout.
        View g = groups.getChildAt(group);
        RecyclerView items = g == null ? null : g.findViewById(R.id.line_trend);
        return items == null ? null : items.getChildAt(item);
    }

    @Test
    public void recordsAreListedByMonthAndASelectedOneIsDeleted() throws Exception {
        // Two March records and one April record, so two month groups are expected.
        offMain(() -> db.bodyParamDao().insertAll(Arrays.asList(
                new BodyParamEntity(-1L, at(2024, 3, 2), 70f, 22.9f, 175f),
                new BodyParamEntity(-1L, at(2024, 3, 20), 71f, 23.2f, 175f),
                new BodyParamEntity(-1L, at(2024, 4, 5), 72.5f, 23.7f, 175f))));

        HistoricalDataActivity activity = Robolectric.buildActivity(HistoricalDataActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.recycler_group);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2 && row(groups, 0, 0) != null);
        // The newest month comes first, and its single record of 72.5 is shown with two decimals.
        assertEquals("2024-04", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_history_time)).getText().toString());
        assertEquals("72.50 kg", ((TextView) row(groups, 0, 0).findViewById(R.id.tv_data)).getText().toString());
        assertEquals(2, ((RecyclerView) groups.getChildAt(1).findViewById(R.id.line_trend)).getAdapter().getItemCount());

        TextView edit = activity.findViewById(R.id.tv_edit);
        edit.performClick();
        // Edit mode shows each row's checkbox, and the wait covers the rows being rebound.
        waitFor(() -> row(groups, 0, 0) != null && row(groups, 0, 0).findViewById(R.id.cb_trend).getVisibility() == View.VISIBLE);
        ((CheckBox) row(groups, 0, 0).findViewById(R.id.cb_trend)).performClick();
        // Once a record is ticked, the edit button turns into Delete, and the second click opens
        // the confirmation.
        assertEquals(activity.getString(R.string.Delete), edit.getText().toString());
        edit.performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        List<BodyParamEntity> left = new ArrayList<>();
        // Each pass polls the database on a worker thread, as Room requires; left is cleared first
        // so repeated polls don't pile up. Three records minus the ticked April one leave 2.
        waitFor(() -> {
            try {
                offMain(() -> { left.clear(); left.addAll(db.bodyParamDao().getAllGroupedData()); });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return left.size() == 2;
        });
        // Only the March group remains, so the screen shows one group.
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
    }
}
