/*
 * Nests a message and success flag under a single status field.
 */
package com.obdevex.ringsdk.bean

data class UserUpdate(
    val status: Result
) {
    data class Result(
        val message: String,
        val success: Boolean
    )
}
