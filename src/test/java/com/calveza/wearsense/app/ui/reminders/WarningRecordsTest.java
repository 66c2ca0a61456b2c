/*
 * Checks that the heart-rate warning records screen sorts stored readings under the high and low
 * alert headings by the thresholds kept in shared preferences. Preferences and readings are set up
 * first, the readings being written through offMain, and only then is the screen started with
 * warning_type 1. The screen fills its lists asynchronously, so valuesUnder is polled until the
 * expected count appears. valuesUnder finds each heading in the screen's container and reads the
 * values from the list placed right after it.
 */
package com.calveza.wearsense.app.ui.reminders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.ui.activity.WarningSettingRecordsActivity;
import com.calveza.wearsense.app.ui.health.HealthTestBase;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The heart-rate warning records: the readings above the high threshold and below the low one, each under its heading. */
@RunWith(RobolectricTestRunner.class)
public class WarningRecordsTest extends HealthTestBase {

    private static HealthDataEntity reading(long time, int hr) {
        // Only the time and the heart rate differ between readings; the time is passed in two
        // positions and every other field is zero.
        return new HealthDataEntity(time, 0, 0, time, "ring", 0, 0f, hr, 0, 0, 0, 0, 0f);
    }

    /** The values shown by the records list that follows the given heading in the screen's container. */
    private static List<String> valuesUnder(ViewGroup container, int heading) {
        List<String> values = new ArrayList<>();
        // Stopping at i + 1 < count ensures a heading always has a following child to treat as its
        // list.
        for (int i = 0; i + 1 < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TextView
                    && ((TextView) container.getChildAt(i)).getText().toString().equals(container.getContext().getString(heading))) {
                RecyclerView list = (RecyclerView) container.getChildAt(i + 1);
                // Only the list's first item is read; its container_data holds one row per
                // reading. An empty list gives no values rather than an error.
                ViewGroup rows = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.container_data);
                for (int r = 0; rows != null && r < rows.getChildCount(); r++) {
                    values.add(((TextView) rows.getChildAt(r).findViewById(R.id.text_value)).getText().toString());
                }
            }
        }
        return values;
    }

    @Test
    public void theReadingsPastTheThresholdsAreListed() throws Exception {
        SharedPreferencesUtil.putBoolean(app, "heart_rate_high_switch", true);
        SharedPreferencesUtil.putBoolean(app, "heart_rate_low_switch", true);
        // With the high threshold at 120 and the low at 50, the readings below split as follows:
        // 131 and 125 are high, 45 is low, and 80 and 120 are in neither list, so a reading equal
        // to the threshold is not a warning.
        SharedPreferencesUtil.putInt(app, "heart_rate_high_threshold", 120);
        SharedPreferencesUtil.putInt(app, "heart_rate_low_threshold", 50);
        long now = System.currentTimeMillis();
        // Readings run from four hours ago up to one minute ago.
        offMain(() -> db.healthDataDao().insertAll(Arrays.asList(
                reading(now - 4 * 3_600_000L, 131), reading(now - 3 * 3_600_000L, 80),
                reading(now - 2 * 3_600_000L, 45), reading(now - 3_600_000L, 120), reading(now - 60_000L, 125))));

        Intent intent = new Intent(app, WarningSettingRecordsActivity.class).putExtra("warning_type", 1);
        WarningSettingRecordsActivity records = Robolectric.buildActivity(WarningSettingRecordsActivity.class, intent).setup().get();
        ViewGroup container = records.findViewById(R.id.container_layout);
        // The count is used as the wait condition because the lists are empty until loading
        // finishes.
        waitFor(() -> valuesUnder(container, R.string.High_heart_rate_alert).size() == 2);
        // The order is newest first: 125 was taken a minute ago and 131 four hours ago.
        assertEquals(Arrays.asList("125 bpm", "131 bpm"), valuesUnder(container, R.string.High_heart_rate_alert));
        assertEquals(Arrays.asList("45 bpm"), valuesUnder(container, R.string.Low_heart_rate_alert));
    }
}
