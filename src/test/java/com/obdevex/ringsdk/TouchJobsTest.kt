/*
 * Tests the ring SDK after connectAndBind: touch, SOS and vibration settings are written and read
 * back, SOS is switched through SosManager, and pushed touch and SOS events reach registered
 * listeners. Each command answers through a callback that records its result. The test then blocks
 * in waitFor until the expected count of results has arrived, and only then asserts.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.SmartTouchEventModel
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.obdevex.ringsdk.callback.SmartTouchEventCallback
import com.obdevex.ringsdk.sos.DeviceSos
import com.obdevex.ringsdk.sos.SosManager
import org.junit.Assert.assertEquals
import org.junit.Test

/** Touch settings, the SOS switch, the smart-touch events and the device configuration. */
class TouchJobsTest : RingSdkTestBase() {
    /**
     * Keys ending in "set" hold the setters' result codes and the other keys hold values read
     * back, so the map grows to five entries and then to nine.
     */
    private val states = mutableMapOf<String, Int>()

    @Test
    fun touchSettingsAndTheSosSwitchAreSetAndRead() {
        connectAndBind()
        ServiceSdkCommandV2.setTouchSleepSwitch(1) { states["sleep set"] = it }
        ServiceSdkCommandV2.setTouchWorkState(0) { states["work set"] = it }
        ServiceSdkCommandV2.sendTouchVideoOpMode(2) { states["video set"] = it }
        ServiceSdkCommandV2.setSosState(1) { states["sos set"] = it }
        var touch = false
        ServiceSdkCommandV2.setDeviceSmartTouchMode(DeviceSmartTouchMode(1, 3)) { touch = it }
        ServiceSdkCommandV2.setVibrationMode(VibrationModeBean(1, 3, 2, 1)) { states["mode set"] = it }
        // The five entries are the four int setters plus the vibration setter; the smart-touch
        // result is a Boolean and is tracked apart.
        waitFor { states.size == 5 && touch }
        ServiceSdkCommandV2.getTouchSleepSwitch { states["sleep"] = it }
        ServiceSdkCommandV2.getTouchWorkState { states["work"] = it }
        ServiceSdkCommandV2.getTouchVideoOpMode { states["video"] = it }
        ServiceSdkCommandV2.getSosState { states["sos"] = it }
        var mode: DeviceSmartTouchMode? = null
        ServiceSdkCommandV2.getDeviceSmartTouchMode { mode = it }
        var modes: List<VibrationModeBean>? = null
        ServiceSdkCommandV2.getVibrationMode(1) { modes = it }
        waitFor { states.size == 9 && mode != null && modes != null }
        // filterKeys drops the five "set" entries, so only values read back are compared and the
        // setters' codes are not checked.
        assertEquals(mapOf("sleep" to 1, "work" to 0, "video" to 2, "sos" to 1), states.filterKeys { !it.endsWith("set") })
        assertEquals(DeviceSmartTouchMode(1, 3), mode)
        assertEquals(listOf(VibrationModeBean(1, 3, 2, 1)), modes)
    }

    @Test
    fun theSosManagerReportsTheSwitchItSet() {
        connectAndBind()
        var set: Boolean? = null
        SosManager.setDeviceSos(true) { set = it }
        waitFor { set != null }
        assertEquals(true, set)
        // The Boolean true passed to setDeviceSos is stored in data.sosState as 1.
        assertEquals(1, data.sosState)
    }

    @Test
    fun ringEventsReachTheirListeners() {
        val configs = mutableListOf<DeviceConfig>()
        // The listener is registered before connecting, so a configuration sent during
        // connectAndBind is captured.
        ServiceSdkCommandV2.addDeviceConfigCallback(DeviceConfigCallback { configs += it })
        connectAndBind()
        waitFor { configs.isNotEmpty() }
        val touches = mutableListOf<SmartTouchEventModel>()
        ServiceSdkCommandV2.addSmartTouchEventListener(object : SmartTouchEventCallback {
            override fun onSmartTouchEvent(values: MutableList<SmartTouchEventModel>) { touches += values }
        })
        val sos = mutableListOf<DeviceSos>()
        ServiceSdkCommandV2.getDeviceSos { sos += it }
        commands.pushTouchEvent(2)
        commands.pushSosState(1)
        waitFor { touches.isNotEmpty() && sos.isNotEmpty() }
        // The value 2 given to pushTouchEvent comes back as the event field of the first model.
        assertEquals(2, touches[0].event)
        assertEquals(DeviceSos(1), sos[0])
        // the app's reply to the touch report
        waitFor { ring.received.any { it[0] == 0x81.toByte() && it[1] == 0x52.toByte() } }
    }
}
