/*
 * The dial id arrives as a String, not as a number.
 */
package com.obdevex.aizo.sdk.callback

/**
 * 当前表盘切换回调
 */
fun interface CurrentWatchIdListener {
    fun watchId(dialId: String)
}
