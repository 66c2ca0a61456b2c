package com.obdevex.ringsdk.bean

/**
 * The emotion calculation's answer for one measurement: stress level 0..1, valence level -1..1
 * and the labels.
 */
data class EmotionAlgoResult(
    val stress_level: Float = 0f,
    val stress_label: String = "",
    val valence_level: Float = 0f,
    val emotion_label: String = ""
)
