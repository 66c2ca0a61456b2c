/*
 * Holds a measurement id, a message and a success flag as one record.
 */
package com.obdevex.ringsdk.bean

data class UploadPPG(
    val measurement_id: String,
    val message: String,
    val success: Boolean
)
