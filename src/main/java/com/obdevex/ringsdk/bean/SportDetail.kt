/*
 * Holds one parcelable record of sport data tied to a sportId and time, and every field defaults
 * to zero when not given.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SportDetail(
    var sportId: Long = 0,
    var time: Long = 0,
    var step: Long = 0,
    var calorie: Float = 0f,
    var dist: Float = 0f,
    var pace: Float = 0f,
    var speed: Float = 0f,
    var cadence: Int = 0,
    var hr: Int = 0
) : Parcelable
