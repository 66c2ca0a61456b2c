package com.obdevex.ringsdk.score

/**
 * The user's daily activity goals, set by the app: active minutes, kilocalories, metres and steps.
 */
data class ActivityGoals(
    var activeTime: Int = 30,
    var calorie: Int = 300,
    var distance: Int = 5000,
    var step: Int = 8000
)
