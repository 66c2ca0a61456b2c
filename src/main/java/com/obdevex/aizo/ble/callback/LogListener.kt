/*
 * A single-method interface, so a lambda can serve as the listener.
 */
package com.obdevex.aizo.ble.callback

/**
 * 日志输出监听
 */
fun interface LogListener {
    fun log(log: String)
}
