/*
 * Gives the result of a call: a success flag, an error code and a message text.
 */
package com.obdevex.ringsdk.bean

data class ActxaStatus(
    val success: Boolean,
    val error_code: String,
    val message: String
)
