/*
 * Dial state for one device mac. dialId defaults to empty, and both flags default to false.
 */
package com.obdevex.aizo.sdk.bean

data class CurrentDials(
    val mac: String, var dialId: String = "",
    var isCurrent: Boolean = false, // 当前是否使用
    var watchLocal: Boolean = false,// 是否已经加载到手表本地
)
