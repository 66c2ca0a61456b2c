/*
 * Takes no arguments, so a lambda can serve; there is no failure method.
 */
package com.obdevex.aizo.commend.callback

/**
 * SPP 连接（含版本读取）完成
 */
fun interface OnSppConnectCallback {
    fun onSuccess()
}
