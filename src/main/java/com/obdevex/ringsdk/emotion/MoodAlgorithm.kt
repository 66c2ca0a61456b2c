/*
 * Converts the emotion calculation's raw outputs to the app's scales. Each function clamps its
 * input first, so an out-of-range level lands on a scale's end. calcuFatigue expects valence
 * already mapped to -5..5 by UpmoodValenceMap, and fatigue2FatigueLevel buckets its result.
 */
package com.obdevex.ringsdk.emotion

import kotlin.math.roundToInt

/**
 * Turns the emotion calculation's levels into the values the app shows: stress 1..100, valence
 * -5..5, the emotion level 1..11 and the fatigue 0..15.
 */
object MoodAlgorithm {

    /** Emotion labels in the order of the app's emotion levels 1..11. */
    private val labels = listOf("anxious", "sad", "uncomfortable", "nervous", "challenge", "confused", "calm", "zen", "pleasant", "happy", "excited")

    /** Stress level 0..1 to stress 1..100. */
    fun UpmoodStressMap(stressLevel: Float): Int = (stressLevel.coerceIn(0f, 1f) * 99).roundToInt() + 1

    /**
     * Valence -1..1 scaled to -5..5; e.g. 0.4 gives 2.0, and 1.7 is clamped to 1, giving 5.
     */
    fun UpmoodValenceMap(valenceLevel: Float): Float = valenceLevel.coerceIn(-1f, 1f) * 5

    /** An unknown label counts as calm (7). */
    fun emotionLabel2EmotionLevel(label: String): Int = labels.indexOf(label.lowercase()).let { if (it < 0) 7 else it + 1 }

    /** Fatigue 0..15 from valence -5..5: high stress with low valence tires most. */
    fun calcuFatigue(stressLevel: Float, valence: Float): Float = stressLevel.coerceIn(0f, 1f) * (5 - valence) * 1.5f

    /** 1 rested, 2 tired, 3 exhausted. */
    fun fatigue2FatigueLevel(fatigue: Float): Int = when {
        // The bounds split the 0..15 range at 6 and 10.5; e.g. stress 0.5 at valence 0 gives 0.5 *
        // 5 * 1.5 = 3.75, which is level 1.
        fatigue < 6 -> 1
        // e.g. stress 0.8 at valence -5 gives 0.8 * 10 * 1.5 = 12, which is level 3.
        fatigue < 10.5f -> 2
        else -> 3
    }
}
