package com.obdevex.ringsdk.bean

/**
 * One emotion measurement: the ring, its time and day, stress 1..100, valence -5..5, the
 * emotion level 1..11 and the fatigue 0..15.
 */
data class EmotionModel(
    val device: String,
    val datetime: Long,
    val date: Long,
    val stress: Int,
    val valence: Float,
    val emotionLevel: Int,
    val rpe: Float
)
