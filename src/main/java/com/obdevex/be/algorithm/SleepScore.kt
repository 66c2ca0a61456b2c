/*
 * Holds a sleep score, its component scores and a Long date in one mutable value holder with no
 * logic.
 */
package com.obdevex.be.algorithm

/**
 * Every score here defaults to -1, unlike ReadinessScore, whose total and previous scores default
 * to 0.
 */
data class SleepScore(
    private var date : Long = 0,
    var sleepScore : Int = -1,
    var sleepDurationScore : Int = -1,
    var sleepEfficiencyScore : Int = -1,
    var deepSleepScore : Int = -1,
    var remSleepScore : Int = -1,
    var restfulnessScore : Int = -1,
    private var sleepLatencyScore : Int = -1,
    private var sleepTimingScore : Int = -1,
    var sleepBreathScore : Int = -1,
)
