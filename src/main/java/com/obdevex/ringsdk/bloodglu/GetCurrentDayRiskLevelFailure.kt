/*
 * Packs a BloodGluMeasureCallback and an exception into a no-argument function that reports the
 * failure through onProcessFail.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.callback.BloodGluMeasureCallback

/**
 * 获取当前风险等级失败时回调
 */
internal class GetCurrentDayRiskLevelFailure
constructor(private val callback: BloodGluMeasureCallback,private val e:Exception): ()->Unit{
    override fun invoke() {
        callback.onProcessFail(e)
    }

}
