/*
 * Tests AizoBtCommend's link directly against an advertising ring, with no SDK base class.
 * ring.answers sets, for each test, which reply packets the ring returns for the payloads it
 * receives. connect builds a commend for the ring's address and records connection error states in
 * errors. waitFor polls until a condition holds and fails the test after twenty seconds of real
 * time.
 */
package com.obdevex.aizo

import android.Manifest
import android.os.Looper
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ring.RingAnswers
import standin.ring.RingStandIn
import java.time.Duration
import java.util.concurrent.Executors

/** The BLE link to the ring stand-in: connect and bind, a request and its reply, a refused bind. */
@RunWith(RobolectricTestRunner::class)
class RingLinkTest {
    private val ring = RingStandIn()
    /**
     * connectError adds each reported state here, so a test can wait for a specific code.
     */
    private val errors = mutableListOf<Int>()

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // Robolectric creates manifest providers only on demand; BleProvider hands the SDK its Context
        Robolectric.setupContentProvider(BleProvider::class.java)
        // Advertising in setUp means every test's connect finds the ring already visible.
        ring.advertise()
    }

    /**
     * The callback is added inside apply before connect() is called, so an error from the start of
     * the connection is still recorded.
     */
    private fun connect(): AizoBtCommend = AizoBtCommend(ring.mac, null, 1, false, 15, "A1013D00CN1218HE").apply {
        addCallback(object : AizoDeviceConnectCallback {
            override fun connect() {}
            override fun connectError(throwable: Throwable, state: Int) { errors += state }
            override fun disconnect() {}
        })
        connect()
    }

    /** Runs the main looper (and its clock) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Both clocks move: idleFor runs main-looper tasks due within the next 10 ms, and the
            // sleep gives threads outside the looper real time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The condition is checked once more so that a timeout fails here instead of letting the
        // test go on.
        assertTrue(done())
    }

    @Test
    fun connectAndBindReachConnectedAndARequestGetsItsReply() {
        // Only payloads starting 0x55 get a reply; every other payload gets an empty list from
        // this lambda.
        ring.answers = RingAnswers { payload -> if (payload[0] == 0x55.toByte()) listOf(byteArrayOf(0x66, 0x55, 7)) else emptyList() }
        val commend = connect()
        waitFor { commend.isConnect }
        assertTrue(ring.bound)
        assertEquals(80, commend.deviceStatus?.electricity)
        // requestHex blocks its thread until the reply keyed 66 55 arrives
        val reply = Executors.newSingleThreadExecutor().submit<ByteArray?> { commend.requestHex(byteArrayOf(0x55, 0x55, 1), byteArrayOf(0x66, 0x55)) }
        waitFor { reply.isDone }
        assertArrayEquals(byteArrayOf(0x66, 0x55, 7), reply.get())
    }

    @Test
    fun aDrinkReminderIsSetOnARingWithDrinkButNoMedicationReminders() {
        // The only payload answered is one starting 10 13, with a reply that starts 20 23 and ends
        // in 1; the wait on drinkWater below needs the commend's config to show drink reminders.
        ring.answers = RingAnswers { payload -> if (payload[0] == 0x10.toByte() && payload[1] == 0x13.toByte()) listOf(byteArrayOf(0x20, 0x23, 0, 0, 0, 0, 0, 0, 1)) else emptyList() }
        val commend = connect()
        waitFor { commend.isConnect && commend.watchConfig.drinkWater }
        // medicine is forced off after the config has been read, so the call runs for a ring with
        // drink reminders but no medication ones.
        commend.watchConfig.medicine = false
        // setDrinkRemind runs off the test thread, like requestHex above, so the looper keeps
        // being idled until it returns.
        val set = Executors.newSingleThreadExecutor().submit<Boolean> { commend.setDrinkRemind(DrinkRemind(ring.mac, true, 8 * 60, 20 * 60)) }
        waitFor { set.isDone }
        assertTrue(set.get())
    }

    @Test
    fun aRefusedBindEndsDisconnected() {
        ring.refuseBind = true
        val commend = connect()
        // The wait ends as soon as 1001 appears among the reported error states.
        waitFor { 1001 in errors }
        assertFalse(commend.isConnect)
        // Both the commend and its bleDe must report disconnected, so a refused bind also drops
        // the underlying link.
        assertFalse(commend.bleDe.isConnect)
    }
}
