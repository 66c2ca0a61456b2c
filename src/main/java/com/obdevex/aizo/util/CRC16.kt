package com.obdevex.aizo.util

/**
 *CRC16校验工具类：
 *CRC(Cyclic Redundancy Check):循环冗余校验。
 */
object CRC16 {
    /**
     * 计算CRC16
     * @param str 计算的字符
     * @return 返回长度2的byte[]
     */
    fun crc16Byte(str: String): ByteArray {
        val bs = str.toByteArray(Charsets.UTF_8)
        return crc16Byte(bs)
    }

    /**
     * 获取字节数组的CRC16 校验码
     * @param bytes
     * @return int
     */
    fun crc16Int(bytes: ByteArray): Int {
        return crc16Int(bytes, bytes.size)
    }

    /**
     * 获取字节数组的CRC16 校验码
     * @param bytes
     * @return byte[]
     */
    fun crc16Byte(bytes: ByteArray): ByteArray {
        val crcInt = crc16Int(bytes, bytes.size)
        return byteArrayOf((crcInt and 0xff00 shr 8).toByte(), (crcInt and 0x00ff).toByte()) //高位在前，低位在后
    }

    /**
     * 获取字节数组的CRC16 校验码
     * @param bytes 字节数组
     * @param len 计算长度
     * @return int
     */
    fun crc16Int(bytes: ByteArray, len: Int): Int {
        // CRC-16/CCITT-FALSE: starts at 0xFFFF, so an empty input gives 0xFFFF. len must not
        // exceed bytes.size.
        var crc = 0xffff
        for (i in 0 until len) {
            // Kotlin infix operators share one precedence and group left to right, so each mask
            // applies to the whole expression before it.
            crc = crc ushr 8 or (crc shl 8) and 0xffff
            crc = crc xor (bytes[i].toInt() and 0xff)
            crc = crc xor (crc and 0xff shr 4)
            crc = crc xor (crc shl 12 and 0xffff)
            crc = crc xor (crc and 0xff shl 5 and 0xffff)
        }
        return crc and 0xffff
    }

    /**
     * len is an end index, not a count; only bytes from start up to len are covered.
     */
    fun crc16Int(bytes: ByteArray, start: Int, len: Int): Int {
        var crc = 0xffff
        for (i in start until len) {
            crc = crc ushr 8 or (crc shl 8) and 0xffff
            crc = crc xor (bytes[i].toInt() and 0xff)
            crc = crc xor (crc and 0xff shr 4)
            crc = crc xor (crc shl 12 and 0xffff)
            crc = crc xor (crc and 0xff shl 5 and 0xffff)
        }
        return crc and 0xffff
    }
}
