/*
 * Pairs a name with an integer interval, an optional hint and a default flag, as a Parcelable.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeartInterval(val name: String, val interval: Int, val hint: String = "", val def: Boolean = false) : Parcelable
