package com.obdevex.aizo.util

/**
 * 蓝牙报文配置
 */
object AizoBeConfig {
    /**
     * 报文头部的协议版本（4位）
     */
    const val bleVer = 2
}
