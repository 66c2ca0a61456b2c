/*
 * Wraps a nullable refresh token string as a simple value holder.
 */
package com.obdevex.ringsdk.bean

data class RefreshToken(
    val token: String?
) {
    override fun toString(): String {
        return "RefreshToken(token=$token)"
    }
}
