/*
 * Holds one HealthScore and its callback as a no-argument function, so the delivery can be handed
 * to runMain and run later.
 */
package com.obdevex.ringsdk

import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.callback.HealthScoreCallback

internal class ReportHealthScore (
    private val callback: HealthScoreCallback,
    private val healthScore: HealthScore
) : () -> Unit {

    override fun invoke() {
        callback.healthScore(healthScore)
    }

}
