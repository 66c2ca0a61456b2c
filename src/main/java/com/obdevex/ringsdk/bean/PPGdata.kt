/*
 * Pairs a list of PPG sample integers with a required text timestamp.
 */
package com.obdevex.ringsdk.bean

data class PPGdata(
    val ppg: List<Int> = mutableListOf(),
    val timestamp: String,
)
