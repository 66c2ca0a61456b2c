/*
 * Null-or-empty checks. notNull and isNull also treat an empty List as null, but other empty
 * collections, maps or strings count as not null.
 */
package com.obdevex.ringsdk.ext

fun Any?.notNull(): Boolean = if (this == null) false else if (this is List<*> && this.isEmpty()) false else true
fun Any?.isNull(): Boolean = if (this == null) true else this is List<*> && this.isEmpty()

fun CharSequence?.notNullAndEmpty(): Boolean = !(this == null || this.isEmpty())

fun CharSequence?.notNullAndBlank(): Boolean = !(this == null || this.isBlank())

fun <K, V> Map<out K, V>?.notNullAndEmpty(): Boolean = !(this == null || this.isEmpty())

fun <T> Collection<T>?.notNullAndEmpty(): Boolean = !(this == null || this.isEmpty())
