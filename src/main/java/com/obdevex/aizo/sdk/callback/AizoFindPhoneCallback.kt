/*
 * Two methods, so this cannot be a lambda; implement both start and stop.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 查找手机回调
 */
interface AizoFindPhoneCallback {
    fun startFindPhone()

    fun stopFindPhone()
}
