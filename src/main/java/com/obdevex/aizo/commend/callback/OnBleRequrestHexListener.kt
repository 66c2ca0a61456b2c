/*
 * Unlike OnBleRequrestCallback, the reply arrives as raw bytes with no uuid.
 */
package com.obdevex.aizo.commend.callback

/**
 * 一次请求的回复内容或错误码
 */
interface OnBleRequrestHexListener {
    fun onSuccess(bytes: ByteArray)

    fun onError(state: Int, throwable: Throwable?)
}
