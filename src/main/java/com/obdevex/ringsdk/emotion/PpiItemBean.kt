package com.obdevex.ringsdk.emotion

/**
 * One PPI interval sent to the emotion calculation: its time and its length, both in milliseconds.
 */
data class PpiItemBean(val timestamp: String, val value: String)
