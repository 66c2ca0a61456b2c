/*
 * Extension helpers that convert strings to bytes and back. They cover UTF-8 and charset-bounded
 * encoding, MAC formatting, Unicode escapes, binary and hex text, and fixed-width splitting.
 * Binary parsing goes through toInt(2) or this file's String.toByte, which accepts only 4- or
 * 8-digit input. The numeric parsers return a default when parsing fails.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.bean.ChartSetData
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * 字符串按UTF-8转为指定长度的字节数组
 */
fun String.toBytesLength(maxLength: Int = 0): ByteArray {

    // Encodes as UTF-8, then passes the bytes to the ByteArray overload, which applies maxLength.
    return this.toByteArray(Charsets.UTF_8).toBytesLength(maxLength)

}
/**
 * MAC转化
 */
fun String?.toMac(): String {
    // Uses only the first 12 characters, as six pairs. For example, "a1b2c3d4e5f6" gives
    // "A1:B2:C3:D4:E5:F6", and shorter or blank input gives "".
    return if (this.isNullOrBlank() || this.length < 12) ""
    else {
        val macBuilder = StringBuilder()
        var i = 0
        while (i < 6) {
            macBuilder.append(this.subSequence(i * 2, i * 2 + 2))
            if (i != 5) {
                macBuilder.append(":")
            }
            i++
        }
        macBuilder.toString().uppercase(Locale.getDefault())

    }
}
/**
 * 截取对用编码的最大字节长度字符串
 */
fun String?.subStringByByte(charset: ChartSetData = UF8(), maxByte: Int): String {
    if (this.isNullOrBlank()) return ""
    val charsetStr = Charset.forName(charset.name)
    val byte = this.toByteArray(charsetStr)
    // 未到达最大值就直接返回
    if (byte.size < maxByte) return this
    // 否功截取位数
    // 如果是utf8就统计-127这个数字，其他两就是小于0
    var count = 0
    // Counts the run of negative bytes that ends at the cut point, and treats charset.value as the
    // byte width of one such character. For example, UTF-8 "a中中" is 7 bytes; with maxByte 5 the
    // run is 4, 4 % 3 = 1, so endIndex is 4 and "a中" is returned.
    for (i in maxByte - 1 downTo 0) {
        // 确定有效界限
        if (byte[i].toInt() < 0) count++
        else break
    }
    // 计算：当前的位数%当前字节长度，余数不为0就将余数单独积累
    val endIndex = if ((count % charset.value) == 0) maxByte
    else maxByte - count % charset.value
    return String(byte, 0, endIndex, charsetStr)
}
/**
 * 截取后按编码转为字节数组
 */
fun String?.toByteArraryByByte(charset: ChartSetData = UF8(), maxByte: Int): ByteArray {
    val str=this.subStringByByte(charset, maxByte)
    val charsetStr = Charset.forName(charset.name)
    val byte = str.toByteArray(charsetStr)
    return byte
}
/**
 * 十六进制Unicode码转字符
 */
private fun decode(unicode: String): Char {
    return unicode.toInt(16).toChar()
}
/**
 * Unicode解码
 */
fun String.unicodeDecode(): String {
    return splitToSequence("\\u").filter { it.isNotBlank() }.map { decode(it) }.toList().joinToString("")
}
/**
 * Unicode编码
 */
fun String.unicodeEncode(): ByteArray {
    // Each char code becomes two bytes via toByteBig(2), and appendToBytes joins them in order.
    return toCharArray().map { it.code.toByteBig(2) }.appendToBytes()
}
/**
 * 二进制转字节
 */
fun String?.binaryToByte(): Byte {
    // Only 4- or 8-digit input is parsed; any other length, or null, gives 0.
    return if (isNullOrEmpty() || length != 8 && length != 4) 0.toByte()
    else binaryToInt().toByte()
}
/**
 * 二进制转整型
 */
fun String.binaryToInt(): Int {
    return this.toInt(2)
}
/**
 * 二进制转字节数组
 */
fun String.binaryToBytes(): ByteArray{
    // 将二进制数不足8位补齐
    val remainder = length % 8
    // Zeros are added on the left up to a multiple of 8 bits, so "101" becomes "00000101" and
    // yields [5].
    var append = ""
    if (remainder > 0) {
        (0 until (8 - remainder)).forEach {i->
            append += "0"
        }
    }
    
    val bin = append + this

    val bytes = ByteArray((bin.length) / 8)

    (bytes.indices).forEach {i->
        var byteBits = bin.substring(i * 8, (i + 1) * 8)
        if (byteBits.length < 8){
            byteBits = String.format("%8s", byteBits).replace(" ", "0")
        }
        val b = byteBits.toInt(2) and 0xFF
        bytes[i] = b.toByte()
    }

    return bytes
}
/**
 * 字符串转整形
 */
inline fun String?.toIntDefault(default: Int = 0): Int =
    try {
        // Null falls back to default, and so does any parse exception caught below.
        this?.toInt() ?: default
    } catch (ignored: Throwable) {
        default
    }
/**
 * 字符串转浮点
 */
inline fun String?.toFloatDefault(default: Float = 0.0f): Float =
    try {
        this?.toFloat() ?: default
    } catch (ignored: Throwable) {
        default
    }

/**
 * 切分字符串长度
 */

fun String.splitLength(length: Int): List<String> {

    // Rounds up so the tail becomes its own piece: "abcde" with length 2 gives count 3, making
    // "ab", "cd" and "e".
    val count = (this.length / length).let { if (this.length % length != 0) it + 1 else it }

    return this.splitArray(length, count)

}
fun String.splitArray(length: Int, count: Int): List<String> {

    return mutableListOf<String>().apply {

        for (i in 0 until count) {

            // 最后一段可能不足length
            add(this@splitArray.substring(i * length, minOf(length * (i + 1), this@splitArray.length)))

        }

    }

}

/**
 * 16进制转字节
 */
fun String.hexToByte(): Byte = this.toInt(16).toByte()

/**
 * 16进制字符串转字节
 */
fun String.hexToBytes(): ByteArray? {

    // Empty pieces (an empty string, or spaces side by side) are dropped, so "" gives null.
    return split(" ").filter { it.isNotEmpty() }.run {

        if (isNotEmpty())

            // Each token is parsed as hex and then truncated to a byte, so "0A FF" gives [10, -1].
            ByteArray(size) { this[it].hexToByte() }

        else null

    }

}

/**
 * 二进制字符串转字节数组
 */
fun String.toBytes(): ByteArray{

    val list = this.splitLength(8)

    val bytes = ByteArray(list.size)
    for (index in list.indices) {
        // Unlike binaryToBytes, short chunks are padded on the right: under 4 digits up to 4, and
        // 5 to 7 digits up to 8. For example, "1111000011" gives "11110000" (-16) and "1100" (12).
        var lis = 
            if (list[index]==null){
                "00000000"
            }else{
                if (list[index].length<4){
                    val remainder = 4 - list[index].length
                    var str = list[index]
                    for (m in 0 until remainder) {
                        str += "0"
                    }
                    str
                }else if (list[index].length<8 && list[index].length!=4){
                    val remainder = 8 - list[index].length
                    var str = list[index]
                    for (m in 0 until remainder) {
                        str += "0"
                    }
                    str
                }else{
                    list[index]
                }
            }

        // Resolves to this file's binary String.toByte, not the decimal standard-library parser.
        bytes[index] = lis.toByte()


    }
    return bytes
}

/**
 * 一个字符串转一个字节
 * 只处理 4/8 位二进制数
 */
fun String.toByte(): Byte {
    return if (isEmpty() || length != 8 && length != 4) 0.toByte()
    else toInt(2).toByte()
}
