/*
 * Wraps a single measurement_id string, which alone decides equality and hash.
 */
package com.obdevex.ringsdk.bean

data class AnalysisMeasurementId(val measurement_id: String)
