/*
 * Runs the SDK's link jobs through ServiceSdkCommandV2 against the ring that RingSdkTestBase
 * provides. It covers identity and DFU state after init, scanning, connect and bind, disconnect,
 * and battery reports. Each test reads results from shared SDK objects such as LocalSave, BtHelper
 * and DeviceManager, or through callbacks it registers before acting.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.bean.ExBluetoothDevice
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.realsil.sdk.dfu.RtkDfu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Init, scan, connect and bind with the device information, battery. */
class LinkJobsTest : RingSdkTestBase() {

    @Test
    fun initStoresTheIdentityAndStartsTheDfuLibrary() {
        // These values are already in place when the test body starts, so they come from the base
        // class's setup.
        assertEquals("WearSense", LocalSave.appName)
        assertEquals(2, LocalSave.region)
        assertTrue(RtkDfu.isInitialized())
    }

    @Test
    fun scanFindsTheRingAndStopEndsIt() {
        val found = mutableListOf<ExBluetoothDevice>()
        var ended = false
        // The name filter holds only the ring's name, and the ring advertises only after the
        // search has started, so the running scan is what finds it.
        ServiceSdkCommandV2.searchBtDevice(null, null, listOf(ring.name), true, object : OnBluetoothSearchListener {
            override fun start() {}
            // Null devices are dropped, so found holds only real results.
            override fun search(device: ExBluetoothDevice?) { device?.let { found += it } }
            override fun end() { ended = true }
        })
        ring.advertise()
        waitFor { found.isNotEmpty() }
        assertEquals(ring.mac, found[0].address)
        ServiceSdkCommandV2.stopSearchBtDevice()
        // No wait comes before this check, so stopSearchBtDevice must call end() before it
        // returns.
        assertTrue(ended)
    }

    @Test
    fun theCurrentCommendIsTheConnectedRings() {
        connectAndBind()
        assertEquals(ring.mac, BtHelper.currentBtCommend?.mac)
    }

    @Test
    fun connectBindReadsTheDeviceInformationAndDisconnectEnds() {
        val events = mutableListOf<String>()
        // The callback is added before connecting, so the connect event is not missed.
        ServiceSdkCommandV2.addCallback(object : AizoDeviceConnectCallback {
            override fun connect() { events += "connect" }
            override fun connectError(throwable: Throwable, state: Int) { events += "error" }
            override fun disconnect() { events += "disconnect" }
        })
        connectAndBind()
        assertEquals("RTL", ServiceSdkCommandV2.firmwareParams.platform)
        assertEquals(ring.firmwareVersion, DeviceManager.watchAbout!!.sfVersion)
        assertEquals(ring.mac, DeviceManager.mac)
        var done = false
        ServiceSdkCommandV2.disconnect { done = it }
        waitFor { !DeviceManager.isConnect() && "disconnect" in events }
        // distinct() allows connect or disconnect to be reported more than once, but each must
        // first appear in this order, and no error may occur.
        assertEquals(listOf("connect", "disconnect"), events.distinct())
        // done takes the boolean from the disconnect callback, which must be true.
        assertTrue(done)
    }

    @Test
    fun batteryReachesThePowerListeners() {
        connectAndBind()
        // The battery level changes after binding, so a state reported during the bind may carry
        // another value; the wait therefore looks for any state with 57, not the first one.
        data.battery = 57
        val states = mutableListOf<PowerState>()
        ServiceSdkCommandV2.registerPowerStateListener(PowerStateCallback { states += it })
        ServiceSdkCommandV2.getInstantPowerState()
        waitFor { states.any { it.electricity == 57 } }
    }
}
