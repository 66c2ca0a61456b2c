package com.obdevex.aizo.commend

/**
 * SPP 设备的固件传输参数：设备版本、每包大小与包间隔（毫秒）
 */
class AizoFireware(
    val commend: AizoBtCommend,
    val versionMax: Int,
    val versionMin: Int,
    val packageSize: Int,
    val sleepTime: Long,
    val sleepTimeMid: Long
)
