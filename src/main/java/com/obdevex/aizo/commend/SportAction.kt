/*
 * Bundles a sport summary with its detail entries and hands both to sportData on the
 * AizoSportDataCallback it is invoked with.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.bean.SportDetail
import com.obdevex.aizo.sdk.bean.SportTotal
import com.obdevex.aizo.sdk.callback.AizoSportDataCallback

class SportAction(private val total: SportTotal, private val detailList: List<SportDetail>) :
    (AizoSportDataCallback) -> Unit {
    override fun invoke(callback: AizoSportDataCallback) {
        callback.sportData(total, detailList)
    }
}
