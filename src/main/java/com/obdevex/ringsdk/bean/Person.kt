/*
 * Describes one person's age, gender, weight and height, with preset defaults.
 */
package com.obdevex.ringsdk.bean

data class Person(
    val age: Int = 33,
    val gender: String = "M",
    val weight: Float = 78.0f,
    val height: Int = 170,
)
