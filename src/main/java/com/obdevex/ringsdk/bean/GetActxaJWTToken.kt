/*
 * Holds a status, a token string and a numeric user ID as one immutable value.
 */
package com.obdevex.ringsdk.bean

data class GetActxaJWTToken(
    val status: String,
    val token: String,
    val userID: Long
)
