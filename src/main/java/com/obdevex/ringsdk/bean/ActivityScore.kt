/*
 * Holds a daily activity score and its sub-scores, each -1 until set; the date defaults to 0.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Private fields are still parcelled and compared by equals.
 */
@Parcelize
data class ActivityScore(
    private val date: Long = 0,
    var activityScore: Int = -1,
    var stayActivityScore: Int = -1,
    private val moveEveryHourScore: Int = -1,
    var meatDailyGoalScore: Int = -1,
    var exerciseFrequencyScore: Int = -1,
    var exerciseVolumeScore: Int = -1,
    private val recoveryTimeScore: Int = -1
) : Parcelable
