/*
 * Runs the connect-and-sync path end to end. A ring object advertises and answers commands from a
 * RingCommands holding health samples and one sleep night. The app connects to it through
 * DeviceConnectHelper, and MainActivity's home fragment shows what the sync stores. setUp grants
 * permissions, sets up the two content providers, starts advertising, initialises the command
 * service and clears the tables; tearDown shuts the service and BtHelper down again.
 */
package com.calveza.wearsense.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import com.obdevex.aizo.ble.base.BleProvider;
import com.obdevex.aizo.base.AizoProvider;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.be.BtHelper;
import com.obdevex.ringsdk.util.TimeUtil;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.ring.HealthSample;
import standin.ring.RingCommands;
import standin.ring.RingStandIn;
import standin.ring.SleepNight;

/** While the ring is connected, Home syncs its health samples into the database and shows them. */
@RunWith(RobolectricTestRunner.class)
public class HomeSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RingStandIn ring = new RingStandIn();
    /**
     * commands answers the ring's requests from its own data, which the test fills before
     * connecting.
     */
    private final RingCommands commands = new RingCommands(ring, new standin.ring.RingData());

    @Before
    public void setUp() throws Exception {
        // Granted up front so that the scan and connect calls are not stopped by missing
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupContentProvider(BleProvider.class);
        Robolectric.setupContentProvider(AizoProvider.class);
        ring.setAnswers(commands);
        ring.advertise();
        ServiceSdkCommandV2.INSTANCE.init(app, 2, "1.0.0", "WearSense", app.getPackageName(), "US", "EN", false);
        query(db -> {
            // Cleared through query, off the main thread, where Room allows it.
            db.clearAllTables();
            return null;
        });
    }

    @After
    public void tearDown() {
        // ServiceSdkCommandV2 and BtHelper are Kotlin singletons (INSTANCE) that outlive a test,
        // so each test ends by shutting them down.
        ServiceSdkCommandV2.INSTANCE.onDestory();
        BtHelper.INSTANCE.destroy();
    }

    private <T> T query(java.util.function.Function<AppDatabase, T> block) throws Exception {
        // Runs the block on a fresh single-thread executor and blocks on get(); an exception in
        // the block comes back wrapped in ExecutionException.
        Callable<T> call = () -> block.apply(AppDatabase.getInstance(app));
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls the same way as ChartKitTest, with 20 seconds allowed for connecting and syncing.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theConnectedRingsSamplesReachTheDatabaseAndTheHeartRateCard() throws Exception {
        long now = System.currentTimeMillis();
        // cleanDay gives the start of today, the key the rows are later queried by.
        long today = TimeUtil.INSTANCE.cleanDay(now);
        for (int i = 0; i < 3; i++) {
            // Samples start an hour before now but never before today's start, so all three stay
            // on today even just after midnight; at 00:20, for example, they start at 00:00. Their
            // values 70, 71 and 72 end with 72, the one the card awaits.
            commands.getData().getHealth().add(new HealthSample(Math.max(today, now - 3_600_000L) + i * 60_000L, 70 + i, 40, 96, 25, 0, 36.6f, 25f, false));
        }
        // and last night, which the sync's assessment scores
        long hour = 3_600_000L;
        // Stages at 22:00, 01:00 and 03:00 around today's start, with the night ending at 06:00.
        commands.getData().getSleep().add(new SleepNight(Arrays.asList(new Pair<>(today - 2 * hour, 1), new Pair<>(today + hour, 2), new Pair<>(today + 3 * hour, 5)), today + 6 * hour));
        // The MAC is stored as the last device before connecting to it.
        SharedPreferencesUtil.putString(app, "last_device_mac", ring.getMac());
        DeviceConnectHelper.connectDevice(app, ring.getMac());
        // Both sides must agree: the helper reports connected and the ring reports bound.
        waitFor(() -> DeviceConnectHelper.checkDeviceConnected() && ring.getBound());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by its "home" tag after setup; requireView fails if it has no
        // view yet.
        View home = main.getSupportFragmentManager().findFragmentByTag("home").requireView();
        TextView heartRate = home.findViewById(R.id.tv_heart_rate_number);
        waitFor(() -> "72".equals(heartRate.getText().toString()));
        // Three rows under today's key, one per sample.
        assertEquals(3, (int) query(db -> db.healthDataDao().getDataByDate(today).size()));
        // the sync scores today, and the last seven days' chart shows the stored score
        waitFor(() -> home.findViewById(R.id.tv_no_seven_days_data).getVisibility() == View.GONE);
        // storing the readiness score leaves the day's activity score in place
        assertTrue(query(db -> db.healthScoreDao().getByDate(today)) != null);
    }
}
