/*
 * Holds one step record: a millisecond timestamp with step, cal and distance counts, all
 * defaulting to zero.
 */
package com.obdevex.aizo.sdk.bean

data class StepInfo(
    var timeMillis: Long = 0L, // 毫秒时间戳
    var step: Int = 0, // 步数
    var cal: Int = 0,
    var distance: Int = 0
)
