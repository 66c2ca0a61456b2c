/*
 * Wraps a payload into a device frame: a 2-byte length, a header built from hex-string fields, a
 * 2-byte sequence number, the payload and its CRC16.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.ext.sequCopy
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toByteString
import com.obdevex.aizo.ext.toBytes

object CoPackage {
    /**
     * 加头加尾加校验和
     */
    private fun addHeadFootHex(allData: ByteArray, type: Int, snPosi: Int, packageType: Int, ack: Int): ByteArray? {
        val head: ByteArray = (2.toByteString(2) + 0.toByteString(2)
                + AizoBeConfig.bleVer.toByteString(4) + type.toByteString(2) + ack.toByteString(1) + packageType.toByteString(2) + 0.toByteString(3)).toBytes()
        val snByte: ByteArray = snPosi.toByteBig(2)
        val tailCRC: ByteArray = CRC16.crc16Byte(allData)
        // The length counts only the payload and CRC, not the header or sequence number, so a
        // 10-byte payload gives 12.
        val lengByte: ByteArray = (allData.size + tailCRC.size).toByteBig(2)
        val retArr = ByteArray(lengByte.size + head.size + snByte.size + allData.size + tailCRC.size)
        arrayOf(lengByte, head, snByte, allData, tailCRC).sequCopy(retArr)
        return retArr
    }

    fun getPkgHex(bytes: ByteArray): ByteArray? {

        return addHeadFootHex(bytes,1,0,0,0)
    }
}
