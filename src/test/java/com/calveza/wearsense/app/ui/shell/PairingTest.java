/*
 * Drives the main screen's add-device flow through AppHost against a RingStandIn that advertises
 * and answers through RingCommands over a RingData. searchAndPick takes every test from the banner
 * to the connecting screen. On the way it opens the help screen and comes back to the search list.
 * The tests then wait for the done screen or for the failure text. They also check the link to the
 * ring, the activity stack and what was saved in "user_profile". tearDown shuts down both SDK
 * singletons so the next test class starts with no live link.
 */
package com.calveza.wearsense.app.ui.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.calveza.wearsense.app.AppHost;
import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.ui.activity.AllowDoneActivity;
import com.calveza.wearsense.app.ui.activity.ConnectingActivity;
import com.calveza.wearsense.app.ui.activity.HelpActivity;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.be.BtHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ring.RingCommands;
import standin.ring.RingData;
import standin.ring.RingStandIn;

/** Pairing a ring from the main screen's banner, against the ring stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    /** The ring SDK is one object for the whole JVM: leave no link to this test's ring for the next class. */
    @After
    public void tearDown() {
        ServiceSdkCommandV2.INSTANCE.onDestory();
        BtHelper.INSTANCE.destroy();
    }

    /**
     * JUnit builds a new instance for each test method, so host and ring are fresh every time;
     * only the SDK singletons need the explicit teardown.
     */
    private final AppHost host = new AppHost();
    private final RingStandIn ring = new RingStandIn();

    private void searchAndPick() {
        // The answers are in place before the ring advertises, so the ring can reply as soon as
        // the app connects after the scan.
        ring.setAnswers(new RingCommands(ring, new RingData()));
        ring.advertise();
        host.start(new Intent(host.app, MainActivity.class));
        // host.run lets the main screen finish starting before the first tap; tapping earlier
        // could miss the banner.
        host.run(300);
        host.tap("Add device");
        host.tap("Calveza ring");
        host.tap("Pair");
        // The search has no fixed end, so the test polls until the ring's name is listed, and
        // fails if it never is.
        assertTrue(host.until(() -> host.texts().contains(ring.getName())));
        // The help link must open HelpActivity; finishing it returns to the search list, where the
        // ring can still be picked.
        host.tap("Cannot find your device?");
        assertEquals(HelpActivity.class, host.top().getClass());
        host.top().finish();
        host.tap(ring.getName());
        assertEquals(ConnectingActivity.class, host.top().getClass());
    }

    @Test
    public void aFoundRingConnectsBindsAndIsKept() {
        searchAndPick();
        assertTrue(host.until(() -> host.top() instanceof AllowDoneActivity));
        assertTrue(ring.getBound());
        host.tap("Get Started");
        assertEquals(MainActivity.class, host.top().getClass());
        // Only MainActivity is left unfinished: the search and connecting screens opened on the
        // way were all closed.
        assertEquals(1, host.started.stream().filter(a -> !a.isFinishing()).count());
        // The "" and false defaults make the assertions fail if pairing never stored the MAC, the
        // name or the connect flag.
        SharedPreferences prefs = host.app.getSharedPreferences("user_profile", 0);
        assertEquals(ring.getMac(), prefs.getString("last_device_mac", ""));
        assertEquals(ring.getName(), prefs.getString("last_device_name", ""));
        assertTrue(prefs.getBoolean("is_connect_bluetoothConnect", false));
    }

    @Test
    public void aPairedRingClosesTheAddFlowScreensBelowTheDoneScreen() {
        searchAndPick();
        assertTrue(host.until(() -> host.top() instanceof AllowDoneActivity));
        // Extra time after the done screen appears lets the screens below it finish closing before
        // the stack is checked.
        host.run(300);
        assertTrue(host.started.stream().filter(a -> !a.isFinishing())
                .allMatch(a -> a instanceof MainActivity || a instanceof AllowDoneActivity));
    }

    @Test
    public void aRefusedBindShowsTheFailureAndRetryTriesAgain() {
        // The first bind is refused so the connecting screen shows its failure; clearing the flag
        // before Retry lets the second attempt bind.
        ring.setRefuseBind(true);
        searchAndPick();
        assertTrue(host.until(() -> host.texts().contains("Connection failed")));
        ring.setRefuseBind(false);
        host.tap("Retry");
        assertTrue(host.until(() -> host.top() instanceof AllowDoneActivity));
        assertTrue(ring.getBound());
    }
}
