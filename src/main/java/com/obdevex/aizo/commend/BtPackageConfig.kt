/*
 * Holds the string charset and the data-type codes written into packet headers.
 */
package com.obdevex.aizo.commend

import java.nio.charset.Charset

/**
 * 默认的包配置
 *
 */
object BtPackageConfig {
    val CHAR_SET: Charset by lazy {
        Charset.forName("utf-8")
    }
    /**
     * 类型:json
     */
    const val TYPE_JSON = 0
    /**
     * 类型:16进制
     */
    const val TYPE_HEX = 1
}
