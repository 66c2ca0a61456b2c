/*
 * Bundles a sleep summary with its detail entries and hands both to sleepData on the
 * AizoSleepCallback it is invoked with.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.SleepTotal
import com.obdevex.aizo.sdk.callback.AizoSleepCallback

class SleepAction(
    private val sleepTotal: SleepTotal,
    private val detailList: List<SleepDetail>
) : (AizoSleepCallback) -> Unit {
    override fun invoke(callback: AizoSleepCallback) {
        callback.sleepData(sleepTotal, detailList)
    }
}
