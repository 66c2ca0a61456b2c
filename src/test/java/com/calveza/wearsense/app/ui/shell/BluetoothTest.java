/*
 * Runs the whole app in an AppHost with a RingStandIn advertising, and checks how it reacts when
 * Bluetooth goes off and comes back on. The preferences are marked as connected to that ring's
 * address before MainActivity starts, so the app treats the ring as its bound one. Turning
 * Bluetooth off must show the disconnect tips dialog and drop the link; turning it on must bind
 * the ring again within the host's wait.
 */
package com.calveza.wearsense.app.ui.shell;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calveza.wearsense.app.AppHost;
import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.ui.dialog.DeviceDisconnectTipsDialog;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.be.BtHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ring.RingCommands;
import standin.ring.RingData;
import standin.ring.RingStandIn;

/** Bluetooth off shows the tips dialog; on again, the bound ring is reconnected. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    /** The ring SDK is one object for the whole JVM: leave no link to this test's ring for the next class. */
    @After
    public void tearDown() {
        ServiceSdkCommandV2.INSTANCE.onDestory();
        BtHelper.INSTANCE.destroy();
    }

    @Test
    public void offShowsTheTipsAndOnReconnectsTheBoundRing() {
        AppHost host = new AppHost();
        RingStandIn ring = new RingStandIn();
        // The ring answers commands from RingCommands over a fresh RingData.
        ring.setAnswers(new RingCommands(ring, new RingData()));
        ring.advertise();
        host.app.getSharedPreferences("user_profile", 0).edit()
                .putBoolean("is_connect_bluetoothConnect", true).putString("last_device_mac", ring.getMac()).commit();
        host.start(new Intent(host.app, MainActivity.class));
        // Lets the app run so it can connect to the advertised ring before Bluetooth is switched
        // off.
        host.run(300);

        host.bluetooth(false);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeviceDisconnectTipsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ring.getBound());

        host.bluetooth(true);
        // host.until returns whether the ring became bound within its wait; the bound flag stays
        // false until the app reconnects.
        assertTrue(host.until(ring::getBound));
    }
}
