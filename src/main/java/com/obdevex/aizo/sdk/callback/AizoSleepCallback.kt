/*
 * The summary and its detail list arrive together in a single call.
 */
package com.obdevex.aizo.sdk.callback

import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.SleepTotal

/**
 * 睡眠数据回调
 */
fun interface AizoSleepCallback {
    fun sleepData(sleepTotal: SleepTotal, detailList: List<SleepDetail>)
}
