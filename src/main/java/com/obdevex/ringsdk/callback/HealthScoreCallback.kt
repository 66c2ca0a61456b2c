/*
 * Receives the HealthScore type from the algorithm package, one per call.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.be.algorithm.HealthScore

fun interface HealthScoreCallback {
    fun healthScore(healthScore: HealthScore)
}
