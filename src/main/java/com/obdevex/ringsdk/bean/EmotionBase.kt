package com.obdevex.ringsdk.bean

/**
 * The emotion calculation's reply.
 */
data class EmotionBase(val code: Int = 0, val data: List<EmotionAlgoResult>? = null)
