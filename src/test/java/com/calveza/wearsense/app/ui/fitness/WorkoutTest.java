package com.calveza.wearsense.app.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.ui.activity.CountdownActivity;
import com.calveza.wearsense.app.ui.activity.ExerciseDetailsActivity;
import com.calveza.wearsense.app.ui.activity.StartActivityActivity;
import com.calveza.wearsense.app.ui.fragment.FitnessFragment;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import com.obdevex.aizo.ble.base.BleProvider;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.be.BtHelper;
import com.obdevex.ringsdk.be.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import standin.ring.RingCommands;
import standin.ring.RingData;
import standin.ring.RingStandIn;
import standin.ring.SportSample;
import standin.ring.SportSession;
import standin.server.LocalServers;

/** A workout against the ring stand-in: from the Fitness tab's grid, 3-2-1, live values, pause, resume, lock, long-press stop, the saved record. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest extends FitnessTestBase {
    private final RingStandIn ring = new RingStandIn();
    private final RingCommands commands = new RingCommands(ring, new RingData());

    @Before
    public void connectTheRing() {
        // Granting these up front lets the connect path run without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupContentProvider(BleProvider.class);
        LocalServers.INSTANCE.start();
        // The answers are set before advertising, so the ring can reply from its first exchange.
        ring.setAnswers(commands);
        ring.advertise();
        ServiceSdkCommandV2.INSTANCE.init(app, 2, "1.0.0", "WearSense", app.getPackageName(), "US", "EN", false);
        DeviceConnectHelper.connectDevice(app, ring.getMac());
        waitFor(() -> DeviceManager.INSTANCE.isConnect() && ring.getBound());
        // The flag is written only once the connection is confirmed above.
        SharedPreferencesUtil.putBoolean(app, "is_connect_bluetoothConnect", true);
    }

    @After
    public void dropTheRing() {
        // Both are Kotlin object singletons shared by the process, so shutting them down keeps
        // this ring's link out of the next test.
        ServiceSdkCommandV2.INSTANCE.onDestory();
        BtHelper.INSTANCE.destroy();
    }

    /** The workout screen's buttons: built in code into the last view of the content frame. */
    static ViewGroup controls(AppCompatActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The controls are the last child, so the lookup depends on nothing being added to the
        // content frame after them.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    static View icon(View container) {
        // Each control is a FrameLayout whose first child is the clickable icon.
        return ((FrameLayout) container).getChildAt(0);
    }

    /** Holds the button down for millis, at real time (the ring SDK's timeouts run on the same clock). */
    static void press(View button, long millis) throws InterruptedException {
        // Only a down event is sent, and the hold comes from time passing. 3100 ms makes 310
        // rounds, each moving the looper 10 ms and sleeping 10 ms, so the long-press callbacks and
        // the SDK's real-time timeouts see the same elapsed time.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (long held = 0; held < millis; held += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Opens the start sheet from the Fitness tab's grid (Outdoor Running) and taps GO. */
    AppCompatActivity tapGo() {
        MainActivity host = openFitnessTab();
        FitnessFragment tab = fitnessTab(host);
        RecyclerView cards = tab.requireView().findViewById(R.id.recycler_view);
        cards.scrollToPosition(1);
        // Position 1 is the grid card; the test waits until both the card and its grid have
        // children before tapping the first grid entry.
        waitFor(() -> cards.getChildCount() > 1 && ((RecyclerView) cards.getChildAt(1).findViewById(R.id.exerciseGridView)).getChildCount() > 0);
        ((RecyclerView) cards.getChildAt(1).findViewById(R.id.exerciseGridView)).getChildAt(0).performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("start_exercise") != null);
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("start_exercise");
        // The sheet's dialog and its GO button exist only after the fragment transaction has run.
        waitFor(() -> sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.go_container) != null);
        sheet.requireDialog().findViewById(R.id.go_container).performClick();
        return host;
    }

    /** The ring reports a workout of type 10 begun at start, 90 s in (1.5 km, 130 bpm); GO offers to continue it and the user does: returns the screen that starts. */
    Intent continueRingWorkout(long start) {
        // Marking the ring as running before GO makes the app find a workout in progress; the
        // session with its one sample supplies the values the screen then shows.
        commands.getData().setSportRunning(new kotlin.Pair<>(10, start));
        commands.getData().getSports().add(new SportSession(10, start, 90, 1200, 1500, 1500, 130,
                Collections.singletonList(new SportSample(90, 1200, 1500, 1500, 130, 330))));
        AppCompatActivity host = tapGo();
        // The offer to continue is the latest dialog, and its right button accepts the offer.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_right) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        return nextStarted(host);
    }

    static Intent nextStarted(android.app.Activity activity) {
        // peek leaves the intent in place, so the get that follows returns the same one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** hh:mm:ss in seconds. */
    static long seconds(String hms) {
        String[] parts = hms.split(":");
        // For "01:02:03" this gives (1 × 60 + 2) × 60 + 3 = 3723.
        return (Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2]);
    }

    @Test
    public void goCountsDownStartsTheWorkoutOnTheRingAndATooShortOneIsNotKept() throws Exception {
        Intent next = nextStarted(tapGo());
        assertEquals(CountdownActivity.class.getName(), next.getComponent().getClassName());
        CountdownActivity countdown = Robolectric.buildActivity(CountdownActivity.class, next).setup().get();
        assertEquals("3", text(countdown, R.id.tv_countdown));
        // The countdown ticks on the looper's clock: one second moves it from 3 to 2, and three
        // more seconds take it past its end, so the next screen has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", text(countdown, R.id.tv_countdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent start = shadowOf(countdown).getNextStartedActivity();
        assertEquals(StartActivityActivity.class.getName(), start.getComponent().getClassName());
        // The ring workout type 10 reaches the workout screen as an extra.
        assertEquals(10, start.getIntExtra("sport_sdk_type", 0));
        assertTrue(countdown.isFinishing());

        StartActivityActivity workout = Robolectric.buildActivity(StartActivityActivity.class, start).setup().get();
        waitFor(() -> commands.getData().getSportRunning() != null);
        // Reads back the start time the app sent the ring and files a 20 s session under it, so
        // the ring answers with data for this workout.
        long started = commands.getData().getSportRunning().getSecond();
        commands.getData().getSports().add(new SportSession(10, started, 20, 10, 30, 20, 90,
                Collections.singletonList(new SportSample(0, 10, 30, 20, 90, 0))));
        // The screen asks for live values only once the ring has confirmed the start.
        waitFor(() -> ring.getReceived().stream().anyMatch(p -> p[0] == (byte) 0x96 && p[1] == 0x36));
        // Controls child 0 is the pause button while the workout runs.
        icon(controls(workout).getChildAt(0)).performClick();
        waitFor(() -> commands.getData().getSportPaused());
        // Once paused, the pair container holds stop first and resume second.
        View stop = icon(((ViewGroup) controls(workout).findViewWithTag("button_pair_container")).getChildAt(0));
        press(stop, 3100);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Stopping confirms through the dialog; the ring then has no running workout and the
        // screen finishes, and the 20 s workout leaves no record.
        waitFor(() -> commands.getData().getSportRunning() == null && workout.isFinishing());
        offMain(() -> assertEquals(0, db.sportRecordDao().getTotalRecordCount()));
    }

    @Test
    public void aRunningWorkoutIsContinuedPausedLockedStoppedAndSaved() throws Exception {
        // The start is rounded down to a whole second and put 90 s back: for example, 1 000 012
        // 345 becomes 1 000 012 000 and then 999 922 000.
        long start = System.currentTimeMillis() / 1000 * 1000 - 90_000;
        Intent next = continueRingWorkout(start);
        assertEquals(StartActivityActivity.class.getName(), next.getComponent().getClassName());

        long opened = System.currentTimeMillis();
        StartActivityActivity workout = Robolectric.buildActivity(StartActivityActivity.class, next).setup().get();
        waitFor(() -> "1.50".equals(text(workout, R.id.tv_distance)));
        assertEquals("130", text(workout, R.id.tv_heart_rate));
        assertEquals("5\u203230\u2033", text(workout, R.id.tv_pace));
        // The duration goes on from the ring's 90 s by the whole seconds since the screen took them (after it opened).
        long shown = seconds(text(workout, R.id.tv_duration));
        // The upper bound is 90 s plus the whole seconds since the screen was built, so any time
        // counted before the screen opened would fail the check.
        assertTrue(shown >= 90 && shown <= 90 + (System.currentTimeMillis() - opened) / 1000);

        icon(controls(workout).getChildAt(0)).performClick();
        waitFor(() -> commands.getData().getSportPaused());
        assertEquals(workout.getString(R.string.On_Pause), text(workout, R.id.tv_activity_type));
        // Child 1 of the pair resumes, and the ring is then expected to leave its paused state.
        icon(((ViewGroup) controls(workout).findViewWithTag("button_pair_container")).getChildAt(1)).performClick();
        waitFor(() -> !commands.getData().getSportPaused());

        // Controls child 1 locks the screen, which leaves one control; a long press on that
        // control unlocks it and brings back two.
        icon(controls(workout).getChildAt(1)).performClick();
        assertEquals(1, controls(workout).getChildCount());
        press(icon(controls(workout).getChildAt(0)), 3100);
        assertEquals(2, controls(workout).getChildCount());

        icon(controls(workout).getChildAt(0)).performClick();
        waitFor(() -> commands.getData().getSportPaused());
        // A long press on stop ends the workout without the confirm dialog that the too-short
        // workout needed.
        press(icon(((ViewGroup) controls(workout).findViewWithTag("button_pair_container")).getChildAt(0)), 3100);
        Intent details = nextStarted(workout);
        assertEquals(ExerciseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1.5, details.getDoubleExtra("extra_distance_km", 0), 0.001);
        SportRecordEntity[] saved = new SportRecordEntity[1];
        // The record is saved asynchronously, so the database is read on each polling round; the
        // checked exception is rethrown unchecked because a BooleanSupplier cannot throw it.
        waitFor(() -> {
            try {
                offMain(() -> saved[0] = db.sportRecordDao().getLatestRecord());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return saved[0] != null;
        });
        assertEquals(10, saved[0].getSportType());
        // The distance 1500 and the average heart rate 130 match the ring session given to
        // continueRingWorkout.
        assertEquals(1500f, saved[0].getDistance(), 0.1f);
        assertEquals(120f, saved[0].getCalorie(), 0.1f);
        assertEquals(130, (int) saved[0].getAvgHr());
        assertTrue(commands.getData().getSportRunning() == null);

        ExerciseDetailsActivity summary = Robolectric.buildActivity(ExerciseDetailsActivity.class, details).setup().get();
        assertEquals("1.50", text(summary, R.id.tv_Activity_numbers));
        // Complete finishes the summary screen.
        summary.findViewById(R.id.btn_Complete).performClick();
        assertTrue(summary.isFinishing());
    }

    @Test
    public void aManualPauseStaysWhenTheRingComesBackAndTheDetailsShowTheWorkoutStart() throws Exception {
        long start = System.currentTimeMillis() / 1000 * 1000 - 90_000;
        StartActivityActivity workout = Robolectric.buildActivity(StartActivityActivity.class, continueRingWorkout(start)).setup().get();
        waitFor(() -> "1.50".equals(text(workout, R.id.tv_distance)));

        icon(controls(workout).getChildAt(0)).performClick();
        waitFor(() -> commands.getData().getSportPaused());
        // The broadcasts are sent in order, disconnect then reconnect; setPackage limits them to
        // the app, and each idle delivers one before the next is sent.
        for (String link : new String[]{"DISCONNECTED", "CONNECTED"}) {
            app.sendBroadcast(new Intent("com.calveza.wearsense.ACTION_DEVICE_" + link).setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The paused label and the ring's paused flag both survive the reconnect.
        assertEquals(workout.getString(R.string.On_Pause), text(workout, R.id.tv_activity_type));
        assertTrue(commands.getData().getSportPaused());

        press(icon(((ViewGroup) controls(workout).findViewWithTag("button_pair_container")).getChildAt(0)), 3100);
        // The details screen receives the ring workout's own start, to the millisecond, not the
        // time the screen opened.
        assertEquals(start, nextStarted(workout).getLongExtra("extra_start_time", 0));
    }
}
