/*
 * A session total and its detail list are delivered together in a single call.
 */
package com.obdevex.aizo.sdk.callback

import com.obdevex.aizo.sdk.bean.SportDetail
import com.obdevex.aizo.sdk.bean.SportTotal

/**
 * 运动数据回调
 */
fun interface AizoSportDataCallback {
    fun sportData(total: SportTotal, detailList: List<SportDetail>)
}
