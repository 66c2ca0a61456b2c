/*
 * Builds a three-byte setting command and sends it through BtHelper.requestHex with 0x20 0x09 and
 * a 10,000 ms limit.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper

internal class DeviceSetResult(private val type: Int) : suspend () -> ByteArray? {

    override suspend fun invoke(): ByteArray? {
        // toByte keeps only the low 8 bits, so a type of 260 goes out as 4.
        val cmd = byteArrayOf(0x10,0x09,type.toByte())
        val rcp = byteArrayOf(0x20,0x09)
        return BtHelper.requestHex(cmd, rcp, 10*1000L)
    }

}
