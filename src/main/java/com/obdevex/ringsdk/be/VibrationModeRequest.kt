/*
 * Sends mode, cut down to one byte, after a two-byte header and returns the raw reply.
 */
package com.obdevex.ringsdk.be

suspend fun vibrationModeRequest(mode: Int): ByteArray? {
    return BtHelper.requestHex(
        byteArrayOf(
            0xEA.toByte(),
            0x02,
            mode.toByte()
        ),
        byteArrayOf(0xEA.toByte(), 0x12)
    )
}
