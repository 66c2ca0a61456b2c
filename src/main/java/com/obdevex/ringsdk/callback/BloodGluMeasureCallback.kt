/*
 * onMeasureResult and onError take Int codes from BleConstants.BloodGluCode, and the risk level
 * may be null alongside a code.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.RiskLevel

interface BloodGluMeasureCallback {
    fun onStartSuccess()
    fun onStartFail()
    fun onMeasureProgress(progress: Int)
    fun onMeasureResult(code: Int, riskLevel: RiskLevel?)
    fun onProcessData()
    fun onProcessSuccess(riskLevel: RiskLevel)
    fun onProcessFail(e: Exception)
    fun onError(code: Int)
}
