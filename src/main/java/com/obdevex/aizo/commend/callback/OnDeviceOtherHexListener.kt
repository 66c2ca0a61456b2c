/*
 * A fun interface; the whole packet is handed over as a byte array.
 */
package com.obdevex.aizo.commend.callback

/**
 * 未匹配请求的设备报文
 */
fun interface OnDeviceOtherHexListener {
    fun sendHex(bytes: ByteArray)
}
