/*
 * Sealed set of timestamped, parcelable samples: one holds heart rate, temperature and three axis
 * values, the other a single ppi value.
 */
package com.obdevex.ringsdk.measure

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SamplingData {
    abstract val time: Long

    @Parcelize
    data class LovingSamplingData(
        override val time: Long,
        var hr: Int = 0, var temp: Float = 0f,
        var axis_x: Int = 0, var axis_y: Int = 0, var axis_z: Int = 0,
    ) : SamplingData(), Parcelable


    @Parcelize
    data class PpiSamplingData(override val time: Long, var ppi: Int = 0) : SamplingData(),
        Parcelable
}
