/*
 * Holds a risk assessment and the measurement it was drawn from as immutable data classes. Both
 * RiskData and MeasurementData carry their own measurement_id, and nothing here checks that the
 * two match.
 */
package com.obdevex.ringsdk.bean

data class RiskLevel(
    val risk_data: RiskData,
    val measurement_data: MeasurementData
) {
    data class RiskData(
        val start_time: String,
        val insights: String,
        val current_level: Int,
        val end_time: String,
        val locale_tips: LocaleTips,
        val risk_code: String,
        val measurement_id: String,
        val tips: List<String>,
        val locale_insights: LocaleInsights
    ) {
        /**
         * Each language list may be null, unlike the en and zh strings in LocaleInsights, which
         * are non-null, so readers must handle a missing list.
         */
        data class LocaleTips(
            val en: List<LocaleTipsItem>?,
            val id: List<LocaleTipsItem>?,
            val zh: List<LocaleTipsItem>?
        )

        data class LocaleInsights(
            val en: String,
            val zh: String
        )

        data class LocaleTipsItem(
            val id: Int,
            val caption: String
        )
    }

    /**
     * No check here keeps lower_bound below upper_bound.
     */
    data class MeasurementData(
        val completed_progress: Boolean,
        val start_time: String,
        val user_id: Int,
        val lower_bound: Float,
        val within_2hrs_meal: Boolean,
        val end_time: String,
        val fasting: Boolean,
        val upper_bound: Float,
        val measurement_id: String,
        val model_no: String
    )
}
