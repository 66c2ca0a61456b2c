package com.obdevex.ringsdk.ext

import com.obdevex.aizo.ext.appendToBytes
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toHexString
import com.obdevex.aizo.ext.toIntBig
import java.math.BigInteger
import java.util.Calendar

/**
 * An empty array counts as all 0xFF and also as all zero.
 */
fun ByteArray.allNull(): Boolean {
    for (byte in this) {
        if (byte != 0xFF.toByte()) {
            return false
        }
    }
    return true
}

fun ByteArray.allZero(): Boolean {
    for (byte in this) {
        if (byte != 0.toByte()) {
            return false
        }
    }
    return true
}

fun ByteArray.allNullOrZero(): Boolean {
    return allNull() || allZero()
}

/**
 * ByteArray转换为8位二进制数字 0:1 指定位数二进制 字符串
 */
fun Byte.byteToBinary(): String {
    val bs = byteArrayOf(this)
    return bs.byteToBinary()
}

fun ByteArray.byteToBinary(): String {
    // The bytes are read as unsigned, and %8s pads to 8 characters with spaces that then become
    // zeros, so 0x05 → "101" → "00000101".
    val str = String.format("%8s", BigInteger(1, this).toString(2))
    return str.replace(" ", "0")
}

fun ByteArray.bytesToBinary(): String {
    val stringBuidler = StringBuffer()
    for (i in indices) {
        val str = byteArrayOf(this[i]).byteToBinary()
        stringBuidler.append(str)
    }
    return stringBuidler.toString()
}

fun ByteArray.bytesToBinaryLog(): String {
    val stringBuidler = StringBuffer()
    for (i in indices) {
        val str = byteArrayOf(this[i]).byteToBinary()
        stringBuidler.append(if (i == 0) str else ",$str")
    }
    return stringBuidler.toString()
}

fun ByteArray.bytesToSignInt(): Int {
    val b: Byte = 0xFF.toByte()
    // Little-endian, and byte 1 carries the sign, so [0x34, 0x12] → 4660 and [0x00, 0xFF] → -256.
    return this[1].toInt() shl 8 or (this[0].toInt() and b.toInt())
}

fun decode1(unicode: String): Char {
    return Integer.parseInt(unicode, 16).toChar()
}

fun ByteArray.replacePosi(posi: Int, value: Int): ByteArray {
    if (posi in 0 until size * 8) {
        if (value == 0 || value == 1) {
            //1-8位 放在byte[n-1]；
            // 9-16位放在 byte[n-2] (0-8)；
            // 17-24位置 放在byte[n-3] (0-16)；
            val bytePosi = posi / 8
            var restBit = posi % 8
            // Character 7 - restBit is the target bit, so posi 9 on [0x00, 0x00] sets byte 0 to
            // 0x02. The array is changed in place, and an invalid posi or value leaves it
            // unchanged.
            val resBin = this[size-1 - bytePosi].byteToBinary().replaceRange(7 - restBit, 8 - restBit, "$value").toString().toInt(2).toByte()
            this[size-1 - bytePosi] = resBin
        }
    }
    return this
}

fun ByteArray.rightPosi(posi: Int): Int {
    if (posi in 0 until size * 8) {
        val bytePosi = posi / 8
        val restBit = posi % 8
        val resBin = this[size-1 - bytePosi].byteToBinary().substring(7 - restBit, 8 - restBit).toInt()
        return resBin
    }
    // Out-of-range positions read as 0.
    return 0
}

fun Int.toByteArray(): ByteArray {
    // Only the low 16 bits are kept, high byte first, so 0x1234 → [0x12, 0x34].
    return byteArrayOf((this shr 8 and 0xff).toByte(), (this shr 0 and 0xff).toByte())
}

/**
 * 数组，长度大于要求，则拷贝前n个
 * 长度小于要求，则高位补0
 * 大端存储：（数值I/O和网络传输使用大端存储）
 */
fun ByteArray.toBytesLength(maxLength: Int = 0): ByteArray {
    if (maxLength <= 0) return this
    if (maxLength <= this.size) return ByteArray(maxLength).also { this.copyInto(it, 0, 0, maxLength) }
    // Shorter input is right-aligned after zeros, so [1, 2] to length 4 → [0, 0, 1, 2]. Longer
    // input keeps its first bytes.
    return ByteArray(maxLength).also { this.copyInto(it, destinationOffset = maxLength - this.size, endIndex = size) }
}

/**
 * Bytes 0–5 are the year minus 2000, a 1-based month, then day, hour, minute and second, read in
 * the default time zone. Milliseconds are cleared because getInstance holds the current ones.
 */
fun ByteArray.toTimeInMillis() = Calendar.getInstance().run {
    set(this@toTimeInMillis[0] + 2000, this@toTimeInMillis[1] - 1, this@toTimeInMillis[2].toInt(), this@toTimeInMillis[3].toInt(), this@toTimeInMillis[4].toInt(), this@toTimeInMillis[5].toInt())
    set(Calendar.MILLISECOND, 0)
    timeInMillis
}

fun ByteArray.unicodeDecode(): String = buildString {
    for (i in 0 until this@unicodeDecode.size / 2) {
        val arrUnicode = ByteArray(2).also { System.arraycopy(this@unicodeDecode, i * 2, it, 0, it.size) }
        // Pairs rendered as "0" are skipped, and an odd trailing byte is ignored.
        if (arrUnicode.toIntBig().toHexString() == "0") continue
        append("\\u${arrUnicode.toIntBig().toHexString()}")
    }
}.unicodeDecode()

fun String.unicodeDecode(): String = split("\\u")
        .map { if (it.isNotBlank()) decode1(it) else null }
        .filterNotNull()
        .toCharArray()
        .let { String(it) }

fun String.unicodeEncode() = toCharArray()
        .map { it.toInt().toByteBig(2) }
        .appendToBytes()
