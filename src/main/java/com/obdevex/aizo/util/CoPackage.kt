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
        val head: ByteArray = toBytes(toByteString(2, 2) + toByteString(0, 2)
                + toByteString(AizoBeConfig.bleVer, 4) + toByteString(type, 2) + toByteString(ack, 1) + toByteString(packageType, 2) + toByteString(0, 3))
        val snByte: ByteArray = toByteBig(snPosi, 2)
        val tailCRC: ByteArray = CRC16.crc16Byte(allData)
        val lengByte: ByteArray = toByteBig(allData.size + tailCRC.size, 2)
        val retArr = ByteArray(lengByte.size + head.size + snByte.size + allData.size + tailCRC.size)
        sequCopy(arrayOf(lengByte, head, snByte, allData, tailCRC), retArr)
        return retArr
    }

    fun getPkgHex(bytes: ByteArray): ByteArray? {

        // Fixed type 1, with sn, package type and ack all 0.
        return addHeadFootHex(bytes,1,0,0,0)
    }
}
