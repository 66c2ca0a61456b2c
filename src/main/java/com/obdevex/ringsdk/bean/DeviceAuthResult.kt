/*
 * Parcelable value pairing a device MAC string with an integer glu_state, defaulting to empty and
 * zero.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceAuthResult(
    val devicemac: String = "",
    val glu_state: Int = 0,
) : Parcelable
