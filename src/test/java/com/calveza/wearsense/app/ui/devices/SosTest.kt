package com.calveza.wearsense.app.ui.devices

import android.view.View
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.ui.activity.SOSActivity
import com.calveza.wearsense.app.ui.fragment.DevicesFragment
import com.calveza.wearsense.app.ui.view.CustomSwitch
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** SOS, opened from its tile on the Devices tab: the switch shows the ring's SOS state and turns it on and off. */
class SosTest : DevicesTestBase() {
    @Test
    fun sosIsTurnedOnAndOffOnTheRing() {
        bindRing()
        val tab = showFragment(DevicesFragment())
        tab.requireView().findViewById<View>(R.id.rel_sos)!!.performClick()
        val screen = follow(tab.requireActivity(), SOSActivity::class.java)
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val switch = screen.findViewById<CustomSwitch>(R.id.switch_sos)!!
        assertFalse(switch.isChecked)
        switch.performClick()
        waitFor { data.sosState == 1 }
        switch.performClick()
        waitFor { data.sosState == 0 }
    }
}
