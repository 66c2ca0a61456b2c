/*
 * Groups a client key, a secret, and a scope name and description as immutable strings.
 */
package com.obdevex.ringsdk.bean

data class GetActxaKey(
    val client_key: String,
    val client_secret: String,
    val scope_description: String,
    val scope_name: String
)
