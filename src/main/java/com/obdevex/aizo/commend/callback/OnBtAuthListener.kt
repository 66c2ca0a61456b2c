/*
 * The status is a plain Int, so callers compare it against 1.
 */
package com.obdevex.aizo.commend.callback

/**
 * 绑定鉴权的开始和结果（1 成功）
 */
interface OnBtAuthListener {
    fun authStart()

    fun authResult(authStatus: Int)
}
