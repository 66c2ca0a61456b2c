/*
 * Implemented by AizoReconnectCallback, which counts attempts; a lambda also works.
 */
package com.obdevex.aizo.ble.callback

/**
 * 开始重连的回调
 */
fun interface ReconnectCallback {
    fun reconnect()
}
