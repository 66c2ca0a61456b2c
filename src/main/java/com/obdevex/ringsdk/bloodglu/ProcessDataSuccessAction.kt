/*
 * Packs a helper and a finished RiskLevel into a no-argument function that passes the result to
 * the helper's callback, doing nothing when no callback is set.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.RiskLevel

/**
 * 回调处理数据
 */
internal class ProcessDataSuccessAction constructor(private val helper: BloodGluHelper, private val measureResult: RiskLevel) : ()->Unit{
   override fun invoke() {
       helper.mBloodGLuCallback?.onProcessSuccess(measureResult)
   }
}
