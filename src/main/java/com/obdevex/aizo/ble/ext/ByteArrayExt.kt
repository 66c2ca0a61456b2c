/*
 * Formats bytes as uppercase two-digit hex, space-separated unless isAddNone is false; for
 * example, [0x0A, 0xFF] gives "0A FF".
 */
package com.obdevex.aizo.ble.ext

import java.util.Locale

/**
 * @description 字节数组转换成十六进制字符串
 */
fun ByteArray.toHexString(isAddNone: Boolean = true): String {
    val sb = StringBuffer()
    val length = this.size
    for (i in 0 until length) {
        if (i != 0 && isAddNone) {
            sb.append(" ")
        }
        // Masking with 0xFF maps negative bytes to 0..255, so -1 becomes "ff".
        var hex: String = Integer.toHexString(this[i].toInt() and 0xFF)
        if (hex.length == 1) {
            hex = '0' + hex
        }
        sb.append(hex.uppercase(Locale.getDefault()))
    }
    return sb.toString()
}
