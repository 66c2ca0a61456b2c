/*
 * Groups the sleep, activity and readiness scores for one date as a Parcelable; any score may stay
 * null.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthScore(
        var date: Long = 0,
        var sleepScore: SleepScore? = null,
        var activityScore: ActivityScore? = null,
        var readinessScore: ReadinessScore? = null
) : Parcelable
