/*
 * Tests vibration settings and device actions against a connected ring. The first test sets an
 * alarm, toggles, a warning and a vibration test and expects four true results, then reads each
 * setting back unchanged. The other tests send a call event and the device actions 1, 2 and 4.
 * They check what the ring received in data.lastDeviceSet, that the link drops and, for 4, that it
 * comes back.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.be.DeviceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Vibration alarms, toggles, warnings, the experience and the call event; factory reset and unbind. */
class VibrationJobsTest : RingSdkTestBase() {
    /**
     * Shared by each test's callbacks; a fresh list for every test method.
     */
    private val results = mutableListOf<Boolean>()

    @Test
    fun alarmsTogglesAndWarningsAreSetAndRead() {
        connectAndBind()
        // The alarm's time is 450 (7 * 60 + 30) and its repeat days are the seven characters
        // "1010100".
        ServiceSdkCommandV2.setVibrateAlarm(AlarmModel(3, 5, "1010100".toCharArray(), 7 * 60 + 30L, 1, "Wake")) { results += it }
        ServiceSdkCommandV2.setVibrateToggle(mutableListOf(VibrateToggleModel(1, 1), VibrateToggleModel(2, 0))) { results += it }
        ServiceSdkCommandV2.setVibrateWarning(VibrateWainingModel(1, 1, 120, 1, 50)) { results += it }
        ServiceSdkCommandV2.callVibrationExperience(1) { results += it }
        // One result each from the alarm, toggles, warning and vibration test.
        waitFor { results.size == 4 }
        assertEquals(listOf(true, true, true, true), results)
        var alarms: List<AlarmModel>? = null
        ServiceSdkCommandV2.getVibrateAlarm { alarms = it }
        var toggles: List<VibrateToggleModel>? = null
        ServiceSdkCommandV2.getVibrateToggle(1) { toggles = it }
        var warnings: List<VibrateWainingModel>? = null
        ServiceSdkCommandV2.getVibrateWaining(1) { warnings = it }
        waitFor { alarms != null && toggles != null && warnings != null }
        assertEquals("Wake", alarms!![0].name)
        assertEquals(7 * 60 + 30L, alarms!![0].time)
        // The repeat characters must come back in the same order.
        assertEquals("1010100", String(alarms!![0].repeats))
        assertEquals(listOf(VibrateToggleModel(1, 1), VibrateToggleModel(2, 0)), toggles)
        assertEquals(listOf(VibrateWainingModel(1, 1, 120, 1, 50)), warnings)
    }

    @Test
    fun aCallEventReachesTheRing() {
        connectAndBind()
        // This call takes no callback, so the test watches the bytes the ring received instead.
        ServiceSdkCommandV2.vibrateCallEvent(1)
        // The third byte is the event value 1 that was passed in.
        waitFor { ring.received.any { it[0] == 0x10.toByte() && it[1] == 0x08.toByte() && it[2] == 1.toByte() } }
    }

    @Test
    fun factoryResetDisconnects() {
        connectAndBind()
        // Waits for both the result and the disconnect.
        ServiceSdkCommandV2.deviceSet(2) { results += it }
        waitFor { results.isNotEmpty() && !DeviceManager.isConnect() }
        // The ring records the last device-set value it received.
        assertEquals(2, data.lastDeviceSet)
        assertTrue(results.all { it })
    }

    @Test
    fun restartDropsTheLinkAndReconnects() {
        connectAndBind()
        ServiceSdkCommandV2.deviceSet(4) { results += it }
        // The link must drop first; then the longer wait allows for the reconnect.
        waitFor { !DeviceManager.isConnect() }
        waitFor(40) { results.isNotEmpty() && DeviceManager.isConnect() }
        assertEquals(4, data.lastDeviceSet)
    }

    @Test
    fun unbindThroughDeviceSetReportsOnce() {
        connectAndBind()
        ServiceSdkCommandV2.deviceSet(1) { results += it }
        waitFor { results.isNotEmpty() && !DeviceManager.isConnect() }
        Thread.sleep(200)
        // Exactly one result, and it is true.
        assertEquals(listOf(true), results)
    }

    @Test
    fun unbindDisconnects() {
        connectAndBind()
        // handleDevice(1) reaches the ring as device-set value 1, the same value deviceSet(1)
        // sends.
        ServiceSdkCommandV2.handleDevice(1) { results += it }
        waitFor { results.isNotEmpty() && !DeviceManager.isConnect() }
        assertEquals(1, data.lastDeviceSet)
    }
}
