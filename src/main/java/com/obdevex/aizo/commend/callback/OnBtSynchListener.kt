/*
 * A fun interface, so a lambda taking the Boolean result can be passed.
 */
package com.obdevex.aizo.commend.callback

/**
 * 设备信息同步结果
 */
fun interface OnBtSynchListener {
    fun synchResult(isSuccess: Boolean)
}
