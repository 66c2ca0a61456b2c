/*
 * Same single sendHex method as OnDeviceOtherHexListener, so one lambda shape fits both.
 */
package com.obdevex.aizo.commend.callback

/**
 * 收到的原始数据
 */
fun interface OnOriginalHexListener {
    fun sendHex(bytes: ByteArray)
}
