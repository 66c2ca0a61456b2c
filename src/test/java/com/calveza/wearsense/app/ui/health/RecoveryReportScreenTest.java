/*
 * Stores a full night with SleepRulesTest's helper, plus today's readiness and sleep scores, then
 * opens the recovery report screen and reads its text fields once Room has answered. Moving the
 * date strip to the day before, which has no rows, is expected to blank the scores.
 */
package com.calveza.wearsense.app.ui.health;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.dao.base.SleepScoreEntity;
import com.calveza.wearsense.app.ui.activity.BodyRecoveryReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

/** The recovery report of a day on its seven-day strip: today's readiness, night and vitals; the day before has none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecoveryReportScreenTest extends HealthTestBase {

    private static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysReportAndAnEmptyDayBefore() throws Exception {
        SleepRulesTest.storeNight(this);
        long day = SleepRulesTest.today();
        DayReadinessScoreEntity readiness = new DayReadinessScoreEntity();
        readiness.date = day;
        readiness.readinessScore = 81;
        offMain(() -> {
            db.dayReadinessScoreDao().insertAll(Collections.singletonList(readiness));
            // The sleep score's last value, 59, is the one the screen must show as the previous
            // sleep score.
            db.sleepScoreDao().insertAll(Collections.singletonList(new SleepScoreEntity(day, 65, 56, 80, 40, 91, 99, 59)));
        });
        FragmentActivity a = Robolectric.buildActivity(BodyRecoveryReportActivity.class).setup().get();
        ViewPager2 strip = a.findViewById(R.id.viewPagerDate);
        // Seven days, with the last one (index 6, today) selected.
        assertEquals(7, strip.getAdapter().getItemCount());
        assertEquals(6, strip.getCurrentItem());
        // The 8 in the hours field comes from the night that storeNight writes.
        waitFor(() -> text(a, R.id.tv_health_score).equals("81") && text(a, R.id.tv_hours_number).equals("8"));
        waitFor(() -> text(a, R.id.tv_prev_sleep_score).equals("59"));
        // A readiness of 81 is labelled good.
        assertEquals(a.getString(R.string.good), text(a, R.id.tv_health_score_label));

        // Index 5 is the day before, reached without smooth scrolling.
        strip.setCurrentItem(5, false);
        waitFor(() -> text(a, R.id.tv_health_score).equals("--"));
        // tv_no_data appears alongside the -- score.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_data).getVisibility());
    }
}
