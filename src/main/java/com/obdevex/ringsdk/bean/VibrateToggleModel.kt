/*
 * Pairs an integer type with an integer status in one record.
 */
package com.obdevex.ringsdk.bean

data class VibrateToggleModel(
    val type: Int,
    val status: Int
)
