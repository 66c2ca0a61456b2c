/*
 * Turn blank strings and empty lists, as well as null, into null.
 */
package com.drake.serialize.utils

fun String?.orNull(): String? {
    return if (isNullOrBlank()) null else this
}

fun List<Any>?.orNull(): List<Any>? {
    return if (isNullOrEmpty()) null else this
}
