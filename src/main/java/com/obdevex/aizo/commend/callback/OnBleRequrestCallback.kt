/*
 * onError carries a numeric state, an optional cause and the uuid as a string.
 */
package com.obdevex.aizo.commend.callback

import com.obdevex.aizo.bean.BlePkgByte

/**
 * 一次请求的结果：回复包、错误或发送结果
 */
interface OnBleRequrestCallback {
    fun onSuccess(blePkgByte: BlePkgByte)

    fun onError(state: Int, throwable: Throwable?, uuid: String)

    fun sendPackage(isSuccess: Boolean)
}
