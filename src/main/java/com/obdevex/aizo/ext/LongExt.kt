/*
 * Encodes Long values as big- or little-endian byte arrays and forwards cleanDay to TimeUtil.
 * Unlike the Int versions in IntExt, the byte count here is not capped.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.util.TimeUtil
import kotlin.math.pow

/** 值转换为[len]长度的字节数组,[len]不足时以0补位,[len]小于等于0时按16进制位数的一半(向上取整)计算 */
fun Long.toByteBig(len:Int=-1):ByteArray {
    val hex = toString(16)
    val length = hex.length
    // Without len, the length follows the hex digit count rounded up, so 0x12345 has 5 digits and
    // gives 3 bytes, [0x01, 0x23, 0x45].
    val hexlen=if(len>0)len else length / 2 + length % 2
    val bo = ByteArray(hexlen)
    for (index in bo.indices) {
        bo[index] = ((this shr (8 * (hexlen - 1 - index))) and 0xFF).toByte()
    }
    return bo
}

/** 值转换为[len]长度的字节数组,[len]不足时以0补位,[len]小于等于0时按16进制位数的一半(向上取整)计算 */
fun Long.toByteSmall(len:Int=-1):ByteArray {
    val hex = toString(16)
    val length = hex.length
    val hexlen=if(len>0)len else length / 2 + length % 2
    val bo = ByteArray(hexlen)
    for (index in bo.indices) {
        // Masks out byte number index and shifts it to the bottom, so the least significant byte
        // is written first.
        bo[index] = ((this and  (255*256.0.pow(index).toLong())) shr (8 * index)).toByte()
    }
    return bo
}

fun Long.cleanDay() = TimeUtil.cleanDay(this)
