package com.calveza.wearsense.app.ui.devices

import android.view.View
import android.widget.TextView
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.ui.activity.DeviceInFormationActivity
import com.calveza.wearsense.app.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The ring's information screen, opened from its card on the Devices tab, and the commands it sends the ring. */
class DeviceInformationTest : DevicesTestBase() {
    private lateinit var screen: DeviceInFormationActivity

    @Before
    fun openFromTheTab() {
        screen = openDeviceInformation()
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id)!!.text.toString()

    /** Clicks [row], then the dialog's confirm button. */
    private fun confirm(row: Int) {
        screen.findViewById<View>(row)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right)!!.performClick()
    }

    @Test
    fun showsTheRingsNameModelFirmwareAndMac() {
        assertEquals(listOf(ring.name, "R1", "1.0.0", ring.mac),
            listOf(text(R.id.tv_device_name), text(R.id.tv_device_model), text(R.id.tv_firmware_version), text(R.id.tv_mac_address)))
    }

    @Test
    fun restartIsSentToTheRingAndReported() {
        confirm(R.id.fra_restart_device)
        waitFor { data.lastDeviceSet == 4 }
        // The safe call lets polling continue while the latest dialog is still one without
        // tv_tips, such as the confirm dialog.
        waitFor(10) { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips)?.text == screen.getString(R.string.restart_success) }
    }

    @Test
    fun factoryResetIsSentAndForgetsTheRing() {
        confirm(R.id.fra_restore_factory_settings)
        waitFor { data.lastDeviceSet == 1 }
        // The default is true, so passing requires the flag to have been written false, not merely
        // missing.
        assertFalse(SharedPreferencesUtil.getBoolean(app, "is_connect_bluetoothConnect", true))
        // With "?" as the default, an empty result shows the key was written empty rather than
        // left unwritten.
        assertEquals("", SharedPreferencesUtil.getString(app, "last_device_mac", "?"))
        // The screen closes on its own after the ring is forgotten; the longer limit allows for
        // that delay.
        waitFor(10) { screen.isFinishing }
    }

    @Test
    fun unbindIsSentAndForgetsTheRing() {
        confirm(R.id.fra_unbind_device)
        waitFor { data.lastDeviceSet == 2 }
        assertFalse(SharedPreferencesUtil.getBoolean(app, "is_connect_bluetoothConnect", true))
        waitFor(10) { screen.isFinishing }
    }
}
