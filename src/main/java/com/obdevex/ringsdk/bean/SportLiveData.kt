package com.obdevex.ringsdk.bean

/**
 * One live sample of a running sport session; state is the ring's sport state (3 = ended).
 */
data class SportLiveData(
    var sportId: Long = 0,
    var sportType: Int = 0,
    var state: Int = 0,
    var time: Long = 0,
    var step: Long = 0,
    var calorie: Float = 0f,
    var dist: Float = 0f,
    var pace: Float = 0f,
    var speed: Float = 0f,
    var cadence: Int = 0,
    var hr: Int = 0
)
