package com.calveza.wearsense.app.ui.devices

import android.view.View
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.ui.activity.DebuggingActivity
import com.calveza.wearsense.app.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The tester's debugging screen: a restart sent to the ring, and a bound device faked without one. */
class DebuggingTest : DevicesTestBase() {
    @Test
    fun restartReachesTheRingAndAFakeBindIsStored() {
        bindRing()
        val screen = open(DebuggingActivity::class.java)
        screen.findViewById<View>(R.id.btn_chongqi)!!.performClick()
        waitFor { data.lastDeviceSet == 4 }
        // Cleared first, so the later true can only come from the button.
        SharedPreferencesUtil.putBoolean(app, "is_connect_bluetoothConnect", false)
        screen.findViewById<View>(R.id.btn_connect_test)!!.performClick()
        assertTrue(SharedPreferencesUtil.getBoolean(app, "is_connect_bluetoothConnect", false))
        assertEquals("00:00:5E:00:53:01", SharedPreferencesUtil.getString(app, "last_device_mac", ""))
    }
}
