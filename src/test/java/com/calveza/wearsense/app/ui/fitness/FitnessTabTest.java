package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.DayHealthScoreEntity;
import com.calveza.wearsense.app.ui.activity.ActivityDataActivity;
import com.calveza.wearsense.app.ui.fragment.FitnessFragment;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.obdevex.aizo.ble.base.BleProvider;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.be.BtHelper;
import com.obdevex.ringsdk.userinfo.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import standin.ring.HealthSample;
import standin.ring.RingCommands;
import standin.ring.RingData;
import standin.ring.RingStandIn;

/** The Fitness tab: the ring's steps, distance and kcal of today against the goals; the daily card opens the activity data; the assessment card scores the workouts. */
@RunWith(RobolectricTestRunner.class)
public class FitnessTabTest extends FitnessTestBase {

    /**
     * Returns local midnight of the current day in the default time zone, which the tests use to
     * stamp records as today. Subtracting 86 400 000 ms gives the previous midnight except on a
     * day when the clocks change.
     */
    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Reads a TextView inside a card's own view, not the whole activity.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @After
    public void dropTheRing() {
        // Both are Kotlin object singletons shared by the whole test process, so shutting them
        // down keeps one test's ring link out of the next.
        ServiceSdkCommandV2.INSTANCE.onDestory();
        BtHelper.INSTANCE.destroy();
    }

    @Test
    public void todaysActivityShowsAgainstTheGoalsAndOpensTheActivityData() throws Exception {
        // The ring's day (1500, 4200, 6000 steps; the SDK keeps its kcal in tenths), synced by Home on connecting.
        RingStandIn ring = new RingStandIn();
        RingCommands commands = new RingCommands(ring, new RingData());
        // The max keeps all three samples on today: normally they start an hour back, but at 00:20
        // they start at 00:00 and fall at 00:00, 00:01 and 00:02.
        long first = Math.max(today(), System.currentTimeMillis() - 3_600_000L);
        // The samples are a minute apart, and their heart values run 70, 71 and 72; the last
        // sample's 6000 steps is what the daily card is expected to show.
        for (int i = 0; i < 3; i++) commands.getData().getHealth().add(new HealthSample(first + i * 60_000L, 70 + i, 40, 96, 25, new int[]{1500, 4200, 6000}[i], 36.6f, 25f, false));
        // Granting these up front lets the connect path run without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupContentProvider(BleProvider.class);
        // The answers are set before advertising, so the ring can reply from its first exchange.
        ring.setAnswers(commands);
        ring.advertise();
        ServiceSdkCommandV2.INSTANCE.init(app, 2, "1.0.0", "WearSense", app.getPackageName(), "US", "EN", false);
        // The SDK's own profile (170 cm, 70 kg) gives the distance and kcal: the app sets none, another test may have.
        ServiceSdkCommandV2.INSTANCE.setUserInfo(new UserInfo(), ok -> { });
        DeviceConnectHelper.connectDevice(app, ring.getMac());
        waitFor(() -> DeviceConnectHelper.checkDeviceConnected() && ring.getBound());
        // Home shows 72, the last sample's heart value, only after the sync has stored the day;
        // the main screen built next reads the stored data.
        TextView heartRate = openFitnessTab().getSupportFragmentManager().findFragmentByTag("home").requireView().findViewById(R.id.tv_heart_rate_number);
        waitFor(() -> "72".equals(heartRate.getText().toString()));

        MainActivity host = openFitnessTab();
        FitnessFragment tab = fitnessTab(host);
        RecyclerView cards = tab.requireView().findViewById(R.id.recycler_view);
        // The first card is the daily one; the steps and the "/10000" goal come from separate
        // loads, so both are awaited.
        waitFor(() -> cards.getChildCount() > 0 && "6000".equals(text(cards.getChildAt(0), R.id.steps_value))
                && text(cards.getChildAt(0), R.id.steps_target).startsWith("/10000"));
        View daily = cards.getChildAt(0);
        assertEquals("4.2", text(daily, R.id.distance_value));
        assertEquals("307", text(daily, R.id.calories_value));
        // The distance goal is the seeded 5 followed by the app's km string.
        assertEquals("/5 " + host.getString(R.string.km), text(daily, R.id.distance_target));

        // The click is only recorded by Robolectric, so the test checks the target class of the
        // started intent.
        daily.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityDataActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAssessmentCardScoresTheWorkoutsAndExplainsItself() throws Exception {
        // Yesterday's scores, and 65 minutes of workouts (400 kcal) today: one workout day of two.
        long now = System.currentTimeMillis();
        offMain(() -> {
            // The row is stamped at yesterday's midnight, so today's two workouts make today the
            // only day with workouts.
            db.healthScoreDao().insertAll(Collections.singletonList(new DayHealthScoreEntity(null, "ring", today() - 86_400_000L, 60, 50, 50, 0, 0)));
            db.sportRecordDao().insertAll(Arrays.asList(AllExercisesTest.workout(10, today(), now - 7_200_000, 2700, 5000f, 300f),
                    AllExercisesTest.workout(9, today(), now - 3_600_000, 1200, 2000f, 100f)));
        });
        MainActivity host = openFitnessTab();
        FitnessFragment tab = fitnessTab(host);
        RecyclerView cards = tab.requireView().findViewById(R.id.recycler_view);
        // Scrolling binds the assessment card; the list is searched by id because the card's child
        // index depends on the scroll.
        cards.scrollToPosition(3);
        // The bar is bound before the data arrives, so the test waits for a non-zero value as well
        // as for the card.
        waitFor(() -> cards.findViewById(R.id.iv_tips) != null
                && ((ProgressBar) cards.findViewById(R.id.progress_Exercise_Frequency)).getProgress() > 0);
        assertEquals(73, ((ProgressBar) cards.findViewById(R.id.progress_Exercise_Frequency)).getProgress());
        assertEquals(37, ((ProgressBar) cards.findViewById(R.id.progress_Exercise_Volume)).getProgress());
        cards.findViewById(R.id.iv_tips).performClick();
        // The sheet shows only because the base class resets its last-show time before each test.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("understand_activity_data") != null);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag("understand_activity_data");
        // The dialog exists only after the fragment transaction has run, so it is awaited
        // separately.
        waitFor(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        sheet.requireDialog().findViewById(R.id.image_close).performClick();
        // Closing removes the fragment, so the lookup by tag returns null again.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("understand_activity_data") == null);
    }
}
