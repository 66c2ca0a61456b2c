/*
 * Converts Int values to booleans, hex text, binary text and big- or little-endian byte arrays. It
 * also divides with a zero guard that returns zero instead of throwing.
 */
package com.obdevex.aizo.ext

import kotlin.math.pow

//数值整型转为布尔 等于[byte]时返回true
fun Int.toBoolean(byte:Int=1)= this==byte

//字节转为布尔 等于[byte]时返回true
fun Byte.toBoolean(byte:Int=1)= this.toInt()==byte

fun Int.toHexString():String = Integer.toHexString(this)

/** 将整数按[maxlength]个字节转为16进制字符串, 字节之间以空格分隔 */
fun Int.toHex(maxlength:Int=1):String = toByteArray(maxlength).toHex()

/** 仅取末尾[maxwidth]个字节, [maxwidth]大于4时返回空数组 */
fun Int.toByteArray(maxwidth: Int)=if (maxwidth > 4){
    byteArrayOf()
}else {
    val bytes = ByteArray(maxwidth)
    for (index in bytes.indices) {
        // Index 0 holds the most significant kept byte, so 0x1234 with width 2 gives [0x12, 0x34],
        // and with width 1 gives [0x34].
        bytes[index] = ((this shr (8 * (maxwidth - 1 - index))) and 0xFF).toByte()
    }
    bytes
}

/** 值转换为[len]长度的字节数组,[len]不足时以0补位,[len]小于等于0时按16进制位数的一半(向上取整)计算,最多4个字节 */
fun Int.toByteBig(len:Int=-1):ByteArray {
    val hex = toString(16)
    val length = hex.length
    // Without len, the byte count is the hex digit count halved and rounded up, so 0x123 has 3
    // digits and gives 2 bytes, [0x01, 0x23]. Counts above 4 are capped at 4.
    var hexlen=if(len>0)len else length / 2 + length % 2
    if (hexlen>4) hexlen=4
    val bo = ByteArray(hexlen)
    for (index in bo.indices) {
        bo[index] = ((this shr (8 * (hexlen - 1 - index))) and 0xFF).toByte()
    }
    return bo
}

/** 值转换为[len]长度的字节数组,[len]不足时以0补位,[len]小于等于0时按16进制位数的一半(向上取整)计算,最多4个字节 */
fun Int.toByteSmall(len: Int=-1):ByteArray {
    val hex = toString(16)
    val length = hex.length
    var hexlen=if(len>0)len else length / 2 + length % 2
    if (hexlen>4) hexlen=4
    val bo = ByteArray(hexlen)
    for (index in bo.indices) {
        // The mask 255 * 256^index selects byte number index, and the shift moves it down, so
        // 0x1234 gives [0x34, 0x12].
        bo[index] = ((toLong() and  (255*256.0.pow(index).toLong())) shr (8 * index)).toByte()
    }
    return bo
}

/** 数字值除以分子,值除以零时返回0 */
fun Int.divApp(other:Int)= if (other==0) 0 else this / other

/** 数字值除以分子,值除以零时返回0 */
fun Int.divApp(other:Float)= if (other==0f) 0f else this / other

/** 数字值除以分子,值除以零时返回0 */
fun Int.divApp(other:Double)= if (other==0.0) 0.0 else this / other

fun Int.toByteString(minLength:Int): String {
    // Adding 256 forces nine binary digits, so substring(1) leaves exactly the eight bits of the
    // low byte. Leading zeros are then stripped and zeros are added back up to minLength. For
    // example, 5 with minLength 4 gives 0101, and 0 with minLength 0 gives an empty string.
    var result = ((this and 0xFF) + 256).toString(2).substring(1)

    // 去掉前面的零
    if (result.startsWith("0")) {
        result = result.replace(Regex("^0*"), "")
    }

    // 如果结果的长度小于最小长度，则在前面添加零
    if (result.length < minLength) {
        val zerosToAdd = minLength - result.length
        result = "${"0".repeat(zerosToAdd)}$result"
    }
    return result
}
