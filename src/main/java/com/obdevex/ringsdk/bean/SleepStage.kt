/*
 * Pairs a timestamp with a stage mode as a Parcelable value.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SleepStage(
    var time: Long = 0L,
    var mode: Int = 0
) : Parcelable
