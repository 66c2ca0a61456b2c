/*
 * Null and emptiness checks on nullable receivers; isNull and notNull treat only a List as
 * possibly empty, so an empty Set, Map or string still passes notNull.
 */
package com.brinobex.product.ext

/**
 * 是否为空
 */
fun Any?.isNull(): Boolean {
    return this == null || ((this is List<*>) && this.isEmpty())
}

/**
 * 是否不为空
 */
fun Any?.notNull(): Boolean {
    return !(this == null || ((this is List<*>) && this.isEmpty()))
}

/**
 * 是否非空白字符串
 */
fun CharSequence?.notNullAndBlank(): Boolean {
    // Whitespace-only text counts as blank, so " " returns false.
    return !(this == null || this.isBlank())
}

/**
 * 是否非空集合
 */
fun <T> Collection<T>?.notNullAndEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

/**
 * 是否非空字符串
 */
fun CharSequence?.notNullAndEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

/**
 * 是否非空Map
 */
fun <K, V> Map<K, V>?.notNullAndEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}
