package com.calveza.wearsense.app.ui.devices

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.ui.activity.DeviceInFormationActivity
import com.calveza.wearsense.app.ui.fragment.DevicesFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calveza.wearsense.app.utils.DeviceConnectHelper
import com.calveza.wearsense.app.utils.SharedPreferencesUtil
import com.obdevex.ringsdk.RingSdkTestBase
import com.obdevex.ringsdk.be.DeviceManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ring stand-in bound to the app as its connecting screen leaves it, and the device screens opened on it. */
abstract class DevicesTestBase : RingSdkTestBase() {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Connects through DeviceConnectHelper and stores the bound ring as the connecting screen does. */
    fun bindRing() {
        DeviceConnectHelper.connectDevice(app, ring.mac)
        waitFor { DeviceManager.isConnect() && ring.bound }
        SharedPreferencesUtil.putBoolean(app, "is_connect_bluetoothConnect", true)
        SharedPreferencesUtil.putString(app, "last_device_name", ring.name)
        SharedPreferencesUtil.putString(app, "last_device_mac", ring.mac)
    }

    /** The bound ring's information screen, opened from its card on the Devices tab. */
    fun openDeviceInformation(): DeviceInFormationActivity {
        bindRing()
        // the connect callback stores the ring's information 10 s after the connect
        val end = System.currentTimeMillis() + 20_000
        // Polls until fwmVersion is stored or 20 s of real time pass; on timeout it carries on
        // with the version missing.
        while (SharedPreferencesUtil.getString(app, "fwmVersion", "").isEmpty() && System.currentTimeMillis() < end) {
            // Advancing the paused main looper's clock by 200 ms runs delayed main-thread posts,
            // so the 10 s delay is reached after about 50 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Gives background threads real time to deliver between rounds.
            Thread.sleep(10)
        }
        val tab = showFragment(DevicesFragment())
        tab.requireView().findViewById<View>(R.id.rel_connected_card)!!.performClick()
        return follow(tab.requireActivity(), DeviceInFormationActivity::class.java)
    }

    /** The Devices tab in a running activity. */
    fun <F : Fragment> showFragment(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow makes the fragment's view exist on return, so callers can use requireView at
        // once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * setup drives the activity through create, start and resume; the default intent simply
     * targets the class.
     */
    fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity [from] started last, opened. */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        // Takes the most recent started intent from the shadow, so each started activity is
        // followed once.
        val next = shadowOf(from).nextStartedActivity
        org.junit.Assert.assertEquals(type.name, next.component!!.className)
        // The captured intent is reused, so its extras reach the opened activity.
        return open(type, next)
    }
}
