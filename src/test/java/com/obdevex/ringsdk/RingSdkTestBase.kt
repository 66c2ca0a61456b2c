/*
 * Base class for tests that need a connected ring. Before each test it sets up Robolectric: it
 * grants Bluetooth and location permissions, installs the BleProvider and AizoProvider content
 * providers and starts the local servers. It then makes the ring answer with commands, has it
 * advertise and initialises the SDK. After each test it tears down the SDK and BtHelper.
 * connectAndBind must come before any command that talks to the ring. waitFor is how every test
 * waits, because SDK callbacks posted to the main looper only run while that looper is idled.
 */
package com.obdevex.ringsdk

import android.Manifest
import android.os.Looper
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ring.RingCommands
import standin.ring.RingStandIn
import standin.server.LocalServers
import java.time.Duration

/** The SDK, set up as an app does it, with the ring stand-in advertising and the local servers up. */
@RunWith(RobolectricTestRunner::class)
abstract class RingSdkTestBase {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh ring and command
     * set, while the SDK and servers are shared.
     */
    val ring = RingStandIn()
    /**
     * Builds the ring's replies; its data holds what the ring reports, such as health samples,
     * sport sessions and sleep nights.
     */
    val commands = RingCommands(ring)
    /**
     * A getter, so tests can fill commands.data before connecting, for example with data.sports +=
     * session.
     */
    val data get() = commands.data

    @Before
    fun startSdk() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        // Both providers are set up before ServiceSdkCommandV2.init, which runs last in this
        // method.
        Robolectric.setupContentProvider(BleProvider::class.java)
        Robolectric.setupContentProvider(AizoProvider::class.java)
        LocalServers.start()
        // Replies are wired in before the ring advertises, so the ring can answer from its first
        // packet.
        ring.answers = commands
        ring.advertise()
        ServiceSdkCommandV2.init(app, 2, "1.0.0", "WearSense", app.packageName, "US", "EN", false)
    }

    @After
    fun stopSdk() {
        ServiceSdkCommandV2.onDestory()
        // BtHelper is destroyed separately after the SDK.
        BtHelper.destroy()
    }

    /** Connects and binds as the app does, and waits for the device information. */
    fun connectAndBind() {
        // Without this, the final wait below could pass at once on a value left by an earlier
        // test.
        DeviceManager.watchAbout = null // the SDK is a singleton: forget an earlier test's ring
        ServiceSdkCommandV2.connect(ring.mac)
        // Waits for both sides: the SDK must report a connection and the ring must consider itself
        // bound.
        waitFor { DeviceManager.isConnect() && ring.bound }
        ServiceSdkCommandV2.notifyBoundDevice(ring.name, ring.mac) {}
        // watchAbout is filled once the device information arrives, which is the end of the
        // app-style binding.
        waitFor { DeviceManager.watchAbout != null }
    }

    /** Runs the main looper (and its clock) until [done] holds. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        // The deadline uses wall-clock time, not the looper's clock.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            // Advances Robolectric's main looper clock by 10 ms and runs what is due; the real
            // sleep gives the SDK's background threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // done is checked once more after the loop, so a condition met just at the deadline still
        // passes. The message shows connection, binding and device information to tell which step
        // stalled.
        assertTrue("condition not met in ${seconds}s: connected=${DeviceManager.isConnect()} bound=${ring.bound} about=${DeviceManager.watchAbout}", done())
    }
}
