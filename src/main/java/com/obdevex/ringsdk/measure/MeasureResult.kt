package com.obdevex.ringsdk.measure

/**
 * 测量结果
 */
data class MeasureResult(
    /** 测量结果 */
    var result: Boolean = false,
    /** 测量类型 */
    var type: Int = -1,
    /** 测量时间戳（毫秒） */
    var time: Long = System.currentTimeMillis(),
    /** 心率值 */
    var heartrate: Int = -1,
    /** 血氧值 */
    var bloodoxygen: Int = -1,
    /** 体温值 */
    var bodytemp: Float = 0f,
    /** 环境温度值 */
    var envtemp: Float = 0f,
    /** 压力值 */
    var stress: Int = 0
)
