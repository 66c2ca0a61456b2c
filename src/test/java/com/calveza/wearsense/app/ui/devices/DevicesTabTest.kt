package com.calveza.wearsense.app.ui.devices

import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.TextView
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.ui.activity.AddDeviceActivity
import com.calveza.wearsense.app.ui.activity.DeviceInFormationActivity
import com.calveza.wearsense.app.ui.dialog.DeviceDisconnectTipsDialog
import com.calveza.wearsense.app.ui.fragment.DevicesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Devices tab: the bound ring's state and battery, the guarded tiles, adding a ring. */
class DevicesTabTest : DevicesTestBase() {
    /**
     * Extension helpers on the fragment, so tests read the shown tab's views and resources
     * directly.
     */
    private fun DevicesFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()
    private fun DevicesFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()
    /**
     * Expected status text: for example, the Connect_battery label, then 73, then the percent
     * string.
     */
    private fun DevicesFragment.battery(label: Int, level: Int) = getString(label) + level + getString(R.string.percent)

    @Test
    fun theBoundRingShowsConnectedWithItsBatteryAndOpensItsInformation() {
        data.battery = 73
        bindRing()
        val tab = showFragment(DevicesFragment())
        waitFor { tab.text(R.id.tv_connected_status) == tab.battery(R.string.Connect_battery, 73) }
        assertEquals(ring.name, tab.text(R.id.tv_connected_device_name))
        tab.click(R.id.rel_connected_card)
        // nextStartedActivity holds the intent the card click started; only its target class is
        // checked.
        assertEquals(DeviceInFormationActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aChargingRingShowsCharging() {
        data.battery = 40
        // Working mode 1 is expected to switch the label to the charging one.
        data.workingMode = 1
        bindRing()
        val tab = showFragment(DevicesFragment())
        waitFor { tab.text(R.id.tv_connected_status) == tab.battery(R.string.Charging_Battery, 40) }
    }

    @Test
    fun withBluetoothOffTheTabSaysSoAndATileOnlyPrompts() {
        bindRing()
        // Turned off after binding, so the stored binding remains while the adapter reports off.
        BluetoothAdapter.getDefaultAdapter().disable()
        val tab = showFragment(DevicesFragment())
        // No wait here: the off state is expected as soon as the view is created.
        assertEquals(tab.getString(R.string.Bluetooth_Off), tab.text(R.id.tv_connected_status))
        tab.click(R.id.rel_sos)
        // A tile click starts nothing and shows the disconnect tips dialog instead.
        assertNull(shadowOf(tab.requireActivity()).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog() is DeviceDisconnectTipsDialog)
    }

    @Test
    fun withoutABoundRingTheTabOffersToAddOne() {
        // No bindRing, so no binding preferences exist.
        val tab = showFragment(DevicesFragment())
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.rel_connected_card)!!.visibility)
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.line_use_tools)!!.visibility)
        tab.click(R.id.btn_add)
        assertEquals(AddDeviceActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
    }
}
