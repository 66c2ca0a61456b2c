/*
 * Holds one readiness score record with its component scores as a parcelable value, so the whole
 * set can be passed through Android Parcel-based channels such as Bundles.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadinessScore constructor(
    private var date: Long = 0,
    var readinessScore: Int = 0,
    var previousSleepScore: Int = 0,
    private var sleepBalanceScore: Int = -1,
    var previousActivityScore: Int = 0,
    private var activityBalanceScore: Int = -1,
    var recoveryIndexScore: Int = -1,
    var temperatureScore: Int = -1,
    var rhrScore: Int = -1,
    private var hrvBalanceScore: Int = -1,
) : Parcelable {
    /**
     * Prints all ten constructor fields, including the private date and balance scores that
     * callers cannot read directly.
     */
    override fun toString(): String {
        return "ReadinessScore(date=$date, readinessScore=$readinessScore, previousSleepScore=$previousSleepScore, sleepBalanceScore=$sleepBalanceScore, previousActivityScore=$previousActivityScore, activityBalanceScore=$activityBalanceScore, recoveryIndexScore=$recoveryIndexScore, temperatureScore=$temperatureScore, rhrScore=$rhrScore, hrvBalanceScore=$hrvBalanceScore)"
    }
}
