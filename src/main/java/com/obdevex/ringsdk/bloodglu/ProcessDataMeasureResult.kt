/*
 * Runs bloodGluProcess with the helper's fasting, meal-window and start-time state; the helper's
 * callback must already be set, or the !! throws.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.RiskLevel

/**
 * 处理数据
 */
internal suspend fun BloodGluHelper.measureRiskLevel(): RiskLevel? {
    return bloodGluProcess(this.isFasting,
            this.within2HrsMeal,
            this.startTime,
            this.mBloodGLuCallback!!)
}
