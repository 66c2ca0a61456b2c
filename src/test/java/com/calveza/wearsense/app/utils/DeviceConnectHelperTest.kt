/*
 * Exercises DeviceConnectHelper, SharedPreferencesUtil, SaveInfo and CallManager with the real
 * ServiceSdkCommandV2 talking to a RingStandIn whose replies come from RingCommands and its data.
 * setUp grants the Bluetooth permissions, creates BleProvider, makes the ring advertise,
 * initialises the SDK and empties the database; tearDown shuts down the SDK singletons again. Each
 * test first fills commands.data, then connects through connectStoredRing. waitFor pumps the main
 * looper so that callbacks posted there run. query reads the database on a worker thread.
 */
package com.calveza.wearsense.app.utils

import android.Manifest
import android.os.Looper
import android.telephony.TelephonyManager
import com.calveza.wearsense.app.db.AppDatabase
import com.calveza.wearsense.app.ui.fragment.DeviceConnectionStatus
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.util.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ring.HealthSample
import standin.ring.RingCommands
import standin.ring.RingStandIn
import standin.ring.SleepNight
import java.time.Duration
import java.util.concurrent.Executors

/** DeviceConnectHelper against the ring stand-in: connecting to the stored ring, its power and status, a synced day in the database. */
@RunWith(RobolectricTestRunner::class)
class DeviceConnectHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ring = RingStandIn()
    private val commands = RingCommands(ring)

    @Before
    fun setUp() {
        // Robolectric reports runtime permissions as denied until granted, so these are granted
        // before anything scans or connects.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        // BleProvider must exist before the SDK is initialised below.
        Robolectric.setupContentProvider(BleProvider::class.java)
        ring.answers = commands
        ring.advertise()
        ServiceSdkCommandV2.init(app, 2, "1.0.0", "WearSense", app.packageName, "US", "EN")
        query { it.clearAllTables() } // the database outlives a test class
    }

    @After
    fun tearDown() {
        ServiceSdkCommandV2.onDestory()
        BtHelper.destroy()
    }

    /** Connects as the launcher does: to the MAC the app stored when the ring was paired. */
    private fun connectStoredRing() {
        // connectDevice gets the MAC back from preferences exactly as stored; with a wrong key it
        // would get "" and the wait below would time out.
        SharedPreferencesUtil.putString(app, "last_device_mac", ring.mac)
        DeviceConnectHelper.connectDevice(app, SharedPreferencesUtil.getString(app, "last_device_mac", ""))
        // Both sides must agree: the helper reports a connection and the ring has been bound.
        waitFor { DeviceConnectHelper.checkDeviceConnected() && ring.bound }
    }

    private fun waitFor(done: () -> Boolean) {
        // The loop gives up after 20 s of wall time, and the final assertTrue then fails; each
        // round moves the looper clock 10 ms and sleeps 10 ms so background threads can progress
        // too.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Each query runs on a fresh single-thread executor, off the test's main thread; get() blocks
     * until the block returns and rethrows its failure wrapped in ExecutionException.
     */
    private fun <T> query(block: (AppDatabase) -> T): T = Executors.newSingleThreadExecutor().submit<T> { block(AppDatabase.getInstance(app)) }.get()

    @Test
    fun connectsToTheStoredRingAndReportsItsPowerAndStatus() {
        // The ring reports whatever data holds; the status check at the end expects CHARGING with
        // 64, so working mode 1 is the charging mode.
        commands.data.battery = 64
        commands.data.workingMode = 1
        var charging = false
        // charging becomes true only when a power report says the ring is charging, so waiting on
        // it shows the report arrived.
        DeviceConnectHelper.setPowerStateChangeListener { _, _, isCharging -> charging = isCharging }
        connectStoredRing()
        assertEquals(ring.mac, SaveInfo.mac)
        assertTrue(SharedPreferencesUtil.getBoolean(app, "is_connected_sdk", false))
        waitFor { charging }
        assertEquals(64, DeviceConnectHelper.getCurrentPowerState().electricity)
        assertEquals(64, SharedPreferencesUtil.getInt(app, "battery_level", 0))
        var status: Pair<DeviceConnectionStatus, Int>? = null
        DeviceConnectHelper.setDeviceStatusListener { s, battery -> status = s to battery }
        // The listener is called before checkDeviceStatus returns, since status is asserted right
        // after without waiting.
        DeviceConnectHelper.checkDeviceStatus(app)
        assertEquals(DeviceConnectionStatus.CHARGING to 64, status)
    }

    @Test
    fun aSyncedDayLandsInItsTables() {
        // Five samples 10 min (600_000 ms) apart from the start of today. For it = 4 that gives
        // time today + 2_400_000, hr 64 and sos true, which is the row checked below.
        val today = TimeUtil.cleanDay(System.currentTimeMillis())
        val hour = 3600_000L
        repeat(5) { commands.data.health += HealthSample(today + it * 600_000L, 60 + it, 40, 97, 25, 100 * it, 36.5f, 25f, sos = it == 4) }
        // The night starts 2 h before today begins, has stages at -2 h, +1 h and +3 h, and ends at
        // +6 h; the today..today range query finds it, so it is stored under today.
        commands.data.sleep += SleepNight(listOf(today - 2 * hour to 1, today + hour to 2, today + 3 * hour to 5), today + 6 * hour)
        connectStoredRing()
        var samples: List<HealthDataBean>? = null
        DeviceConnectHelper.getHealthDataWithCurrentTimestamp(app) { samples = it }
        waitFor { samples != null }
        assertEquals(5, samples!!.size)
        var nights: List<SleepRecord>? = null
        // The callback marks the end of the fetch, but the rows may be written later, so the next
        // wait polls both tables.
        DeviceConnectHelper.fetchSleepDataSequentially(app, 0, 1, HashMap(), ArrayList()) { nights = it }
        waitFor { nights != null }
        waitFor { query { it.healthDataDao().getDataByDate(today).size } == 5 && query { it.sleepDataDao().getSleepDataByDateRangeSync(today, today).size } == 1 }
        val rows = query { it.healthDataDao().getDataByDate(today) }.sortedBy { it.time }
        // After sorting by time the last row is the +40 min sample: hr 60 + 4 = 64, with sos
        // stored as 1.
        assertEquals(64, rows.last().hr)
        assertEquals(1, rows.last().sos)
        val night = query { it.sleepDataDao().getSleepDataByDateRangeSync(today, today) }.single()
        assertEquals(today - 2 * hour, night.startTime)
        // The stages are stored as text holding each stage's printed form, so the +1 h stage shows
        // up as "SleepStage(time=…".
        assertTrue(night.sleepDetails.contains("SleepStage(time=${today + hour}, mode="))
    }

    @Test
    fun aDayWithoutANightDoesNotStopTheSleepSync() {
        val today = TimeUtil.cleanDay(System.currentTimeMillis())
        val hour = 3600_000L
        // There are nights today and two days back, and none on the day between.
        val twoDaysBack = today - 48 * hour
        commands.data.sleep += SleepNight(listOf(today - 2 * hour to 1, today + hour to 2), today + 6 * hour)
        commands.data.sleep += SleepNight(listOf(twoDaysBack - 2 * hour to 1, twoDaysBack + hour to 2), twoDaysBack + 6 * hour)
        connectStoredRing()
        var nights: List<SleepRecord>? = null
        // The fetch spans the empty day in between; both nights must still be stored, so a day
        // with no night must not end the sequence.
        DeviceConnectHelper.fetchSleepDataSequentially(app, 0, 3, HashMap(), ArrayList()) { nights = it }
        waitFor { nights != null }
        // The stored dates are sorted, so the older night comes first.
        assertEquals(listOf(twoDaysBack, today), query { it.sleepDataDao().getSleepDataByDateRangeSync(twoDaysBack, today) }.map { it.data }.sorted())
    }

    @Test
    fun aRingingPhoneSetsOffTheCallVibrationWhileTheReminderIsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        connectStoredRing()
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // Counts the frames the ring received whose first two bytes are 0x10 0x08.
        val callEvents = { ring.received.count { it.size >= 2 && it[0] == 0x10.toByte() && it[1] == 0x08.toByte() } }
        CallManager.checkAndRegisterCallListener(app)
        // With the reminder off, a ring followed by idle must send nothing; after it is switched
        // on, a second ring must produce exactly one such frame.
        SharedPreferencesUtil.putBoolean(app, "call_reminder_enabled", false)
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        SharedPreferencesUtil.putBoolean(app, "call_reminder_enabled", true)
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        waitFor { callEvents() == 1 }
        // Unregistered so the phone-state listener does not outlive this test.
        CallManager.unregisterCallListener(app)
    }
}
