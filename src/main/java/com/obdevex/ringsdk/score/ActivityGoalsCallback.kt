/*
 * A one-method callback that receives a copy of the stored ActivityGoals.
 */
package com.obdevex.ringsdk.score

fun interface ActivityGoalsCallback {
    fun activityGoals(goals: ActivityGoals)
}
