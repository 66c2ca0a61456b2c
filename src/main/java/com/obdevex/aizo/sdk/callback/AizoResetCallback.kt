/*
 * Takes no arguments, so a plain lambda can serve as the callback.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 设备重置回调
 */
fun interface AizoResetCallback {
    fun reset()
}
