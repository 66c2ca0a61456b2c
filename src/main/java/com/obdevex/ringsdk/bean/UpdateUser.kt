/*
 * Wraps one Person value as the single user property of an immutable record.
 */
package com.obdevex.ringsdk.bean

data class UpdateUser(
    val user: Person
)
