/*
 * error carries both the cause and an Int state code for the failed transfer.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 表盘发送回调
 */
interface SendDialListener {
    fun progress(progress: Int)

    fun success()

    fun error(throwable: Throwable, state: Int)
}
