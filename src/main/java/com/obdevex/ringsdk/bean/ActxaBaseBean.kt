/*
 * Wraps a reply: a status plus an optional measurement ID and a typed payload.
 */
package com.obdevex.ringsdk.bean

data class ActxaBaseBean<out T>(
    val status: ActxaStatus,
    val measurementID: String?,
    val data: T?,
)
