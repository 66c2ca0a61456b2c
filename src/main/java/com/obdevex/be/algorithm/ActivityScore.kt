/*
 * Holds one day's activity sub-scores in a mutable data class.
 */
package com.obdevex.be.algorithm

/**
 * The date defaults to 0 and every score defaults to -1 when not given.
 */
data class ActivityScore(
        private var date: Long = 0,
        var activityScore: Int = -1,
        var stayActivityScore: Int = -1,
        private var moveEveryHourScore: Int = -1,
        var meatDailyGoalScore: Int = -1,
        var exerciseFrequencyScore: Int = -1,
        var exerciseVolumeScore: Int = -1,
        private var recoveryTimeScore: Int = -1,
)
