package com.brinobex.product.config

/**
 * JSON 解析配置
 */
object JsonConfig {
    /**
     * 为 true 时打印解析异常
     */
    var debug = false
}
