/*
 * Turns incoming calls into ring vibrations through one call-state listener kept in a singleton.
 * checkAndRegisterCallListener installs it once READ_PHONE_STATE is granted: TelephonyCallback on
 * API 31 and later, the older PhoneStateListener below that. Every state change then reaches
 * onCallState, which reads the reminder preference afresh on each call and vibrates only while the
 * phone is ringing. The listener field is the only shared state. While it is set, further register
 * calls do nothing; unregisterCallListener detaches whichever kind it holds and clears it, so a
 * later call can register again.
 */
package com.calveza.wearsense.app.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import com.brinobex.product.ext.hasPermission

import com.obdevex.ringsdk.ServiceSdkCommandV2

/**
 * Watches the phone's call state: while the user's call reminder ("call_reminder_enabled") is on, a ringing
 * phone sets off the ring's call vibration.
 */
object CallManager {
    /** The registered TelephonyCallback (API 31+) or PhoneStateListener; null when none is. */
    private var listener: Any? = null

    fun hasCallPermission(context: Context): Boolean = hasPermission(context, Manifest.permission.READ_PHONE_STATE)

    /** Registers the call-state listener once, when the phone-state permission is granted. */
    fun checkAndRegisterCallListener(context: Context) {
        // Without the permission nothing is registered and the field stays null, so calling again
        // after the user grants it does register.
        if (listener != null || !hasCallPermission(context)) return
        // The listener outlives any screen, so it captures the application context rather than the
        // caller's.
        val app = context.applicationContext
        val telephony = app.getSystemService(TelephonyManager::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val callback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                override fun onCallStateChanged(state: Int) = onCallState(app, state)
            }
            // The app's main executor makes the callbacks run on the main thread.
            telephony.registerTelephonyCallback(app.mainExecutor, callback)
            listener = callback
        } else {
            @Suppress("DEPRECATION")
            val phoneListener = object : PhoneStateListener() {
                @Deprecated("Deprecated in Java")
                override fun onCallStateChanged(state: Int, phoneNumber: String?) = onCallState(app, state)
            }
            @Suppress("DEPRECATION")
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)
            listener = phoneListener
        }
    }

    @Suppress("DEPRECATION")
    fun unregisterCallListener(context: Context) {
        val telephony = context.applicationContext.getSystemService(TelephonyManager::class.java) ?: return
        when (val registered = listener) {
            is PhoneStateListener -> telephony.listen(registered, PhoneStateListener.LISTEN_NONE)
            is TelephonyCallback -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) telephony.unregisterTelephonyCallback(registered)
        }
        listener = null
    }

    private fun onCallState(context: Context, state: Int) {
        if (state == TelephonyManager.CALL_STATE_RINGING && SharedPreferencesUtil.getBoolean(context, "call_reminder_enabled", false)) {
            // event 1: an incoming call is ringing
            ServiceSdkCommandV2.vibrateCallEvent(1)
        }
    }
}
